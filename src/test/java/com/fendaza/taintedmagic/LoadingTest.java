package com.fendaza.taintedmagic;

import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.menu.FocusUpgradeMenu;
import com.fendaza.taintedmagic.network.VisualEquipmentPayload;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;
import com.fendaza.taintedmagic.registry.TMWands;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.api.warp.WarpHelper;
import com.leclowndu93150.thaumaturge.api.warp.WarpType;
import com.leclowndu93150.thaumaturge.content.wands.ItemWand;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;
import com.leclowndu93150.thaumaturge.registry.TTItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void theHostLoadsTheModWiredAndListsItsCreativeTab() {
        var mod = Main.mods().stream().filter(m -> m.getModId().equals(TaintedMagic.MOD_ID)).findFirst().orElseThrow();
        assertSame(TMConfig.SPEC, mod.getConfigs().get(ModConfig.Type.SERVER));
        assertNotNull(Minecraft.getInstance().menuScreens.get(FocusUpgradeMenu.TYPE.get()));
        assertTrue(PayloadRegistrar.CHANNELS.containsKey(VisualEquipmentPayload.TYPE));
        assertNotNull(BuiltInRegistries.of(Registries.RECIPE_SERIALIZER).get(TaintedMagic.id("void_blood")));

        List<ItemStack> tab = BuiltInRegistries.of(Registries.CREATIVE_MODE_TAB).get(TaintedMagic.id("main")).getDisplayItems();
        assertEquals(List.of(TMWands.WARPWOOD_STAFF.get(), TMWands.WARPWOOD.get(), TMWands.WARPWOOD.get()),
                tab.subList(0, 3).stream().map(wand -> WandVisHelper.getParts(wand).rod()).toList());
        assertTrue(WandVisHelper.getParts(tab.get(2)).sceptre());
        assertEquals(25_000, WandVisHelper.getVis(tab.get(1), TTAspects.ORDO));
        assertEquals(Content.CATALOG.values().stream().map(DeferredItem::get).toList(),
                tab.subList(3, tab.size()).stream().map(ItemStack::getItem).toList());
    }

    @Test
    void serverConfigChangesRechargeCapacityAndFlight() {
        var player = Host.player();
        WarpHelper.addWarp(player, 1, WarpType.PERMANENT);
        ItemStack empty = ItemWand.create(TTItems.WAND.get(), TMWands.SHADOWMETAL.get(), TMWands.WARPWOOD.get(), false);
        ItemStack disassembler = Host.stack("thaumic_disassembler");
        disassembler.set(TMComponents.CHARGE, 900);
        player.getInventory().setItem(5, empty);
        player.getInventory().setItem(2, disassembler);
        player.getInventory().setItem(0, Host.wand(TMWands.WARPWOOD.get()));
        player.getInventory().setItem(4, Host.stack("flyte_charm"));
        try {
            TMConfig.WARP_WAND_REFRESH_BASE.set(10);
            TMConfig.DISASSEMBLER_CAPACITY.set(1_000);
            TMConfig.FLIGHT_ENABLED.set(false);
            Host.tick(player, 20);
            assertEquals(200, WandVisHelper.getVis(empty, TTAspects.AER));
            assertEquals(1_000, disassembler.get(TMComponents.CHARGE));
            assertFalse(player.getAbilities().mayfly);
        } finally {
            TMConfig.WARP_WAND_REFRESH_BASE.set(100);
            TMConfig.DISASSEMBLER_CAPACITY.set(50_000);
            TMConfig.FLIGHT_ENABLED.set(true);
        }
    }
}
