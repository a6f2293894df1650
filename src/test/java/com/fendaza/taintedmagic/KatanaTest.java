package com.fendaza.taintedmagic;

import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.registry.TMComponents;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class KatanaTest {
    @Test
    void katanaHitsByMetalAndInscriptionAndReleasesAShockwaveAfterTwentyTicks() {
        var player = Host.player();
        var zombie = Host.spawn(EntityType.ZOMBIE, player, 3);
        ItemStack katana = Host.stack("voidmetal_fortress_blade");
        katana.set(TMComponents.INSCRIPTION, 1);
        Host.use(player, katana);
        player.attack(zombie);
        assertTrue(zombie.hasEffect(MobEffects.WEAKNESS) && zombie.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertFalse(zombie.hasEffect(MobEffects.HUNGER));
        zombie.setHealth(20);

        Host.tick(player, 19);
        player.releaseUsingItem();
        assertEquals(20, zombie.getHealth());
        Host.use(player, katana);
        Host.tick(player, 20);
        player.releaseUsingItem();
        assertEquals(20 - 17.5F * 0.25F, zombie.getHealth());
        assertEquals(1.5, zombie.getDeltaMovement().y);
        assertTrue(player.getCooldowns().isOnCooldown(katana.getItem()));
        assertTrue(Host.text(katana.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL))
                .contains(Language.getInstance().getOrDefault("text.katana.inscription.1")));
    }

    @Test
    void uninscribedReleaseIsAChargedStrikeWithoutCooldown() {
        var player = Host.player();
        var zombie = Host.spawn(EntityType.ZOMBIE, player, 2);
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
        zombie.setHealth(100);
        ItemStack katana = Host.stack("thaumium_fortress_blade");
        Host.use(player, katana);
        Host.tick(player, 20);
        player.releaseUsingItem();
        float lost = 100 - zombie.getHealth();
        assertTrue(lost == 14.25F * 1.5F || lost == 14.25F * 2.5F, "lost " + lost);
        assertTrue(zombie.getLastDamageSource().is(ResourceKey.create(Registries.DAMAGE_TYPE, TaintedMagic.id("charged_strike"))));
        assertFalse(player.getCooldowns().isOnCooldown(katana.getItem()));
    }
}
