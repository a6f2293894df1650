/*
 * On the server, it adds 140 ticks of Poison (7 seconds at 20 ticks per second) after the normal
 * finishing logic has run.
 */
package com.fendaza.taintedmagic.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Nightshade berries poison whoever eats them, as the bush does. */
public final class NightshadeBerriesItem extends Item {

    public NightshadeBerriesItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The result of the default finishing logic is kept and returned unchanged; the effect is
        // only added around it.
        ItemStack result = super.finishUsingItem(stack, level, entity);
        // The effect is added only on the server, so the client never applies a second copy.
        if (!level.isClientSide) {
            entity.addEffect(new MobEffectInstance(MobEffects.POISON, 140));
        }
        return result;
    }
}
