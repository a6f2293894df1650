/*
 * Used on a block, it passes for anything but a warpwood sapling; on a sapling, the server calls
 * WarpwoodTree.grow and, if that succeeds, takes one item unless the player is in creative mode.
 */
package com.fendaza.taintedmagic.item;

import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.world.WarpwoodTree;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Grows a warpwood sapling into a tree at once. */
public final class WarpFertilizerItem extends Item {

    public WarpFertilizerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Checked on both sides, so for any other block the client passes too and normal
        // interaction goes on.
        if (!level.getBlockState(context.getClickedPos()).is(Content.WARPWOOD_SAPLING.get())) {
            return InteractionResult.PASS;
        }
        // The client skips growth and only reports success; a failed grow on the server leaves the
        // stack whole but still reports success.
        if (level instanceof ServerLevel server && WarpwoodTree.grow(server, context.getClickedPos(), server.random)) {
            Player player = context.getPlayer();
            // With no player in the context, the item is still used up; only players with
            // instabuild keep it.
            if (player == null || !player.getAbilities().instabuild) {
                context.getItemInHand().shrink(1);
            }
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
