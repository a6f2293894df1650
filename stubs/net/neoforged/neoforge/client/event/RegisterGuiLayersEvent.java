// Stand-in for NeoForge's RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public final class RegisterGuiLayersEvent extends Event {
    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) { Minecraft.getInstance().guiLayers.put(id, layer); }
}
