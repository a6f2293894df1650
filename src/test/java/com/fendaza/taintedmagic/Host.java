/*
 * The world is booted once, when the class is first loaded, and every test then builds its scene
 * through these helpers. Each call to player() puts a new player at its own spot 10,000 blocks
 * further along x than the last, so tests do not meet each other's entities. Other entities are
 * placed along z from an anchor entity. Items are made by registry name, wands come filled and can
 * have a focus socketed, and helpers use items, tick entities, and read translated text and
 * tooltips.
 */
package com.fendaza.taintedmagic;


import com.fendaza.taintedmagic.registry.*;
import com.leclowndu93150.thaumaturge.api.wands.*;
import com.leclowndu93150.thaumaturge.content.wands.*;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.main.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

/** Boots the stand-in host the way the start does and gives each test a spot of its own in the world. */
final class Host {
    /**
     * The counter is incremented before use, so the first spot is x = 10,000 and each later spot
     * is 10,000 further.
     */
    private static int spots;

    static {
        Main.boot();
    }

    private Host() {}

    static ServerLevel level() {
        return Main.level();
    }

    static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(level(), "Tester");
        place(player, null, 0);
        return player;
    }

    static <T extends Entity> T place(T entity, Entity near, double dz) {
        // With no anchor the entity gets the next free spot at height 64; otherwise it is offset
        // dz blocks along z from the anchor.
        if (near == null) entity.setPos(10_000 * ++spots, 64, 0);
        else entity.setPos(near.getX(), near.getY(), near.getZ() + dz);
        // The entity is added only after it is positioned, so it joins the level at its final
        // place.
        level().addFreshEntity(entity);
        return entity;
    }

    static <T extends Entity> T spawn(EntityType<T> type, Entity near, double dz) {
        return place(type.create(level()), near, dz);
    }

    static ItemStack stack(String name) {
        return new ItemStack(Content.item(name));
    }

    /** The item as a player renamed it: it carries a component of its own. */
    static ItemStack named(String name) {
        ItemStack stack = stack(name);
        // A new, unregistered component type is built on each call, so the stack carries one more
        // component than a plain stack of the item.
        stack.set(DataComponentType.<String>builder().build(), name);
        return stack;
    }

    static ItemStack wand(WandRod rod) {
        ItemStack wand = ItemWand.create(TTItems.WAND.get(), TMWands.SHADOWMETAL.get(), rod, false);
        // Filling gives 25,000 of each aspect, the figure the vis assertions subtract from.
        WandVisHelper.fill(wand);
        return wand;
    }

    static ItemStack wandWith(ItemStack focus) {
        ItemStack wand = wand(TMWands.WARPWOOD.get());
        // The focus is socketed into a warpwood wand, which is already full.
        ItemWand.socket(wand, focus);
        return wand;
    }

    static void use(ServerPlayer player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The item is used through the game mode, as a click would, after being put in the main
        // hand.
        player.gameMode.useItem(player, player.level(), stack, InteractionHand.MAIN_HAND);
    }

    static void tick(Entity entity, int times) {
        // Ticking stops early once the entity is removed, so times is an upper bound.
        for (int i = 0; i < times && !entity.isRemoved(); i++) entity.tick();
    }

    static String lang(String key) {
        return Component.translatable(key).getString();
    }

    static String tooltip(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream()
                .map(Component::getString).collect(Collectors.joining("\n"));
    }
}
