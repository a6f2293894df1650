// Stand-in for Minecraft's BuiltInRegistries; of(key) reaches any registry, vanilla or a mod's own.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final Registry<Block> BLOCK = of(Registries.BLOCK);
    public static final Registry<Item> ITEM = of(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = of(Registries.ENTITY_TYPE);
    public static final Registry<MobEffect> MOB_EFFECT = of(Registries.MOB_EFFECT);
    public static final Registry<Attribute> ATTRIBUTE = of(Registries.ATTRIBUTE);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = of(Registries.DATA_COMPONENT_TYPE);

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>(key));
    }

    private BuiltInRegistries() {
    }
}
