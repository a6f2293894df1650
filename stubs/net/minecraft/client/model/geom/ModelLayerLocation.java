// Stand-in for Minecraft's model layer key, for running Tainted Magic without the game.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {}
