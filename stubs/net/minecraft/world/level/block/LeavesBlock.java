// Stand-in for Minecraft's LeavesBlock.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class LeavesBlock extends Block {
    public static final Property<Integer> DISTANCE = new Property<>("distance", 1);
    public static final BooleanProperty PERSISTENT = BooleanProperty.create("persistent");
    public LeavesBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(DISTANCE, 7));
    }
    public MapCodec<? extends LeavesBlock> codec() { return simpleCodec(LeavesBlock::new); }
    /**
     * No waterlogged property is added, unlike the real leaves block.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(DISTANCE, PERSISTENT); }
    protected boolean isRandomlyTicking(BlockState state) { return state.getValue(DISTANCE) == 7 && !state.getValue(PERSISTENT); }
    /**
     * Decaying leaves vanish without drops here, whereas the real block drops its loot before
     * removing itself.
     */
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { if (isRandomlyTicking(state)) level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int distance = 7;
        for (Direction direction : Direction.values()) {
            BlockState near = level.getBlockState(pos.relative(direction));
            if (near.is(BlockTags.LOGS)) distance = 1;
            else if (near.getBlock() instanceof LeavesBlock) distance = Math.min(distance, near.getValue(DISTANCE) + 1);
        }
        level.setBlock(pos, state.setValue(DISTANCE, distance), 3);
    }
}
