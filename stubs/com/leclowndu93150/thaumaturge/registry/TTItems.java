// Stand-in for Thaumaturge's item registry.
package com.leclowndu93150.thaumaturge.registry;

import com.leclowndu93150.thaumaturge.content.wands.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public final class TTItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("thaumaturge");
    public static final DeferredItem<ItemWand> WAND = ITEMS.register("wand", () -> new ItemWand(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> PHIAL = ITEMS.register("phial", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> INGOT_VOID = ITEMS.register("ingot_void", () -> new Item(new Item.Properties()));
}
