package com.fendaza.taintedmagic;

import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.registry.TMComponents;
import com.fendaza.taintedmagic.registry.TMWands;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.api.warp.WarpHelper;
import com.leclowndu93150.thaumaturge.api.warp.WarpType;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;
import com.leclowndu93150.thaumaturge.registry.TTDataComponents;

import java.util.List;
import java.util.Map;

import net.minecraft.locale.Language;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.CraftingInput;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class GearTest {
    private static String lang(String key) {
        return Language.getInstance().getOrDefault(key);
    }

    @Test
    void sashSpeedsAndLiftsWhileOnAndSneakUseTogglesIt_ringKeepsNightVision() {
        var player = Host.player();
        ItemStack sash = Host.stack("voidwalker_sash");
        player.setShiftKeyDown(true);
        Host.use(player, sash);
        assertEquals(1, sash.get(TMComponents.MODE));
        assertEquals(lang("text.sash.speed.off"), player.messages().get(0).getString());
        assertTrue(Host.text(sash.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)).contains(lang("text.sash.speed.off")));
        var curios = CuriosApi.getCuriosInventory(player).orElseThrow();
        curios.setEquippedCurio("belt", 0, sash);
        curios.setEquippedCurio("ring", 0, Host.stack("lumos_ring"));
        player.tick();
        assertEquals(0.1, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
        Host.use(player, sash);
        player.setShiftKeyDown(false);
        player.tick();
        assertEquals(0.115, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        player.jumpFromGround();
        assertEquals(0.42 * 1.05, player.getDeltaMovement().y, 1e-9);
    }

    @Test
    void gogglesAndArmourDiscountVisAddWarpAndVoidPiecesMend() {
        var player = Host.player();
        player.setItemSlot(EquipmentSlot.HEAD, Host.stack("voidmetal_goggles"));
        ItemStack chest = Host.stack("void_fortress_chestplate");
        chest.setDamageValue(5);
        player.setItemSlot(EquipmentSlot.CHEST, chest);
        assertEquals(5 + 3, WarpHelper.getWarp(player).get(WarpType.NORMAL));
        ItemStack wand = Host.wand(TMWands.WARPWOOD.get());
        assertTrue(WandVisHelper.payCosts(wand, player, Map.of(TTAspects.AER, 100), true, false));
        assertEquals(25_000 - 48, WandVisHelper.getVis(wand, TTAspects.AER));
        Host.tick(player, 20);
        assertEquals(4, chest.getDamageValue());
    }

    @Test
    void voidwalkerBootsSpeedStepJumpAndBreakFalls() {
        var player = Host.player();
        player.setItemSlot(EquipmentSlot.FEET, Host.stack("voidwalker_boots"));
        player.fallDistance = 10;
        player.tick();
        assertEquals(0.12, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(1.1, player.getAttributeValue(Attributes.STEP_HEIGHT), 1e-9);
        assertEquals(1, player.fallDistance);
        player.jumpFromGround();
        assertEquals(0.42 * 1.25, player.getDeltaMovement().y, 1e-9);
    }

    @Test
    void fortressMasksWitherAttackersAndHealOnHits() {
        var player = Host.player();
        var zombie = Host.spawn(EntityType.ZOMBIE, player, 1);
        ItemStack helmet = Host.stack("shadow_fortress_helmet");
        helmet.set(TTDataComponents.FORTRESS_MASK.get(), 1);
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        player.hurt(player.damageSources().mobAttack(zombie), 10);
        assertTrue(zombie.hasEffect(MobEffects.WITHER));
        helmet.set(TTDataComponents.FORTRESS_MASK.get(), 2);
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(12);
        float health = player.getHealth();
        player.attack(zombie);
        assertEquals(health + 1, player.getHealth());
        assertTrue(Host.text(helmet.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)).contains("mask.2"));
    }

    @Test
    void flyteCharmLetsTheCarrierFlyOnAer() {
        var player = Host.player();
        ItemStack wand = Host.wand(TMWands.WARPWOOD.get());
        player.getInventory().setItem(1, wand);
        player.getInventory().setItem(2, Host.stack("flyte_charm"));
        player.tick();
        assertTrue(player.getAbilities().mayfly);
        player.getAbilities().flying = true;
        player.tick();
        assertEquals(25_000 - 10, WandVisHelper.getVis(wand, TTAspects.AER));
    }

    @Test
    void voidBloodCraftsVoidtouchedSelfMendingArmour() {
        var player = Host.player();
        var recipes = Host.level().getRecipeManager();
        ItemStack blood = Host.stack("void_blood");
        assertTrue(recipes.craft(player, CraftingInput.of(3, 1, List.of(Host.stack("shadow_fortress_helmet"), blood, blood))).isEmpty());
        ItemStack armour = recipes.craft(player, CraftingInput.of(2, 1, List.of(Host.stack("shadow_fortress_helmet"), blood)));
        assertTrue(armour.get(TMComponents.VOIDTOUCHED));
        armour.setDamageValue(3);
        player.getInventory().setItem(4, armour);
        Host.tick(player, 20);
        assertEquals(2, armour.getDamageValue());
        assertTrue(Host.text(armour.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)).contains(lang("text.voidtouched")));
    }
}
