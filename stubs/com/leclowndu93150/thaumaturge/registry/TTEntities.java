// Stand-in for Thaumaturge's entity registry.
package com.leclowndu93150.thaumaturge.registry;

import com.leclowndu93150.thaumaturge.content.entity.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.registries.*;

public final class TTEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "thaumaturge");
    public static final DeferredHolder<EntityType<?>, EntityType<TaintSwarm>> TAINT_SWARM = ENTITIES.register("taint_swarm",
            () -> EntityType.Builder.<TaintSwarm>of(TaintSwarm::new, MobCategory.MONSTER).sized(2F, 2F).build("thaumaturge:taint_swarm"));
}
