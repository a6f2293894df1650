// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.isSpectator() || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        var result = stack.use(level, player, hand);
        if (result.getObject() != stack) player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (player.isSpectator()) return InteractionResult.PASS;
        var context = new UseOnContext(player, hand, hit);
        InteractionResult first = stack.onItemUseFirst(context);
        if (first != InteractionResult.PASS || stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) return first;
        return stack.useOn(context);
    }

    public boolean destroyBlock(BlockPos pos) {
        var state = player.level().getBlockState(pos);
        if (state.isAir() || !player.getAbilities().mayBuild) return false;
        player.getMainHandItem().mineBlock(player.level(), state, pos, player);
        return player.level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }
}
