// Stand-in for Thaumaturge's WarpHelper.
package com.leclowndu93150.thaumaturge.api.warp;

import com.leclowndu93150.thaumaturge.api.items.*;
import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;

public final class WarpHelper {
    private static final String KEY = "thaumaturge.warp.";
    public static Map<WarpType, Integer> getWarp(Player player) {
        var warp = new EnumMap<WarpType, Integer>(WarpType.class);
        for (var type : WarpType.values()) warp.put(type, player.getPersistentData().getInt(KEY + type));
        var gear = new ArrayList<>(List.of(player.getMainHandItem(), player.getOffhandItem()));
        player.getArmorSlots().forEach(gear::add);
        CuriosApi.getCuriosInventory(player).ifPresent(c -> c.findCurios(s -> true).forEach(r -> gear.add(r.stack())));
        for (ItemStack stack : gear) {
            if (stack.getItem() instanceof IWarpingGear item) warp.merge(WarpType.NORMAL, item.warp(stack, player), Integer::sum);
        }
        return warp;
    }
    public static void addWarp(Player player, int amount, WarpType type) {
        var data = player.getPersistentData();
        data.putInt(KEY + type, data.getInt(KEY + type) + amount);
    }
}
