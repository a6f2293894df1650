/*
 * A rotatable log with an extra boolean knot block-state that defaults to false. Knotted logs
 * replace the mining-speed rule so they act like very hard blocks, while plain logs keep the
 * inherited rule.
 */
package com.fendaza.taintedmagic.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Warpwood log with an optional knot state. */
public final class WarpwoodLogBlock extends RotatedPillarBlock {
	public static final MapCodec<WarpwoodLogBlock> CODEC = simpleCodec(WarpwoodLogBlock::new);
	public static final BooleanProperty KNOT = BooleanProperty.create("knot");

	public WarpwoodLogBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// KNOT already exists here because the super constructor runs createBlockStateDefinition,
		// which adds it.
		registerDefaultState(defaultBlockState().setValue(KNOT, false));
	}

	@Override
	public MapCodec<? extends RotatedPillarBlock> codec() {
		return CODEC;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Calling super keeps the inherited axis property alongside KNOT.
		super.createBlockStateDefinition(builder);
		builder.add(KNOT);
	}

	/** Knotted logs break as if their hardness were 25. */
	@Override
	protected float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
		if (!state.getValue(KNOT)) return super.getDestroyProgress(state, player, level, pos);
		// Follows the dig speed / hardness / (30 or 100) form with hardness fixed at 25: dig speed
		// 8 with the correct tool gives 8/25/30 ≈ 0.0107 per tick, about 94 ticks to break;
		// without it, 8/25/100 = 0.0032, about 313 ticks.
		return player.getDigSpeed(state, pos) / 25f / (player.hasCorrectToolForDrops(state) ? 30 : 100);
	}
}
