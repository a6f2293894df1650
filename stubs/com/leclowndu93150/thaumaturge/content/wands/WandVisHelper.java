// Stand-in for Thaumaturge's WandVisHelper.
package com.leclowndu93150.thaumaturge.content.wands;

import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.api.items.*;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public final class WandVisHelper {
    public static WandParts getParts(ItemStack stack) { return stack.get(TTDataComponents.WAND_PARTS); }
    public static int capacity(ItemStack stack) { return getParts(stack).rod().capacity() * 100; }
    private static Map<ResourceKey<IAspect>, Integer> vis(ItemStack stack) {
        var vis = stack.get(TTDataComponents.VIS);
        return vis == null ? Map.of() : vis;
    }
    public static int getVis(ItemStack stack, ResourceKey<IAspect> aspect) { return vis(stack).getOrDefault(aspect, 0); }
    public static int addVis(ItemStack stack, ResourceKey<IAspect> aspect, int vis, boolean execute) {
        int have = getVis(stack, aspect), added = Math.min(vis * 100, capacity(stack) - have);
        if (execute) {
            var next = new HashMap<>(vis(stack));
            next.put(aspect, have + added);
            stack.set(TTDataComponents.VIS, Map.copyOf(next));
        }
        return vis * 100 - added;
    }
    public static void fill(ItemStack stack) {
        var full = new HashMap<ResourceKey<IAspect>, Integer>();
        TTAspects.PRIMALS.forEach(primal -> full.put(primal, capacity(stack)));
        stack.set(TTDataComponents.VIS, Map.copyOf(full));
    }
    public static boolean payCosts(ItemStack stack, Player player, Map<ResourceKey<IAspect>, Integer> costs,
                                   boolean execute, boolean crafting) {
        var parts = getParts(stack);
        if (parts == null) return false;
        int discount = 0;
        for (ItemStack piece : player.getArmorSlots()) {
            if (piece.getItem() instanceof IVisDiscountGear gear) discount += gear.getVisDiscount(piece);
        }
        var vis = new HashMap<>(vis(stack));
        for (var cost : costs.entrySet()) {
            float modifier = Math.max(0.1F, parts.cap().modifier(cost.getKey()) - discount / 100F);
            int left = vis.getOrDefault(cost.getKey(), 0) - Math.round(cost.getValue() * modifier);
            if (left < 0) return false;
            vis.put(cost.getKey(), left);
        }
        if (execute) stack.set(TTDataComponents.VIS, Map.copyOf(vis));
        return true;
    }
    public static Map<ResourceKey<IAspect>, Integer> primalSplit(int total, AspectList list) {
        var weights = new LinkedHashMap<ResourceKey<IAspect>, Integer>();
        TTAspects.PRIMALS.forEach(primal -> weights.put(primal, 0));
        list.getAspects().forEach((aspect, amount) -> reduce(aspect, amount, weights));
        return spread(total, weights);
    }
    private static void reduce(ResourceKey<IAspect> aspect, int amount, Map<ResourceKey<IAspect>, Integer> into) {
        var components = BuiltInRegistries.of(IAspect.REGISTRY_KEY).get(aspect).components();
        if (components.isEmpty()) into.merge(aspect, amount, Integer::sum);
        else components.forEach(component -> reduce(component, amount, into));
    }
    static Map<ResourceKey<IAspect>, Integer> spread(int total, Map<ResourceKey<IAspect>, Integer> weights) {
        long sum = weights.values().stream().mapToLong(Integer::longValue).sum(), seen = 0;
        var out = new LinkedHashMap<ResourceKey<IAspect>, Integer>();
        int given = 0;
        for (var weight : weights.entrySet()) {
            seen += weight.getValue();
            int upTo = sum == 0 ? 0 : (int) Math.round((double) total * seen / sum);
            if (upTo > given) out.put(weight.getKey(), upTo - given);
            given = upTo;
        }
        return out;
    }
}
