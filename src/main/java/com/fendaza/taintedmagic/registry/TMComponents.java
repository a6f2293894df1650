/*
 * Registers the mod's item data components under the taintedmagic namespace, each with a codec for
 * saving and a stream codec for syncing to clients. The three integer components share the integer
 * helper. The boolean, FocusProgress and GlobalPos components give their codecs inline.
 */
package com.fendaza.taintedmagic.registry;

import com.mojang.serialization.Codec;
import com.fendaza.taintedmagic.item.FocusProgress;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Data components stored on the mod's items. All of them persist and are synchronized to clients.
 */
public final class TMComponents {
    private TMComponents() {}

    public static final DeferredRegister.DataComponents REGISTER =
            DeferredRegister.createDataComponents("taintedmagic");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> VOIDTOUCHED =
            REGISTER.registerComponentType("voidtouched",
                    builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));

    /**
     * Field initializers run in textual order, so REGISTER is already assigned when integer() uses
     * it; moving these fields above REGISTER would make that call throw NullPointerException.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> INSCRIPTION =
            integer("inscription");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> CHARGE =
            integer("charge");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> MODE =
            integer("mode");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<FocusProgress>> FOCUS_PROGRESS =
            REGISTER.registerComponentType("focus_progress",
                    builder -> builder.persistent(FocusProgress.CODEC).networkSynchronized(FocusProgress.STREAM_CODEC));

    /**
     * A GlobalPos pairs a dimension key with a block position, so the destination can point into
     * another dimension.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GlobalPos>> DESTINATION =
            REGISTER.registerComponentType("destination",
                    builder -> builder.persistent(GlobalPos.CODEC).networkSynchronized(GlobalPos.STREAM_CODEC));

    /** Registers a persistent, synchronized integer component. */
    private static DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> integer(String path) {
        // Every integer component gets the same codec pair: Codec.INT for saved data and
        // ByteBufCodecs.INT, a 4-byte int, over the network.
        return REGISTER.registerComponentType(path,
                builder -> builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.INT));
    }
}
