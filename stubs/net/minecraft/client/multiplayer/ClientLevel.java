// Stand-in for Minecraft's client level.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) { super(server.dimension(), true, server.registryAccess(), server.getRecipeManager()); }
}
