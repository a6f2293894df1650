// Stand-in for Thaumaturge's data components.
package com.leclowndu93150.thaumaturge.registry;

import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.api.spell.*;
import com.leclowndu93150.thaumaturge.content.wands.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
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
}
