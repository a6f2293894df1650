// Stand-in for Minecraft's client options.
package net.minecraft.client;

public class Options { public boolean hideGui; }
