// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final NonNullList<Slot> slots = NonNullList.create();
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }
    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    public abstract boolean stillValid(Player player);
    public abstract ItemStack quickMoveStack(Player player, int index);
    public boolean clickMenuButton(Player player, int id) { return false; }
    /**
     * Does nothing; the game moves items between slots and the cursor.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {}
    public void broadcastChanges() {}
}
