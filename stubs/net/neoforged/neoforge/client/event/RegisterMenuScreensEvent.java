// Stand-in for NeoForge's RegisterMenuScreensEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.*;

public final class RegisterMenuScreensEvent extends Event {
    /**
     * Re-registering a menu type overwrites silently; the real event throws.
     */
    public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { Minecraft.getInstance().menuScreens.put(type, factory); }
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> { U create(T menu, Inventory inventory, Component title); }
}
