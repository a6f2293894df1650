// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public record UseOnContext(Player getPlayer, InteractionHand getHand, BlockHitResult hit) {
    /**
     * This stub needs a player; Minecraft stores the level itself and allows a null player.
     */
    public Level getLevel() { return getPlayer.level(); }
    public ItemStack getItemInHand() { return getPlayer.getItemInHand(getHand); }
    public BlockPos getClickedPos() { return hit.getBlockPos(); }
    public Direction getClickedFace() { return hit.getDirection(); }
}
