// Stand-in for Minecraft's LocalPlayer, for running Tainted Magic without the game.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final ServerPlayer server;

    public LocalPlayer(ClientLevel level, ServerPlayer server) {
        super(level, server.getScoreboardName());
        this.server = server;
        inventory = server.getInventory();
        setUUID(server.getUUID());
    }

    @Override public boolean isSpectator() { return server.isSpectator(); }
    @Override public boolean isCreative() { return server.isCreative(); }
}
