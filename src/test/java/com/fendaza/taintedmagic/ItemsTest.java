package com.fendaza.taintedmagic;

import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.content.research.ResearchManager;
import com.leclowndu93150.thaumaturge.content.research.pool.AspectPools;
import com.leclowndu93150.thaumaturge.registry.TTItems;

import java.util.List;

import net.minecraft.core.GlobalPos;
import net.minecraft.locale.Language;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ItemsTest {
    private static String lang(String key) {
        return Language.getInstance().getOrDefault(key);
    }

    @Test
    void hollowDaggerFillsAnEmptyPhialWithCrimsonBlood() {
        var player = Host.player();
        player.getInventory().setItem(5, new ItemStack(TTItems.PHIAL.get()));
        Host.use(player, Host.stack("hollow_dagger"));
        player.attack(Host.spawn(EntityType.ZOMBIE, player, 1));
        assertTrue(player.getInventory().getItem(5).isEmpty());
        assertTrue(player.getInventory().contains(Host.stack("crimson_blood")));
    }

    @Test
    void eatingFunguarGivesRegenerationSpeedAndOnePrimal() {
        var player = Host.player();
        Host.use(player, Host.stack("magic_funguar"));
        Host.tick(player, 32);
        assertTrue(player.getMainHandItem().isEmpty());
        assertTrue(player.hasEffect(MobEffects.REGENERATION) && player.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertEquals(1, TTAspects.PRIMALS.stream().mapToInt(primal -> AspectPools.get(player, primal)).sum());
    }

    @Test
    void droppedSalisSkipsToNightfallOrTogglesTheWeatherThenVanishes() {
        var level = Host.level();
        level.setDayTime(1_000);
        var aevum = Host.place(new ItemEntity(level, 0, 0, 0, Host.stack("salis_aevum")), null, 0);
        Host.tick(aevum, 100);
        assertEquals(1_000, level.getDayTime());
        aevum.tick();
        assertEquals(14_000, level.getDayTime());
        assertTrue(aevum.isRemoved());
        boolean raining = level.isRaining();
        Host.tick(Host.place(new ItemEntity(level, 0, 0, 0, Host.stack("salis_tempestas")), null, 0), 101);
        assertEquals(!raining, level.isRaining());
    }

    @Test
    void shardOfCreationCompletesCreationOnceAfterItsResearch() {
        var player = Host.player();
        ItemStack shard = Host.stack("shard_of_creation");
        player.getInventory().setItem(3, shard);
        Host.tick(player, 20);
        assertFalse(ResearchManager.of(player).hasCompleted(TaintedMagic.id("creation")));
        ResearchManager.complete(player, TaintedMagic.id("creationshard"));
        Host.tick(player, 20);
        assertTrue(ResearchManager.of(player).hasCompleted(TaintedMagic.id("creation")));
        assertTrue(player.hasEffect(MobEffects.BLINDNESS));
        assertEquals(List.of(lang("text.creation")), player.messages().stream().map(c -> c.getString()).toList());
        Host.tick(player, 20);
        assertEquals(1, player.messages().size());
        assertTrue(Host.text(shard.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)).contains(lang("text.shard.1")));
    }

    @Test
    void gateKeyBindsWhereThePlayerStandsAndTakesThemThereAcrossDimensions() {
        var player = Host.player();
        Level nether = Host.level().getServer().getLevel(Level.NETHER);
        player.teleportTo(Host.level().getServer().getLevel(Level.NETHER), 5, 70, 5, 0, 0);
        ItemStack key = Host.stack("gate_key");
        player.setShiftKeyDown(true);
        Host.use(player, key);
        assertEquals(GlobalPos.of(Level.NETHER, player.blockPosition()), key.get(TMComponents.DESTINATION));
        assertEquals(1, player.messages().size());
        player.setShiftKeyDown(false);
        player.teleportTo(Host.level(), 100, 64, 100, 0, 0);
        Host.use(player, key);
        assertSame(nether, player.level());
        assertEquals(5.5, player.getX());
        assertEquals(70, player.getY());
    }

    @Test
    void nightshadeBushAndBerriesHurtAndPoison() {
        var player = Host.player();
        Host.level().setBlock(player.blockPosition(), Content.NIGHTSHADE_BUSH.get().defaultBlockState(), 3);
        player.tick();
        assertEquals(19, player.getHealth());
        assertTrue(player.hasEffect(MobEffects.POISON));
        var eater = Host.player();
        Host.use(eater, Host.stack("nightshade_berries"));
        Host.tick(eater, 32);
        assertEquals(140, eater.getEffect(MobEffects.POISON).getDuration());
    }
}
