// Stand-in for Thaumaturge's data components, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.registry;

import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.api.spell.Spell;
import com.leclowndu93150.thaumaturge.content.wands.WandParts;
import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.*;

public final class TTDataComponents {
    public static final DeferredRegister.DataComponents REGISTER = DeferredRegister.createDataComponents("thaumaturge");
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> RUNIC_CHARGE =
            REGISTER.registerComponentType("runic_charge", builder -> builder.persistent(Codec.INT));
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Unit>> GOGGLES_UPGRADE =
            REGISTER.registerComponentType("goggles_upgrade", builder -> builder);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> FORTRESS_MASK =
            REGISTER.registerComponentType("fortress_mask", builder -> builder.persistent(Codec.INT));
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Spell>> SPELL =
            REGISTER.registerComponentType("spell", builder -> builder);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<WandParts>> WAND_PARTS =
            REGISTER.registerComponentType("wand_parts", builder -> builder);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Map<ResourceKey<IAspect>, Integer>>> VIS =
            REGISTER.registerComponentType("vis", builder -> builder);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemStack>> FOCUS =
            REGISTER.registerComponentType("focus", builder -> builder);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<AspectList>> ESSENTIA =
            REGISTER.registerComponentType("essentia", builder -> builder);

    private TTDataComponents() {}
}
