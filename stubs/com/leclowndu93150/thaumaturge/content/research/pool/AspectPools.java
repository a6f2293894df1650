// Stand-in for Thaumaturge's AspectPools.
package com.leclowndu93150.thaumaturge.content.research.pool;

import com.leclowndu93150.thaumaturge.api.aspect.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;

public final class AspectPools {
    private static final String KEY = "thaumaturge.pool.";
    public static void grant(Player player, Holder<IAspect> aspect, int amount) {
        var key = KEY + aspect.unwrapKey().orElseThrow().location();
        player.getPersistentData().putInt(key, player.getPersistentData().getInt(key) + amount);
    }
    public static int get(Player player, ResourceKey<IAspect> aspect) { return player.getPersistentData().getInt(KEY + aspect.location()); }
}
