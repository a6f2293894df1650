/*
 * A wearable accessory whose constructor flag picks ring or sash behaviour for good. A sash gets a
 * default runic charge of 20 and passes 2 as the second WarpingItem argument, while a ring passes
 * 0 and keeps its properties unchanged. Sneak-using a sash flips a per-stack mode component on the
 * server. The tooltip reads that same component, so both treat a missing mode as 0.
 */
package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.registry.TTDataComponents;
import com.fendaza.taintedmagic.registry.TMComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curio accessory: either a ring or the sash. The sash carries a runic charge and toggles its speed
 * bonus when used while sneaking; rings do neither.
 */
public final class AccessoryItem extends WarpingItem implements ICurioItem {

  private final boolean ring;

  public AccessoryItem(Properties props, boolean ring) {
    // The ternaries run before the super call, so the charge component is added to the properties
    // only for a sash.
    super(ring ? props : props.component(TTDataComponents.RUNIC_CHARGE.get(), 20), ring ? 0 : 2);
    this.ring = ring;
  }

  @Override
  public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
    ItemStack stack = player.getItemInHand(hand);
    // Rings, and sashes used without sneaking, pass so the use falls through to other handling.
    if (ring || !player.isShiftKeyDown()) {
      return InteractionResultHolder.pass(stack);
    }
    // Only the server writes the component. sidedSuccess still reports success on the client, so
    // both sides agree the use happened.
    if (!level.isClientSide) {
      // Mode 0 means the speed bonus is on; toggling from 0 turns it off.
      boolean active = stack.getOrDefault(TMComponents.MODE, 0) == 0;
      // Example: a fresh sash has no MODE, which is read as 0. Active is then true, so the mode
      // becomes 1 and the "off" text is shown.
      stack.set(TMComponents.MODE, active ? 1 : 0);
      player.displayClientMessage(Component.translatable(active ? "text.sash.speed.off" : "text.sash.speed.on"), true);
    }
    return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
  }

  @Override
  public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    // Rings add no tooltip line; the sash line uses the same default of 0 as use, so a fresh sash
    // reads "on".
    if (!ring) {
      tooltip.add(Component.translatable(stack.getOrDefault(TMComponents.MODE, 0) == 0
          ? "text.sash.speed.on" : "text.sash.speed.off").withStyle(ChatFormatting.GREEN));
    }
  }
}
