// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    /**
     * Only AIR exists in this stub; Minecraft declares every vanilla item.
     */
    public static final Item AIR = BuiltInRegistries.ITEM.register(ResourceKey.create(Registries.ITEM,
            ResourceLocation.withDefaultNamespace("air")), new Item(new Item.Properties())).value();
}
