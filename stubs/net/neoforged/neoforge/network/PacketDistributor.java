// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
    /**
     * Encodes, decodes and runs the handler at once on this side, instead of sending over the
     * network.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { deliver(player, PayloadRegistrar.CHANNELS.get(payload.type()), payload); }
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        for (var player : entity.level().players()) {
            if (player == entity || player.distanceTo(entity) <= 128) sendToPlayer((ServerPlayer) player, payload);
        }
    }
    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(ServerPlayer player, PayloadRegistrar.Channel<T> channel, CustomPacketPayload payload) {
        if (channel == null) throw new IllegalStateException("Unregistered payload " + payload.type());
        var buf = new RegistryFriendlyByteBuf(player.registryAccess());
        channel.codec().encode(buf, (T) payload);
        channel.handler().handle(channel.codec().decode(buf), () -> player);
    }
}
