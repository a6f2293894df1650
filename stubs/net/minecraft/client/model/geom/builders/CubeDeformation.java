// Stand-in for Minecraft's cube inflation, for running Tainted Magic without the game.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {}
