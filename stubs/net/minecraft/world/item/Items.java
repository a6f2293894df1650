// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = BuiltInRegistries.ITEM.register(ResourceKey.create(Registries.ITEM,
            ResourceLocation.withDefaultNamespace("air")), new Item(new Item.Properties())).value();

    private Items() {
    }
}
