/*
 * Describes a custom network packet that carries one player's UUID together with an integer
 * katanaMetal and a boolean flyteCharm, and supplies the type id and stream codec that the
 * networking layer uses to encode and decode it.
 */
package com.fendaza.taintedmagic.network;

import com.fendaza.taintedmagic.TaintedMagic;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record VisualEquipmentPayload(UUID player, int katanaMetal, boolean flyteCharm) implements CustomPacketPayload {

    public static final Type<VisualEquipmentPayload> TYPE =
            new Type<>(TaintedMagic.id("visual_equipment"));

    /**
     * Fields are written and read in this sequence: the UUID, then a 4-byte int, then a one-byte
     * boolean. Both ends share this codec, so moving one pair shifts every later field.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, VisualEquipmentPayload> STREAM_CODEC =
            StreamCodec.composite(
                    UUIDUtil.STREAM_CODEC, VisualEquipmentPayload::player,
                    ByteBufCodecs.INT, VisualEquipmentPayload::katanaMetal,
                    ByteBufCodecs.BOOL, VisualEquipmentPayload::flyteCharm,
                    VisualEquipmentPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
