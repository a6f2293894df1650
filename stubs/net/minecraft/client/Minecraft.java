// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.common.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * These are fixed at 427 by 240 here; Minecraft derives the GUI size from the window and its
     * scale.
     */
    public final int guiWidth = 427, guiHeight = 240;
    public final Options options = new Options();
    public static class Options { public boolean hideGui; }
    public final Font font = new Font();
    public final Map<MenuType<?>, RegisterMenuScreensEvent.ScreenConstructor<?, ?>> menuScreens = new HashMap<>();
    public final Map<ResourceLocation, RegisterGuiLayersEvent.Layer> guiLayers = new LinkedHashMap<>();
    public final Map<ModelLayerLocation, LayerDefinition> layerDefinitions = new HashMap<>();
    public final Map<Item, IClientItemExtensions> itemExtensions = new HashMap<>();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    public static Minecraft getInstance() { return INSTANCE; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public static void registerClient(IEventBus modBus) {
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterGuiLayersEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.AddLayers());
        modBus.post(new RegisterClientExtensionsEvent());
    }
    public void connect(ServerLevel serverLevel, ServerPlayer serverPlayer) {
        level = new ClientLevel(serverLevel);
        player = new LocalPlayer(level, serverPlayer);
        gameMode = new MultiPlayerGameMode(serverPlayer);
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openScreen(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf data) {
        RegisterMenuScreensEvent.ScreenConstructor factory = menuScreens.get(type);
        if (factory == null) return;
        AbstractContainerMenu menu = type.create(containerId, player.getInventory(), data);
        player.containerMenu = menu;
        setScreen(factory.create(menu, player.getInventory(), title));
    }
    public void setScreen(Screen screen) {
        this.screen = screen;
        // Only init runs here; Minecraft's setScreen also calls removed() on the previous screen.
        if (screen != null) screen.init(this, guiWidth, guiHeight);
    }
    public void tick() {
        if (screen != null) screen.tick();
        // Only the Post tick event fires here; NeoForge also fires ClientTickEvent.Pre at the
        // start of each client tick.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
