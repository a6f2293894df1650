// Stand-in for Minecraft's RotatedPillarBlock.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class RotatedPillarBlock extends Block {
    public static final Property<Direction.Axis> AXIS = new Property<>("axis", Direction.Axis.X);
    public RotatedPillarBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(AXIS, Direction.Axis.Y));
    }
    public MapCodec<? extends RotatedPillarBlock> codec() { return simpleCodec(RotatedPillarBlock::new); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AXIS); }
}
