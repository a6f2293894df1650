// Stand-in for Minecraft's client options, for running Tainted Magic without the game.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
