// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class Inventory {
    public static final int SLOT_OFFHAND = 40;
    /**
     * Holds all 41 slots in one list here; in Minecraft, items has only the 36 main slots, and
     * armor and offhand are kept in separate lists.
     */
    public final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);
    public final Player player;
    public int selected;
    public Inventory(Player player) { this.player = player; }
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            if (ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) { items.set(i, stack.copy()); stack.setCount(0); }
        }
        return stack.isEmpty();
    }
    public boolean contains(Predicate<ItemStack> test) { return items.stream().anyMatch(test); }
    public void tick() {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) items.get(i).inventoryTick(player.level(), player, i, i == selected);
        }
    }
    public void setChanged() {}
}
