/*
 * Registers a spell behavior type for each legacy focus kind, and the projectile entity types
 * those spells launch. At class load the static block registers every kind under its path, with a
 * codec that needs no data, and keeps the holders in an enum map. The deferred registers only take
 * effect once register attaches them to the mod event bus. type resolves a holder, which is only
 * bound after that registration has run.
 */
package com.fendaza.taintedmagic.spell;

import com.leclowndu93150.thaumaturge.api.spell.behavior.SpellBehaviorType;
import com.leclowndu93150.thaumaturge.api.spell.part.SpellPartKind;
import com.mojang.serialization.MapCodec;
import com.fendaza.taintedmagic.TaintedMagic;
import com.fendaza.taintedmagic.entity.MagicProjectile;
import com.fendaza.taintedmagic.item.LegacyFocusItem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TMSpells {
    public static final DeferredRegister<SpellBehaviorType<?>> BEHAVIORS =
            DeferredRegister.create(SpellBehaviorType.REGISTRY_KEY, "taintedmagic");
    /**
     * Maps each focus kind to its behavior holder; the static block fills it for every kind.
     */
    private static final Map<LegacyFocusItem.Kind, DeferredHolder<SpellBehaviorType<?>, SpellBehaviorType<LegacySpellBehavior>>>
            TYPES = new EnumMap<>(LegacyFocusItem.Kind.class);
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "taintedmagic");
    /**
     * These fields initialize after ENTITIES because static fields run in declaration order, and
     * projectile registers into ENTITIES.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagicProjectile>> HOMING_SHARD = projectile("homing_shard");
    public static final DeferredHolder<EntityType<?>, EntityType<MagicProjectile>> DARK_MATTER = projectile("dark_matter");
    public static final DeferredHolder<EntityType<?>, EntityType<MagicProjectile>> DIFFUSION = projectile("diffusion");
    public static final DeferredHolder<EntityType<?>, EntityType<MagicProjectile>> FIRE_ORB = projectile("explosive_orb");

    static {
        for (LegacyFocusItem.Kind kind : LegacyFocusItem.Kind.values()) {
            // MapCodec.unit stores nothing: decoding always yields the fixed behavior for this
            // kind, so the kind alone identifies the behavior.
            TYPES.put(kind, BEHAVIORS.register(kind.path(), () -> new SpellBehaviorType<>(
                    SpellPartKind.EFFECT, MapCodec.unit(new LegacySpellBehavior(kind)))));
        }
    }

    private static DeferredHolder<EntityType<?>, EntityType<MagicProjectile>> projectile(String name) {
        // Each projectile is a 0.25-block miscellaneous entity tracked within 8 chunks and synced
        // to clients every tick; the builder receives the mod-namespaced id as a string.
        return ENTITIES.register(name, () -> EntityType.Builder.<MagicProjectile>of(MagicProjectile::new, MobCategory.MISC)
                .sized(0.25F, 0.25F)
                .clientTrackingRange(8)
                .updateInterval(1)
                .build(TaintedMagic.id(name).toString()));
    }

    public static SpellBehaviorType<?> type(LegacyFocusItem.Kind kind) {
        // Every kind has an entry in the map, so the lookup itself never misses; the holder's get
        // only resolves once registration has run.
        return TYPES.get(kind).get();
    }

    public static void register(IEventBus bus) {
        BEHAVIORS.register(bus);
        ENTITIES.register(bus);
    }

    private TMSpells() {
    }
}
