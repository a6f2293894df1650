// Stand-in for Thaumaturge's AspectPools (pool in the player's persistent data), for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.content.research.pool;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;

public final class AspectPools {
    private static final String KEY = "thaumaturge.pool.";

    public static void grant(Player player, Holder<IAspect> aspect, int amount) {
        var key = KEY + aspect.unwrapKey().orElseThrow().location();
        player.getPersistentData().putInt(key, player.getPersistentData().getInt(key) + amount);
    }

    public static int get(Player player, ResourceKey<IAspect> aspect) {
        return player.getPersistentData().getInt(KEY + aspect.location());
    }

    private AspectPools() {}
}
