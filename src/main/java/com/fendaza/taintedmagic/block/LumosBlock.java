/*
 * A block whose model is never drawn: getRenderShape returns INVISIBLE, so it occupies its
 * position without visible geometry.
 */
package com.fendaza.taintedmagic.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class LumosBlock extends Block {
	public LumosBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.INVISIBLE;
	}
}
