// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    private final ServerPlayer server;
    /**
     * Reads state straight from a server player, which Minecraft's client player cannot do.
     */
    public LocalPlayer(ClientLevel level, ServerPlayer server) {
        super(level, server.getScoreboardName());
        this.server = server;
        inventory = server.getInventory();
        setUUID(server.getUUID());
    }
    @Override public boolean isSpectator() { return server.isSpectator(); }
    @Override public boolean isCreative() { return server.isCreative(); }
}
