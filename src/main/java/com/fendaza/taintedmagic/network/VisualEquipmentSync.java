/*
 * Every twentieth tick of each server player, the inventory is scanned for a katana's metal and
 * for a flyte charm, and the result is sent to that player and to everyone tracking them. On the
 * client, the handler stores each payload in CLIENT under the player's UUID, replacing the older
 * entry. register must be given the mod bus so that the payload type exists, under protocol
 * version "1", before any packet is sent.
 */
package com.fendaza.taintedmagic.network;

import com.fendaza.taintedmagic.item.KatanaItem;
import com.fendaza.taintedmagic.registry.Content;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Tells clients which katana and charm the players around them carry. */
public final class VisualEquipmentSync {
    /** The last payload received per player, on the client. */
    public static final Map<UUID, VisualEquipmentPayload> CLIENT = new ConcurrentHashMap<>();

    private VisualEquipmentSync() {}

    public static void register(IEventBus modBus) {
        modBus.addListener(VisualEquipmentSync::payloads);
    }

    private static void payloads(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToClient(VisualEquipmentPayload.TYPE, VisualEquipmentPayload.STREAM_CODEC,
                (payload, context) -> CLIENT.put(payload.player(), payload));
    }

    @SubscribeEvent
    public static void tick(PlayerTickEvent.Post event) {
        // Only server-side players are handled, and only on ticks where tickCount is a multiple of
        // 20, so a player is synced about once a second.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 20 != 0) return;
        // A metal of -1 means no katana was found; the loop stops at the first katana, so the
        // lowest slot holding one decides the metal.
        int metal = -1;
        for (int i = 0; i < player.getInventory().getContainerSize() && metal < 0; i++) {
            if (player.getInventory().getItem(i).getItem() instanceof KatanaItem katana) metal = katana.metal();
        }
        // The charm is matched by item alone, so a renamed charm that carries extra components
        // still counts.
        boolean charm = player.getInventory().contains(s -> s.is(Content.item("flyte_charm")));
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player,
                new VisualEquipmentPayload(player.getUUID(), metal, charm));
    }
}
