// Stand-in for Minecraft's frame timing, for running Tainted Magic without the game.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
