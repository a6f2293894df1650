// Stand-in for Minecraft's BuiltInRegistries; of(key) reaches any registry, vanilla or a mod's own.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final Registry<Block> BLOCK = of(Registries.BLOCK);
    public static final Registry<Item> ITEM = of(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = of(Registries.ENTITY_TYPE);
    public static final Registry<MobEffect> MOB_EFFECT = of(Registries.MOB_EFFECT);
    public static final Registry<Attribute> ATTRIBUTE = of(Registries.ATTRIBUTE);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = of(Registries.DATA_COMPONENT_TYPE);
    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>()); }
}
