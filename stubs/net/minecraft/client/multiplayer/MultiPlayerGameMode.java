// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.*;

public class MultiPlayerGameMode {
    private final ServerPlayer server;
    public MultiPlayerGameMode(ServerPlayer server) { this.server = server; }
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        if (server.containerMenu.containerId == containerId) server.containerMenu.clickMenuButton(server, buttonId);
    }
}
