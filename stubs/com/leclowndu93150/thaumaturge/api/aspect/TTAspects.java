// Stand-in for Thaumaturge's aspect keys.
package com.leclowndu93150.thaumaturge.api.aspect;

import java.util.*;
import net.minecraft.resources.*;

public final class TTAspects {
    public static final ResourceKey<IAspect> AER = key("aer"), TERRA = key("terra"), IGNIS = key("ignis"),
            AQUA = key("aqua"), ORDO = key("ordo"), PERDITIO = key("perditio"), VACUOS = key("vacuos"),
            LUX = key("lux"), MOTUS = key("motus"), POTENTIA = key("potentia"), VICTUS = key("victus"),
            MORTUUS = key("mortuus"), PRAECANTATIO = key("praecantatio"), AURAM = key("auram"),
            VITIUM = key("vitium"), SPIRITUS = key("spiritus"), COGNITIO = key("cognitio"), AVERSIO = key("aversio"),
            PRAEMUNIO = key("praemunio"), DESIDERIUM = key("desiderium"), TENEBRAE = key("tenebrae"),
            ALIENIS = key("alienis");
    public static final List<ResourceKey<IAspect>> PRIMALS = List.of(AER, TERRA, IGNIS, AQUA, ORDO, PERDITIO);
    private static ResourceKey<IAspect> key(String name) {
        return ResourceKey.create(IAspect.REGISTRY_KEY, ResourceLocation.fromNamespaceAndPath("thaumaturge", name));
    }
}
