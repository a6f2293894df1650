// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public final class StateDefinition<O, S> {
    public static final class Builder<O, S> {
        final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... added) { properties.addAll(List.of(added)); return this; }
        public BlockState create(Block block) { return new BlockState(block, properties); }
    }
}
