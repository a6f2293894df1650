// Stand-in for NeoForge's RegisterClientExtensionsEvent.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public final class RegisterClientExtensionsEvent extends Event {
    public void registerItem(IClientItemExtensions extensions, Item... items) { for (Item item : items) Minecraft.getInstance().itemExtensions.put(item, extensions); }
}
