/*
 * Grows a warpwood tree on the server at a base position and reports whether it succeeded. It
 * first checks the build height and the dirt below, then fills a plan map from positions to block
 * states: a leaf canopy, a plus-shaped trunk with one knot, corner buttresses, and roots and
 * branches aligned to their axis. Later entries overwrite earlier ones at the same position, so
 * logs replace leaves where they overlap. Only when every planned spot is loaded and free does it
 * place the plan, schedule leaf ticks and scatter nightshade bushes.
 */
package com.fendaza.taintedmagic.world;

import com.fendaza.taintedmagic.block.WarpwoodLogBlock;
import com.fendaza.taintedmagic.registry.Content;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class WarpwoodTree {
    public static boolean grow(ServerLevel level, BlockPos base, RandomSource random) {
        // The trunk height is 8 to 12.
        int height = 8 + random.nextInt(5);
        // Fails on the bottom build layer, when the height plus a margin of 6 reaches the build
        // ceiling, or when the block below is not dirt.
        if (base.getY() < level.getMinBuildHeight() + 1
                || base.getY() + height + 6 >= level.getMaxBuildHeight()
                || !level.getBlockState(base.below()).is(BlockTags.DIRT)) {
            return false;
        }

        // A LinkedHashMap keeps placement in insertion order, and a later put replaces an earlier
        // state at the same position.
        Map<BlockPos, BlockState> plan = new LinkedHashMap<>();
        BlockState leaves = Content.WARPWOOD_LEAVES.get().defaultBlockState()
                .setValue(LeavesBlock.DISTANCE, 1);
        BlockState log = Content.WARPWOOD_LOG.get().defaultBlockState();

        int end = height + 3 + random.nextInt(3);
        // The canopy starts 5 below the trunk height and ends 3 to 5 above it.
        for (int y = height - 5; y <= end; y++) {
            // Each layer's sphere center is clamped to height-3..height, which stretches the
            // canopy: with height 10, layers 5 to 7 are measured from y 7 and layers above 10 from
            // y 10.
            int center = Mth.clamp(y, height - 3, height);
            for (int x = -5; x <= 5; x++) {
                for (int z = -5; z <= 5; z++) {
                    // The threshold is rerolled per block between 10 and 17, which gives a ragged
                    // edge: a squared distance of 9 or less is always leaves, and 17 or more never
                    // is.
                    if (x * x + (y - center) * (y - center) + z * z >= 10 + random.nextInt(8)) {
                        continue;
                    }
                    plan.put(base.offset(x, y, z), leaves);
                }
            }
        }

        // The trunk is the center column plus its four horizontal neighbours, and it overwrites
        // any canopy leaves planned there.
        for (int y = 0; y < height; y++) {
            plan.put(base.above(y), log);
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                plan.put(base.above(y).relative(direction), log);
            }
        }
        // One knotted log replaces a center log at a random height from 1 to height-2.
        plan.put(base.above(1 + random.nextInt(height - 2)), log.setValue(WarpwoodLogBlock.KNOT, true));
        plan.put(base.above(height), log);

        // Logs fill the four diagonal corners at ground level and at height-4. There is a 2 in 3
        // chance of a log at y 1 and a 1 in 3 chance at height-5.
        for (int x : new int[]{-1, 1}) {
            for (int z : new int[]{-1, 1}) {
                plan.put(base.offset(x, 0, z), log);
                if (random.nextInt(3) != 0) {
                    plan.put(base.offset(x, 1, z), log);
                }
                plan.put(base.offset(x, height - 4, z), log);
                if (random.nextInt(3) == 0) {
                    plan.put(base.offset(x, height - 5, z), log);
                }
            }
        }

        // Roots at ground level and branches at height-4 sit two blocks out in each direction,
        // with their log axis along that direction.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos root = base.relative(direction, 2);
            plan.put(root, log.setValue(RotatedPillarBlock.AXIS, direction.getAxis()));
            plan.put(base.above(height - 4).relative(direction, 2),
                    log.setValue(RotatedPillarBlock.AXIS, direction.getAxis()));
        }

        // Abort without placing anything if any planned position is unloaded or obstructed
        for (BlockPos pos : plan.keySet()) {
            // An unloaded chunk anywhere in the plan cancels the whole tree before any block is
            // placed.
            if (!level.hasChunkAt(pos)) {
                return false;
            }
            BlockState state = level.getBlockState(pos);
            // Air, replaceable blocks and any leaves may be overwritten, and the base position is
            // exempt whatever it holds; anything else blocks growth.
            if (!state.isAir() && !state.canBeReplaced() && !state.is(BlockTags.LEAVES) && !pos.equals(base)) {
                return false;
            }
        }

        // All blocks are placed before any leaf tick is scheduled, so the ticks find the finished
        // tree.
        plan.forEach((pos, state) -> level.setBlock(pos, state, Block.UPDATE_ALL));
        plan.forEach((pos, state) -> {
            // The plan state is checked, so only planned warpwood leaves get a block tick one game
            // tick later.
            if (state.is(Content.WARPWOOD_LEAVES.get())) {
                level.scheduleTick(pos, state.getBlock(), 1);
            }
        });

        // Makes 32 attempts within 6 blocks horizontally and 2 vertically of the base. Each spot
        // must be empty and able to support the bush, so fewer may appear, and the same spot can
        // be tried twice.
        for (int i = 0; i < 32; i++) {
            BlockPos pos = base.offset(random.nextInt(13) - 6, random.nextInt(5) - 2, random.nextInt(13) - 6);
            BlockState bush = Content.NIGHTSHADE_BUSH.get().defaultBlockState();
            if (level.isEmptyBlock(pos) && bush.canSurvive(level, pos)) {
                level.setBlock(pos, bush, Block.UPDATE_ALL);
            }
        }
        // Success does not depend on how many bushes were placed.
        return true;
    }

    private WarpwoodTree() {
    }
}
