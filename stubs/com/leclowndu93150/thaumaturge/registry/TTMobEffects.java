// Stand-in for Thaumaturge's mob effects.
package com.leclowndu93150.thaumaturge.registry;

import net.minecraft.core.registries.*;
import net.minecraft.world.effect.*;
import net.neoforged.neoforge.registries.*;

public final class TTMobEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "thaumaturge");
    public static final DeferredHolder<MobEffect, MobEffect> WARP_WARD =
            EFFECTS.register("warp_ward", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xE5A5E5) {});
    public static final DeferredHolder<MobEffect, MobEffect> FLUX_TAINT =
            EFFECTS.register("flux_taint", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x800080) {});
}
