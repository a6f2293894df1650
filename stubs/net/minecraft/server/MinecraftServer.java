// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RecipeManager recipeManager;
    public MinecraftServer(RecipeManager recipeManager) {
        this.recipeManager = recipeManager;
        // Only the three vanilla dimensions exist here, while Minecraft also loads datapack
        // dimensions.
        for (ResourceKey<Level> dimension : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END)) { levels.put(dimension, new ServerLevel(this, dimension)); }
    }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
    public RecipeManager getRecipeManager() { return recipeManager; }
}
