// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Channel<?>> CHANNELS = new HashMap<>();
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(
            CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, Handler<T> handler) {
        // Only records into a static map; a repeated type silently replaces the earlier one.
        CHANNELS.put(type, new Channel<>(codec, handler));
        return this;
    }
    public record Channel<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, Handler<T> handler) {}
    public interface Handler<T> { void handle(T payload, Context context); }
    public interface Context { Player player(); }
}
