/*
 * A melee weapon that bottles the target's blood. Each server-side hit by a player swaps the first
 * empty phial found in the inventory for one crimson blood item.
 */
package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.content.essentia.item.ComponentEssentia;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMMaterials;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public final class HollowDaggerItem extends SwordItem {

    public HollowDaggerItem(Properties properties) {
        // The sword helper gets a damage bonus of 3 on top of the hollow tier and an attack-speed
        // modifier of -2.0. Against the player's base speed of 4, that gives 2 attacks per second.
        super(TMMaterials.HOLLOW, properties.attributes(createAttributes(TMMaterials.HOLLOW, 3, -2.0F)));
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity wielder) {
        boolean result = super.hurtEnemy(stack, target, wielder);
        if (!target.level().isClientSide && wielder instanceof Player player) {
            // Slots are scanned in index order. Only the first phial with no stored aspects is
            // used, because of the break.
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack phial = player.getInventory().getItem(i);
                if (BuiltInRegistries.ITEM.getKey(phial.getItem()).toString().equals("thaumaturge:phial")
                        && ComponentEssentia.phial(phial).getAspects().isEmpty()) {
                    // In creative (instabuild) the phial is kept, but blood is still granted.
                    if (!player.getAbilities().instabuild) {
                        phial.shrink(1);
                    }
                    ItemStack blood = new ItemStack(Content.item("crimson_blood"));
                    // If the inventory has no room, the blood is dropped at the player instead of
                    // being lost.
                    if (!player.getInventory().add(blood)) {
                        player.drop(blood, false);
                    }
                    break;
                }
            }
        }
        return result;
    }
}
