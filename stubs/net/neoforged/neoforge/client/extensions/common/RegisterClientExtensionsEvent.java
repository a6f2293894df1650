// Stand-in for NeoForge's RegisterClientExtensionsEvent, for running Tainted Magic without the game.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public final class RegisterClientExtensionsEvent extends Event {
    public void registerItem(IClientItemExtensions extensions, Item... items) {
        for (Item item : items) Minecraft.getInstance().itemExtensions.put(item, extensions);
    }
}
