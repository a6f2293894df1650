// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;
    public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0) > 0; }
    public float getCooldownPercent(Item item, float partialTick) {
        int[] cooldown = cooldowns.get(item);
        if (cooldown == null) return 0;
        return Math.max(0, (cooldown[1] - (tickCount + partialTick)) / (cooldown[1] - cooldown[0]));
    }
    public void tick() { tickCount++; cooldowns.values().removeIf(cooldown -> cooldown[1] <= tickCount); }
    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, new int[]{tickCount, tickCount + ticks});
    }
}
