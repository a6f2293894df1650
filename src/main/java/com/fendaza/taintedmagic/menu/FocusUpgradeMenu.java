/*
 * Upgrade screen for a focus held in one hand beside a focal manipulator block. The menu stores
 * the held stack, the hand and the block position, and stillValid ties the screen to all three.
 * Upgrade choices arrive as button ids, which the server maps to upgrade enum entries and applies
 * to the stored stack.
 */
package com.fendaza.taintedmagic.menu;

import com.leclowndu93150.thaumaturge.registry.TTBlocks;
import com.fendaza.taintedmagic.item.FocusProgress;
import com.fendaza.taintedmagic.item.LegacyFocusItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class FocusUpgradeMenu extends AbstractContainerMenu {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "taintedmagic");
    public static final DeferredHolder<MenuType<?>, MenuType<FocusUpgradeMenu>> TYPE =
            MENUS.register("focus_upgrades", () -> IMenuTypeExtension.create(FocusUpgradeMenu::new));
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;
    private final ItemStack target;

    public FocusUpgradeMenu(int id, Inventory inventory, RegistryFriendlyByteBuf data) {
        // The buffer must hold the block position first and then the hand, matching this read
        // order.
        this(id, inventory, data.readBlockPos(), data.readEnum(InteractionHand.class));
    }

    public FocusUpgradeMenu(int id, Inventory inventory, BlockPos pos, InteractionHand hand) {
        super(TYPE.get(), id);
        this.player = inventory.player;
        this.pos = pos;
        this.hand = hand;
        this.target = player.getItemInHand(hand);
        // Menu slots 0 to 26 are inventory slots 9 to 35 in three rows; for example, row 1, column
        // 2 is inventory slot 20, drawn at x 44, y 150. Menu slots 27 to 35 are the hotbar at y
        // 190.
        for (int row = 0; row < 3; row++) for (int column = 0; column < 9; column++)
            addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 132 + row * 18));
        for (int column = 0; column < 9; column++)
            addSlot(new Slot(inventory, column, 8 + column * 18, 190));
        // Offhand slot, kept off-screen
        addSlot(new Slot(inventory, Inventory.SLOT_OFFHAND, -10_000, -10_000));
    }

    /**
     * Reads the hand on each call, so it reflects what is held now rather than the stored target.
     */
    public ItemStack focus() { return player.getItemInHand(hand); }
    public FocusProgress progress() { return FocusProgress.of(focus()); }
    public boolean offered(FocusProgress.Upgrade upgrade) {
        // Checks the upgrade against the next rank, one above the current progress.
        return focus().getItem() instanceof LegacyFocusItem item
                && FocusProgress.allowed(item.kind(), progress().rank() + 1, upgrade);
    }

    @Override
    public boolean stillValid(Player player) {
        // The comparison uses identity, so an equal but different stack closes the menu; 64 is
        // eight blocks squared, measured to the block centre.
        return player.getItemInHand(hand) == target && target.getItem() instanceof LegacyFocusItem
                && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64
                && player.level().getBlockState(pos).is(TTBlocks.FOCAL_MANIPULATOR.get());
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Button ids index Upgrade.values(), so negative or too-large ids and client-side calls
        // are refused before anything changes.
        if (!(player instanceof ServerPlayer server) || !stillValid(player)
                || id < 0 || id >= FocusProgress.Upgrade.values().length) return false;
        boolean applied = FocusProgress.apply(server, target, FocusProgress.Upgrade.values()[id]);
        // On success the inventory is marked changed and the altered stack is sent to the client.
        if (applied) { player.getInventory().setChanged(); broadcastChanges(); }
        return applied;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    // Slot clicks are ignored so the held focus cannot be moved while the menu is open
    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {}
}
