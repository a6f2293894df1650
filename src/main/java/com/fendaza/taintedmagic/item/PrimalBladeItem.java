/*
 * Sword on the PRIMAL material with a +3 attack damage and -2.4 attack speed modifier; using it
 * starts a use action that shows the block pose and runs up to 72,000 ticks, until it is released.
 */
package com.fendaza.taintedmagic.item;

import com.fendaza.taintedmagic.registry.TMMaterials;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/** A sword of the primal tier that blocks while used. */
public final class PrimalBladeItem extends SwordItem {

    public PrimalBladeItem(Properties properties) {
        // createAttributes adds the +3 to the material's damage bonus; -2.4 from the base speed of
        // 4.0 gives 1.6 attacks per second.
        super(TMMaterials.PRIMAL, properties.attributes(createAttributes(TMMaterials.PRIMAL, 3, -2.4F)));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Use starts on every press, so the pose lasts as long as the button is held; consume
        // reports the use as handled without swinging the arm.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72,000 ticks is one hour at 20 ticks per second, so in practice the use ends only when
        // the player lets go.
        return 72_000;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BLOCK;
    }
}
