// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean is(TagKey<Block> tag) { return tag.contains(BuiltInRegistries.BLOCK.getKey(block)); }
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.getName());
        return (T) values.get(property);
    }
    /**
     * Unlike the real method, the value is not checked against the property's allowed values, and
     * each call builds a new state, so two states can be equal without being the same object.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        getValue(property);
        Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
        next.put(property, value);
        return new BlockState(block, next);
    }
    public boolean isAir() { return block.properties().air; }
    public boolean canBeReplaced() { return block.properties().replaceable; }
    public boolean hasCollision() { return block.properties().collision; }
    public boolean requiresCorrectToolForDrops() { return block.properties().requiresTool; }
    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.properties().destroyTime; }
    public boolean isRandomlyTicking() { return block.isRandomlyTicking(this); }
    public boolean canSurvive(BlockGetter level, BlockPos pos) { return block.canSurvive(this, level, pos); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { block.randomTick(this, level, pos, random); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }
    public void entityInside(Level level, BlockPos pos, Entity entity) { block.entityInside(this, level, pos, entity); }
    public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) { return block.getDestroyProgress(this, player, level, pos); }
}
