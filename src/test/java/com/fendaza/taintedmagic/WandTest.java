package com.fendaza.taintedmagic;

import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.registry.TMWands;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.api.warp.WarpHelper;
import com.leclowndu93150.thaumaturge.api.warp.WarpType;
import com.leclowndu93150.thaumaturge.content.wands.ItemWand;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;
import com.leclowndu93150.thaumaturge.registry.TTItems;
import com.leclowndu93150.thaumaturge.registry.TTMobEffects;
import com.leclowndu93150.thaumaturge.registry.TTWandParts;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class WandTest {
    private static ItemStack carriedEmptyWand(ServerPlayer player) {
        ItemStack wand = ItemWand.create(TTItems.WAND.get(), TMWands.SHADOWMETAL.get(), TMWands.WARPWOOD.get(), false);
        player.getInventory().setItem(1, wand);
        return wand;
    }

    @Test
    void warpwoodRefillsEachPrimalByPermanentWarpUnlessWarded() {
        ServerPlayer warped = Host.player(), plain = Host.player(), warded = Host.player();
        WarpHelper.addWarp(warped, 5, WarpType.PERMANENT);
        WarpHelper.addWarp(warded, 5, WarpType.PERMANENT);
        warded.addEffect(new MobEffectInstance(TTMobEffects.WARP_WARD, 400));
        ItemStack refilled = carriedEmptyWand(warped), unwarped = carriedEmptyWand(plain), ward = carriedEmptyWand(warded);
        Stream.of(warped, plain, warded).forEach(player -> Host.tick(player, 20));
        for (var primal : TTAspects.PRIMALS) {
            assertEquals(100, WandVisHelper.getVis(refilled, primal));
            assertEquals(0, WandVisHelper.getVis(unwarped, primal) + WandVisHelper.getVis(ward, primal));
        }
    }

    @Test
    void rodsAndCapsAreRegisteredAndTheStaffHitsForSixMore() {
        var rod = TTWandParts.rods().get(TaintedMagic.id("warpwood"));
        var staff = TTWandParts.rods().get(TaintedMagic.id("warpwood_staff"));
        assertEquals(List.of(250, 500), List.of(rod.capacity(), staff.capacity()));
        assertTrue(staff.staff() && !rod.staff());
        assertEquals(List.of(0.65F, 0.97F, 0.93F, 0.93F), Stream.of("shadowmetal", "cloth", "crimson_cloth", "shadow_cloth")
                .map(cap -> TTWandParts.caps().get(TaintedMagic.id(cap)).modifier(TTAspects.AER)).toList());

        var player = Host.player();
        var zombie = Host.spawn(EntityType.ZOMBIE, player, 1);
        player.setItemInHand(InteractionHand.MAIN_HAND, Host.wand(staff));
        player.attack(zombie);
        assertEquals(13, zombie.getHealth());
        player.setItemInHand(InteractionHand.MAIN_HAND, Host.wand(rod));
        player.attack(zombie);
        assertEquals(12, zombie.getHealth());
    }
}
