/*
 * Items and armour are checked by the effects they have in the world. These include a blood dagger
 * that fills phials, salis items dropped on the ground, a research shard, and a gate key that
 * binds and then teleports. Also covered are nightshade, the sash and ring worn as curios, vis
 * discounts and warp from worn armour, healing fortress masks, and void blood crafting. Each case
 * builds its scene with the Host helpers and ticks it forward just far enough for the timed effect
 * to happen.
 */
package com.fendaza.taintedmagic;

import static com.fendaza.taintedmagic.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.registry.*;
import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.api.warp.*;
import com.leclowndu93150.thaumaturge.content.research.*;
import com.leclowndu93150.thaumaturge.content.research.pool.*;
import com.leclowndu93150.thaumaturge.content.wands.*;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.*;

class ItemsTest {
    @Test
    void hollowDaggerFillsAnEmptyPhialWithCrimsonBlood() {
        var player = player();
        // The empty phial in slot 5 must be used up, and crimson blood must appear somewhere in
        // the inventory.
        player.getInventory().setItem(5, new ItemStack(TTItems.PHIAL.get()));
        use(player, stack("hollow_dagger"));
        player.attack(spawn(EntityType.ZOMBIE, player, 1));
        assertTrue(player.getInventory().getItem(5).isEmpty());
        assertTrue(player.getInventory().contains(s -> s.is(Content.item("crimson_blood"))));
    }

    @Test
    void eatingFunguarGivesRegenerationSpeedAndOnePrimal() {
        var player = player();
        use(player, stack("magic_funguar"));
        // Thirty-two ticks are enough to finish eating.
        tick(player, 32);
        assertTrue(player.getMainHandItem().isEmpty());
        assertTrue(player.hasEffect(MobEffects.REGENERATION) && player.hasEffect(MobEffects.MOVEMENT_SPEED));
        // Exactly one primal aspect point in total is granted, whichever primal it goes to.
        assertEquals(1, TTAspects.PRIMALS.stream().mapToInt(primal -> AspectPools.get(player, primal)).sum());
    }

    @Test
    void droppedSalisSkipsToNightfallOrTogglesTheWeatherThenVanishes() {
        var level = level();
        level.setDayTime(1_000);
        var aevum = place(new ItemEntity(level, 0, 0, 0, stack("salis_aevum")), null, 0);
        // For 100 ticks the dropped item does nothing; the check below shows that the next tick
        // moves day time from 1,000 to 14,000 and removes the item.
        tick(aevum, 100);
        assertEquals(1_000, level.getDayTime());
        aevum.tick();
        assertEquals(14_000, level.getDayTime());
        assertTrue(aevum.isRemoved());
        boolean raining = level.isRaining();
        // The tempestas item gets 101 ticks, the same delay, and must flip the rain state whatever
        // it was.
        tick(place(new ItemEntity(level, 0, 0, 0, stack("salis_tempestas")), null, 0), 101);
        assertEquals(!raining, level.isRaining());
    }

    @Test
    void shardOfCreationCompletesCreationOnceAfterItsResearch() {
        var player = player();
        ItemStack shard = named("shard_of_creation");
        player.getInventory().setItem(3, shard);
        // Without the creationshard research, twenty ticks of holding the shard must not complete
        // creation.
        tick(player, 20);
        assertFalse(ResearchManager.of(player).hasCompleted(TaintedMagic.id("creation")));
        ResearchManager.complete(player, TaintedMagic.id("creationshard"));
        tick(player, 20);
        assertTrue(ResearchManager.of(player).hasCompleted(TaintedMagic.id("creation")));
        assertTrue(player.hasEffect(MobEffects.BLINDNESS));
        tick(player, 20);
        // By the third twenty-tick window exactly one message has been sent, so the message is not
        // repeated.
        assertEquals(List.of(lang("text.creation")), player.messages().stream().map(c -> c.getString()).toList());
        assertTrue(tooltip(shard).contains(lang("text.shard.1")));
    }

    @Test
    void gateKeyBindsWhereThePlayerStandsAndTakesThemThereAcrossDimensions() {
        var player = player();
        var nether = level().getServer().getLevel(Level.NETHER);
        player.teleportTo(nether, 5, 70, 5, 0, 0);
        ItemStack key = stack("gate_key");
        player.setShiftKeyDown(true);
        // A sneaking use binds the key to the block the player stands on in the nether.
        use(player, key);
        assertEquals(GlobalPos.of(Level.NETHER, player.blockPosition()), key.get(TMComponents.DESTINATION));
        player.setShiftKeyDown(false);
        player.teleportTo(level(), 100, 64, 100, 0, 0);
        // A normal use from the overworld takes the player back, to the centre of the block (x =
        // 5.5) at y 70.
        use(player, key);
        assertSame(nether, player.level());
        assertEquals(5.5, player.getX());
        assertEquals(70, player.getY());
    }

    @Test
    void nightshadeBushAndBerriesHurtAndPoison() {
        var player = player();
        level().setBlock(player.blockPosition(), Content.NIGHTSHADE_BUSH.get().defaultBlockState(), 3);
        // A single tick inside the bush costs 1 health (20 to 19) and adds poison.
        player.tick();
        assertEquals(19, player.getHealth());
        assertTrue(player.hasEffect(MobEffects.POISON));
        var eater = player();
        use(eater, stack("nightshade_berries"));
        tick(eater, 32);
        // Eating the berries gives poison lasting 140 ticks.
        assertEquals(140, eater.getEffect(MobEffects.POISON).getDuration());
    }

    @Test
    void sashSpeedsAndLiftsWhileOnAndSneakUseTogglesIt_ringKeepsNightVision() {
        var player = player();
        ItemStack sash = stack("voidwalker_sash");
        player.setShiftKeyDown(true);
        // A sneaking use sets the sash's mode to 1, which means speed off, and reports this in
        // chat and in the tooltip.
        use(player, sash);
        assertEquals(1, sash.get(TMComponents.MODE));
        assertEquals(lang("text.sash.speed.off"), player.messages().get(0).getString());
        assertTrue(tooltip(sash).contains(lang("text.sash.speed.off")));
        var curios = CuriosApi.getCuriosInventory(player).orElseThrow();
        curios.setEquippedCurio("belt", 0, sash);
        curios.setEquippedCurio("ring", 0, stack("lumos_ring"));
        player.tick();
        // With the speed off, movement stays at the base 0.1 while the ring gives night vision.
        assertEquals(0.1, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
        use(player, sash);
        player.setShiftKeyDown(false);
        player.tick();
        // With the speed back on, movement becomes 0.1 × 1.15 = 0.115 and the jump rises from 0.42
        // to 0.42 × 1.05.
        assertEquals(0.115, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        player.jumpFromGround();
        assertEquals(0.42 * 1.05, player.getDeltaMovement().y, 1e-9);
    }

    @Test
    void armourDiscountsVisAddsWarpMendsVoidPiecesAndBootsSpeedStepLiftAndBreakFalls() {
        var player = player();
        player.setItemSlot(EquipmentSlot.HEAD, stack("voidmetal_goggles"));
        ItemStack chest = stack("void_fortress_chestplate");
        chest.setDamageValue(5);
        player.setItemSlot(EquipmentSlot.CHEST, chest);
        // Together the goggles and the void chestplate add 5 + 3 normal warp.
        assertEquals(5 + 3, WarpHelper.getWarp(player).get(WarpType.NORMAL));
        ItemStack wand = wand(TMWands.WARPWOOD.get());
        assertTrue(WandVisHelper.payCosts(wand, player, Map.of(TTAspects.AER, 100), true, false));
        // A bill of 100 aer takes only 48 from the wand while this armour is worn.
        assertEquals(25_000 - 48, WandVisHelper.getVis(wand, TTAspects.AER));
        player.setItemSlot(EquipmentSlot.FEET, stack("voidwalker_boots"));
        player.fallDistance = 10;
        tick(player, 20);
        // Twenty ticks mend the void chestplate by one point, from 5 damage to 4.
        assertEquals(4, chest.getDamageValue());
        assertEquals(0.12, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(1.1, player.getAttributeValue(Attributes.STEP_HEIGHT), 1e-9);
        // The boots set speed to 0.1 × 1.2 = 0.12 and step height to 1.1, and cut a fall distance
        // of 10 down to 1.
        assertEquals(1, player.fallDistance);
        player.jumpFromGround();
        // With the boots on, the jump becomes 0.42 × 1.25.
        assertEquals(0.42 * 1.25, player.getDeltaMovement().y, 1e-9);
    }

    @Test
    void fortressMasksWitherAttackersAndHealOnHits() {
        var player = player();
        var zombie = spawn(EntityType.ZOMBIE, player, 1);
        ItemStack helmet = stack("shadow_fortress_helmet");
        helmet.set(TTDataComponents.FORTRESS_MASK.get(), 1);
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        player.hurt(player.damageSources().mobAttack(zombie), 10);
        // Mask 1 withers a mob that hits the wearer.
        assertTrue(zombie.hasEffect(MobEffects.WITHER));
        helmet.set(TTDataComponents.FORTRESS_MASK.get(), 2);
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(12);
        float health = player.getHealth();
        player.attack(zombie);
        // Mask 2 heals the wearer 1 health on each hit they land.
        assertEquals(health + 1, player.getHealth());
        assertTrue(tooltip(helmet).contains("mask.2"));
    }

    @Test
    void voidBloodCraftsVoidtouchedSelfMendingArmour() {
        var player = player();
        var recipes = level().getRecipeManager();
        ItemStack blood = stack("void_blood");
        // A helmet with two bloods in a three-wide grid makes nothing; only one piece with one
        // blood crafts.
        assertTrue(recipes.craft(player, CraftingInput.of(3, 1, List.of(stack("shadow_fortress_helmet"), blood, blood))).isEmpty());
        ItemStack armour = recipes.craft(player, CraftingInput.of(2, 1, List.of(stack("shadow_fortress_helmet"), blood)));
        assertTrue(armour.get(TMComponents.VOIDTOUCHED));
        armour.setDamageValue(3);
        player.getInventory().setItem(4, armour);
        tick(player, 20);
        // Voidtouched armour mends one point every twenty ticks while it sits in the inventory,
        // going from 3 to 2.
        assertEquals(2, armour.getDamageValue());
        assertTrue(tooltip(armour).contains(lang("text.voidtouched")));
    }
}
