// Stand-in for Thaumaturge's PlayerResearch, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.capability;

import net.minecraft.resources.ResourceLocation;

public interface PlayerResearch {
    boolean hasCompleted(ResourceLocation research);
}
