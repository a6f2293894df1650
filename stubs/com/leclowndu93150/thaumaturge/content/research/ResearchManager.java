// Stand-in for Thaumaturge's ResearchManager.
package com.leclowndu93150.thaumaturge.content.research;

import com.leclowndu93150.thaumaturge.api.capability.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;

public final class ResearchManager {
    private static final String KEY = "thaumaturge.research.";
    public static PlayerResearch of(Player player) { return research -> player.getPersistentData().getBoolean(KEY + research); }
    public static void complete(Player player, ResourceLocation research) { player.getPersistentData().putBoolean(KEY + research, true); }
}
