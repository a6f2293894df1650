/*
 * Item that stores a GlobalPos, which is a dimension key plus a block position, in its DESTINATION
 * component. Using it while sneaking overwrites that component with the player's current block and
 * dimension on the server. Plain use looks up the stored dimension's level and teleports a server
 * player to the centre of the stored block. The tooltip shows either the bound coordinates and
 * dimension id or an unbound notice.
 */
package com.fendaza.taintedmagic.item;

import com.fendaza.taintedmagic.registry.TMComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** Sneak-use binds the key to where the player stands; use takes the player there, across dimensions too. */
public final class GateKeyItem extends Item {

    public GateKeyItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // This is read before the sneak branch, but only the plain-use path needs it.
        GlobalPos destination = stack.get(TMComponents.DESTINATION);
        // Sneaking always rebinds, even when a destination is already set, so it takes priority
        // over teleporting.
        if (player.isShiftKeyDown()) {
            // Binding happens only on the server; sidedSuccess still gives SUCCESS on the client
            // and CONSUME on the server.
            if (!level.isClientSide) {
                BlockPos pos = player.blockPosition();
                stack.set(TMComponents.DESTINATION, GlobalPos.of(level.dimension(), pos));
                // The true flag shows the message in the action bar instead of the chat.
                player.displayClientMessage(Component.translatable(
                        "message.taintedmagic.gate_key_bound", pos.getX(), pos.getY(), pos.getZ()), true);
            }
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
        }
        if (destination == null) {
            // An unbound key passes, so other handling for the hand can still act.
            return InteractionResultHolder.pass(stack);
        }
        // Only the server side teleports; on the client this check fails and the method just
        // reports success.
        if (player instanceof ServerPlayer server) {
            ServerLevel target = server.server.getLevel(destination.dimension());
            // A stored dimension this server has no level for gives null, and the use fails
            // without moving the player.
            if (target == null) {
                return InteractionResultHolder.fail(stack);
            }
            BlockPos pos = destination.pos();
            // Adding 0.5 to X and Z puts the player in the middle of the block, not on its corner;
            // Y is the block's floor, and yaw and pitch are kept. Example: stored (10, 64, -3)
            // gives (10.5, 64, -2.5).
            server.teleportTo(target, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, server.getYRot(), server.getXRot());
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) {
        GlobalPos destination = stack.get(TMComponents.DESTINATION);
        if (destination == null) {
            lines.add(Component.translatable("tooltip.taintedmagic.gate_key_unbound").withStyle(ChatFormatting.GRAY));
        } else {
            BlockPos pos = destination.pos();
            // The dimension is shown by its full id, for example minecraft:overworld.
            lines.add(Component.translatable("tooltip.taintedmagic.gate_key", pos.getX(), pos.getY(), pos.getZ(),
                    destination.dimension().location().toString()).withStyle(ChatFormatting.DARK_PURPLE));
        }
    }
}
