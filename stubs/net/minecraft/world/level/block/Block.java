// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    private BlockState defaultState;
    public Block(Properties properties) {
        super(properties);
        var builder = new StateDefinition.Builder<Block, BlockState>();
        createBlockStateDefinition(builder);
        defaultState = builder.create(this);
    }
    /**
     * Ignores the decoded input and uses default properties; Minecraft's codec reads the block's
     * properties.
     */
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return json -> factory.apply(Properties.of()); }
    protected MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
}
