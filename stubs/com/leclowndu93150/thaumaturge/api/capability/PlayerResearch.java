// Stand-in for Thaumaturge's PlayerResearch.
package com.leclowndu93150.thaumaturge.api.capability;

import net.minecraft.resources.*;

public interface PlayerResearch { boolean hasCompleted(ResourceLocation research); }
