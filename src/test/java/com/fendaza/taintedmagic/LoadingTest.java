/*
 * Checks, against the running game that the static helpers of Host set up, that the mod is wired
 * in: its server config, its menu screen, and the contents and order of its creative tab. It then
 * checks that server config values change what player ticks do, that permanent warp refills
 * warpwood wands unless a warp ward is active, and that the wand rods and caps carry the expected
 * numbers, with the staff adding melee damage. Tests share one game and one config, so the test
 * that changes config values puts them back in a finally block.
 */
package com.fendaza.taintedmagic;

import static com.fendaza.taintedmagic.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.menu.*;
import com.fendaza.taintedmagic.registry.*;
import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.api.warp.*;
import com.leclowndu93150.thaumaturge.content.wands.*;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;

class LoadingTest {
    @Test
    void theHostLoadsTheModWiredAndListsItsCreativeTab() {
        // orElseThrow fails the test at once if no loaded mod has this id, instead of failing
        // later on a null.
        var mod = Main.mods().stream().filter(m -> m.getModId().equals(TaintedMagic.MOD_ID)).findFirst().orElseThrow();
        // assertSame, not assertEquals: the server slot must hold this exact spec object.
        assertSame(TMConfig.SPEC, mod.getConfigs().get(ModConfig.Type.SERVER));
        assertNotNull(Minecraft.getInstance().menuScreens.get(FocusUpgradeMenu.TYPE.get()));

        List<ItemStack> tab = BuiltInRegistries.of(Registries.CREATIVE_MODE_TAB).get(TaintedMagic.id("main")).getDisplayItems();
        // The first three tab entries are wands, and mapping each to its rod expects staff, plain
        // rod, plain rod in that order. The two checks below tell the last two apart: index 2 is a
        // sceptre and index 1 holds 25,000 Ordo.
        assertEquals(List.of(TMWands.WARPWOOD_STAFF.get(), TMWands.WARPWOOD.get(), TMWands.WARPWOOD.get()),
                tab.subList(0, 3).stream().map(wand -> WandVisHelper.getParts(wand).rod()).toList());
        assertTrue(WandVisHelper.getParts(tab.get(2)).sceptre());
        assertEquals(25_000, WandVisHelper.getVis(tab.get(1), TTAspects.ORDO));
        // Every entry after the three wands must be a catalog item, in the catalog's iteration
        // order, with nothing missing or extra, so reordering the catalog map reorders both the
        // tab and this list.
        assertEquals(Content.CATALOG.values().stream().map(DeferredItem::get).toList(),
                tab.subList(3, tab.size()).stream().map(ItemStack::getItem).toList());
    }

    @Test
    void serverConfigChangesRechargeCapacityAndFlight() {
        // Slot layout: an empty shadowmetal-capped warpwood wand in 5, the disassembler at 900
        // charge in 2, a wand from the wand helper in 0 and the flight charm in 4. The single
        // permanent warp is what lets the warpwood rod refill.
        var player = player();
        WarpHelper.addWarp(player, 1, WarpType.PERMANENT);
        ItemStack empty = ItemWand.create(TTItems.WAND.get(), TMWands.SHADOWMETAL.get(), TMWands.WARPWOOD.get(), false);
        ItemStack disassembler = stack("thaumic_disassembler");
        disassembler.set(TMComponents.CHARGE, 900);
        player.getInventory().setItem(5, empty);
        player.getInventory().setItem(2, disassembler);
        player.getInventory().setItem(0, wand(TMWands.WARPWOOD.get()));
        player.getInventory().setItem(4, stack("flyte_charm"));
        try {
            // All three values are set before ticking. With the refresh base cut from 100 to 10,
            // one warp over 20 ticks gives the empty wand 200 Aer, twice the 100 per primal that 5
            // warp gives at base 100 in the next test.
            TMConfig.WARP_WAND_REFRESH_BASE.set(10);
            TMConfig.DISASSEMBLER_CAPACITY.set(1_000);
            TMConfig.FLIGHT_ENABLED.set(false);
            tick(player, 20);
            assertEquals(200, WandVisHelper.getVis(empty, TTAspects.AER));
            // The charge stops at the lowered capacity of 1,000 instead of climbing past it from
            // 900.
            assertEquals(1_000, disassembler.get(TMComponents.CHARGE));
            // The flight charm is in the inventory, so only the disabled flag keeps mayfly off.
            assertFalse(player.getAbilities().mayfly);
        } finally {
            // These are the values other tests expect: a refresh base of 100 for the warp test
            // below, and flight on for the flight charm tests in WorldTest. Restoring them even
            // when an assertion throws keeps one failure from spreading to other tests.
            TMConfig.WARP_WAND_REFRESH_BASE.set(100);
            TMConfig.DISASSEMBLER_CAPACITY.set(50_000);
            TMConfig.FLIGHT_ENABLED.set(true);
        }
    }

    @Test
    void warpwoodRefillsEachPrimalByPermanentWarpUnlessWarded() {
        // The three players differ only in warp and ward. Warped has 5 permanent warp and plain
        // has none. Warded has 5 plus a 400-tick Warp Ward, which outlasts the 20 ticks run.
        ServerPlayer warped = player(), plain = player(), warded = player();
        WarpHelper.addWarp(warped, 5, WarpType.PERMANENT);
        WarpHelper.addWarp(warded, 5, WarpType.PERMANENT);
        warded.addEffect(new MobEffectInstance(TTMobEffects.WARP_WARD, 400));
        // Each wand starts empty and is ticked only in its own player's inventory, so any vis it
        // gains comes from that player alone.
        var wands = Stream.of(warped, plain, warded).map(player -> {
            ItemStack wand = ItemWand.create(TTItems.WAND.get(), TMWands.SHADOWMETAL.get(), TMWands.WARPWOOD.get(), false);
            player.getInventory().setItem(1, wand);
            tick(player, 20);
            return wand;
        }).toList();
        for (var primal : TTAspects.PRIMALS) {
            // Expected per primal: 100 for warped, 0 for plain because it has no warp, and 0 for
            // warded because the ward stops the refill despite its warp.
            assertEquals(List.of(100, 0, 0), wands.stream().map(wand -> WandVisHelper.getVis(wand, primal)).toList());
        }
    }

    @Test
    void rodsAndCapsAreRegisteredAndTheStaffHitsForSixMore() {
        var rod = TTWandParts.rods().get(TaintedMagic.id("warpwood"));
        var staff = TTWandParts.rods().get(TaintedMagic.id("warpwood_staff"));
        // The staff variant doubles the plain rod's capacity: 250 against 500.
        assertEquals(List.of(250, 500), List.of(rod.capacity(), staff.capacity()));
        assertTrue(staff.staff() && !rod.staff());
        // Each cap's Aer modifier, in the order of the names; shadowmetal's 0.65 is the factor the
        // flight test in WorldTest works from.
        assertEquals(List.of(0.65F, 0.97F, 0.93F, 0.93F), Stream.of("shadowmetal", "cloth", "crimson_cloth", "shadow_cloth")
                .map(cap -> TTWandParts.caps().get(TaintedMagic.id(cap)).modifier(TTAspects.AER)).toList());

        var player = player();
        var zombie = spawn(EntityType.ZOMBIE, player, 1);
        player.setItemInHand(InteractionHand.MAIN_HAND, wand(staff));
        player.attack(zombie);
        // A zombie starts at 20 health. The staff hit takes 7, the bare-hand 1 plus the 6 the
        // staff adds, leaving 13.
        assertEquals(13, zombie.getHealth());
        player.setItemInHand(InteractionHand.MAIN_HAND, wand(rod));
        player.attack(zombie);
        // The plain warpwood rod adds nothing, so this hit does the bare-hand 1: 13 - 1 = 12.
        assertEquals(12, zombie.getHealth());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TTItems.WAND.get()));
        player.attack(zombie); // a wand without parts hits bare-handed
        assertEquals(11, zombie.getHealth());
    }
}
