// Stand-in for Minecraft's BushBlock.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public abstract class BushBlock extends Block {
    protected BushBlock(Properties properties) { super(properties); }
    protected abstract MapCodec<? extends BushBlock> codec();
    /**
     * Minecraft also accepts farmland here.
     */
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) { return state.is(BlockTags.DIRT); }
    protected boolean canSurvive(BlockState state, BlockGetter level, BlockPos pos) { return mayPlaceOn(level.getBlockState(pos.below()), level, pos.below()); }
}
