// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public final class DataComponentType<T> {
    public static <T> Builder<T> builder() { return new Builder<>(); }
    public static final class Builder<T> {
        /**
         * The codec is ignored here, while Minecraft keeps it for saving.
         */
        public Builder<T> persistent(Codec<T> codec) { return this; }
        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
