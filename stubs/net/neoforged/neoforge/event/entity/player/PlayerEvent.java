// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class PlayerEvent extends LivingEvent {
    protected PlayerEvent(Player player) { super(player); }
    public Player getEntity() { return (Player) super.getEntity(); }
    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) { super(player); }
    }
    public static class ItemCraftedEvent extends PlayerEvent {
        private final ItemStack crafting;
        public ItemCraftedEvent(Player player, ItemStack crafting) { super(player); this.crafting = crafting; }
        public ItemStack getCrafting() { return crafting; }
    }
}
