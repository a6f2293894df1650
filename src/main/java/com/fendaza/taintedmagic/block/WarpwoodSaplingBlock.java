/*
 * Sapling block that asks for random ticks and, on about one random tick in seven, passes its
 * position to WarpwoodTree.grow on the server level.
 */
package com.fendaza.taintedmagic.block;

import com.fendaza.taintedmagic.world.WarpwoodTree;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Warpwood sapling: grows into a warpwood tree on one random tick in seven. */
public final class WarpwoodSaplingBlock extends BushBlock {
	/**
	 * The block is rebuilt from its properties alone, since it has no other settings; codec()
	 * returns this one shared instance.
	 */
	public static final MapCodec<WarpwoodSaplingBlock> CODEC = simpleCodec(WarpwoodSaplingBlock::new);

	public WarpwoodSaplingBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BushBlock> codec() {
		return CODEC;
	}

	@Override
	public boolean isRandomlyTicking(BlockState state) {
		// Forces random ticks whatever the properties passed in say; randomTick below is only
		// called because of this.
		return true;
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// nextInt(7) gives 0 to 6, so growth is tried with a chance of 1 in 7 per random tick; the
		// boolean from grow is ignored, so a failed try just waits for a later tick.
		if (random.nextInt(7) == 0) {
			WarpwoodTree.grow(level, pos, random);
		}
	}
}
