// Stand-in for Thaumaturge's mod class (boot: registers its content), for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge;

import static com.leclowndu93150.thaumaturge.api.aspect.TTAspects.*;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;

public final class Thaumaturge {
    public static final String MOD_ID = "thaumaturge";

    public static void bootstrap(IEventBus modBus) {
        TTDataComponents.REGISTER.register(modBus);
        TTItems.ITEMS.register(modBus);
        TTBlocks.BLOCKS.register(modBus);
        TTEntities.ENTITIES.register(modBus);
        TTMobEffects.EFFECTS.register(modBus);
        var aspects = BuiltInRegistries.of(IAspect.REGISTRY_KEY);
        PRIMALS.forEach(primal -> aspects.register(primal, (IAspect) () -> List.of()));
        for (var compound : List.of(List.of(VACUOS, AER, PERDITIO), List.of(LUX, AER, IGNIS), List.of(MOTUS, AER, ORDO),
                List.of(POTENTIA, ORDO, IGNIS), List.of(VICTUS, AQUA, TERRA), List.of(MORTUUS, VICTUS, PERDITIO),
                List.of(PRAECANTATIO, POTENTIA, AER), List.of(AURAM, PRAECANTATIO, AER), List.of(VITIUM, PERDITIO, PRAECANTATIO),
                List.of(SPIRITUS, VICTUS, MORTUUS), List.of(COGNITIO, IGNIS, SPIRITUS), List.of(AVERSIO, SPIRITUS, PERDITIO),
                List.of(PRAEMUNIO, SPIRITUS, TERRA), List.of(DESIDERIUM, SPIRITUS, VACUOS), List.of(TENEBRAE, VACUOS, LUX),
                List.of(ALIENIS, VACUOS, TENEBRAE))) {
            aspects.register(compound.get(0), (IAspect) () -> compound.subList(1, 3));
        }
    }

    private Thaumaturge() {}
}
