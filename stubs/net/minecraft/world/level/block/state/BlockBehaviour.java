// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public Properties properties() { return properties; }
    protected abstract MapCodec<? extends Block> codec();
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    protected boolean isRandomlyTicking(BlockState state) { return properties.randomTicks; }
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected boolean canSurvive(BlockState state, BlockGetter level, BlockPos pos) { return true; }
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
    protected float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float hardness = state.getDestroySpeed(level, pos);
        if (hardness == -1) return 0;
        return player.getDigSpeed(state, pos) / hardness / (player.hasCorrectToolForDrops(state) ? 30 : 100);
    }
    public static class Properties implements Cloneable {
        public float destroyTime;
        public boolean collision = true, replaceable, air, randomTicks, requiresTool;
        public static Properties of() { return new Properties(); }
        public static Properties ofFullCopy(BlockBehaviour block) {
            try { return (Properties) block.properties.clone(); } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); }
        }
        /**
         * Sets only the destroy time; the real method also sets explosion resistance to the same
         * value.
         */
        public Properties strength(float strength) { destroyTime = strength; return this; }
        public Properties noCollission() { collision = false; return this; }
        /**
         * noOcclusion, lightLevel and noLootTable change nothing in this stub, while the real ones
         * turn off occlusion, set light emission and give no loot.
         */
        public Properties noOcclusion() { return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties air() { air = true; return this; }
        public Properties randomTicks() { randomTicks = true; return this; }
        public Properties requiresCorrectToolForDrops() { requiresTool = true; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { return this; }
        public Properties noLootTable() { return this; }
    }
}
