// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.*;

public record MultiPlayerGameMode(ServerPlayer server) {
    /**
     * Clicks the server menu directly, where Minecraft sends a packet.
     */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        if (server.containerMenu.containerId == containerId) server.containerMenu.clickMenuButton(server, buttonId);
    }
}
