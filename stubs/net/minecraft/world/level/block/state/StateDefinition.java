// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public final class StateDefinition<O, S> {
    public static final class Builder<O, S> {
        private final Map<Property<?>, Comparable<?>> values = new HashMap<>();
        public Builder<O, S> add(Property<?>... added) { for (var p : added) values.put(p, p.first()); return this; }
        /**
         * Makes one state from each property's first value; Minecraft builds every combination of
         * values.
         */
        public BlockState create(Block block) { return new BlockState(block, values); }
    }
}
