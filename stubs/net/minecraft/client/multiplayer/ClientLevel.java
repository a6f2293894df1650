// Stand-in for Minecraft's client level, for running Tainted Magic without the game.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) {
        super(server.dimension(), true, server.registryAccess(), server.getRecipeManager());
    }
}
