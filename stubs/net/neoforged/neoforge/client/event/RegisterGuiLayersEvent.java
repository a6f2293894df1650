// Stand-in for NeoForge's RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public final class RegisterGuiLayersEvent extends Event {
    public void registerAboveAll(ResourceLocation id, Layer layer) { Minecraft.getInstance().guiLayers.put(id, layer); }
    public interface Layer { void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker); }
}
