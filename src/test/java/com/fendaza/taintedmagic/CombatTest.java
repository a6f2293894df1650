/*
 * The katana and projectile spells are checked through their effects on zombies. The katana part
 * covers on-hit effects by metal, a charged release that needs twenty ticks, and whether an
 * inscription adds a cooldown. The projectile part uses shoot, which fires a MagicProjectile from
 * the owner's eye at one block per tick along +z, towards mobs that spawn puts further along z.
 */
package com.fendaza.taintedmagic;

import static com.fendaza.taintedmagic.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.entity.*;
import com.fendaza.taintedmagic.registry.*;
import com.fendaza.taintedmagic.spell.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;

class CombatTest {
    @Test
    void katanaHitsByMetalAndInscriptionAndReleasesAShockwaveAfterTwentyTicks() {
        var player = player();
        var zombie = spawn(EntityType.ZOMBIE, player, 3);
        ItemStack katana = stack("voidmetal_fortress_blade");
        // Inscription 1 is the variant that makes the release a shockwave with a cooldown.
        katana.set(TMComponents.INSCRIPTION, 1);
        use(player, katana);
        player.attack(zombie);
        // A voidmetal hit applies weakness and slowness but not hunger.
        assertTrue(zombie.hasEffect(MobEffects.WEAKNESS) && zombie.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertFalse(zombie.hasEffect(MobEffects.HUNGER));
        zombie.setHealth(20);

        // Nineteen ticks of charge are one short, so the release must do no damage.
        tick(player, 19);
        player.releaseUsingItem();
        assertEquals(20, zombie.getHealth());
        use(player, katana);
        tick(player, 20);
        player.releaseUsingItem();
        // After twenty ticks the shockwave deals 17.5 × 0.25 = 4.375, leaving 15.625 health, and
        // launches the zombie upward at 1.5.
        assertEquals(20 - 17.5F * 0.25F, zombie.getHealth());
        assertEquals(1.5, zombie.getDeltaMovement().y);
        assertTrue(player.getCooldowns().isOnCooldown(katana.getItem()));
        assertTrue(tooltip(katana)
                .contains(lang("text.katana.inscription.1")));
    }

    @Test
    void uninscribedReleaseIsAChargedStrikeWithoutCooldown() {
        var player = player();
        var zombie = spawn(EntityType.ZOMBIE, player, 2);
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
        zombie.setHealth(100);
        ItemStack katana = stack("thaumium_fortress_blade");
        use(player, katana);
        tick(player, 20);
        player.releaseUsingItem();
        float lost = 100 - zombie.getHealth();
        // The thaumium strike deals 14.25 times either 1.5 or 2.5, that is 21.375 or 35.625 out of
        // 100 health; either result is accepted.
        assertTrue(lost == 14.25F * 1.5F || lost == 14.25F * 2.5F, "lost " + lost);
        assertTrue(zombie.getLastDamageSource().is(ResourceKey.create(Registries.DAMAGE_TYPE, TaintedMagic.id("charged_strike"))));
        // Without an inscription the release leaves the katana free of cooldown.
        assertFalse(player.getCooldowns().isOnCooldown(katana.getItem()));
    }

    private static MagicProjectile shoot(EntityType<MagicProjectile> type, ServerPlayer owner, float damage) {
        // The projectile is added at the owner's spot first and then moved to eye height, so it
        // flies level along z.
        var projectile = place(new MagicProjectile(type, level()), owner, 0);
        projectile.setOwner(owner);
        projectile.configure(damage, false, false);
        projectile.setPos(owner.getEyePosition());
        projectile.setDeltaMovement(0, 0, 1);
        return projectile;
    }

    private static Mob beside(Mob target) {
        // The neighbour is spawned on the target and then shifted one block along x, close enough
        // to be caught by an area effect.
        var neighbour = spawn(EntityType.ZOMBIE, target, 0);
        neighbour.setPos(target.getX() + 1, target.getY(), target.getZ());
        return neighbour;
    }

    @Test
    void darkMatterHurtsWeakensAndBlastsTheMobsAround_fireOrbExplodes() {
        var player = player();
        var target = spawn(EntityType.ZOMBIE, player, 4);
        var neighbour = beside(target);
        // The target stands 4 blocks away, so five ticks at one block per tick reach it; 16 damage
        // takes a 20-health zombie to 4, and the neighbour loses the same amount from the blast.
        tick(shoot(TMSpells.DARK_MATTER.get(), player, 16), 5);
        assertEquals(4, target.getHealth());
        assertTrue(target.hasEffect(MobEffects.WEAKNESS));
        assertEquals(4, neighbour.getHealth());
        target.setHealth(20);
        var orb = shoot(TMSpells.FIRE_ORB.get(), player, 3);
        tick(orb, 5);
        assertTrue(orb.isRemoved() && neighbour.getLastDamageSource().is(DamageTypes.EXPLOSION));
        // The fire orb is set to 3 damage, yet the target loses more than 3, which shows the
        // explosion adds damage on top of the hit.
        assertTrue(target.getHealth() < 20 - 3);
    }

    @Test
    void shardBouncesOffBlocksAndExpires() {
        var player = player();
        // The stone sits three blocks ahead at eye level, so the shard meets it within four ticks.
        level().setBlock(player.blockPosition().offset(0, 1, 3), Blocks.STONE.defaultBlockState(), 3);
        var shard = shoot(TMSpells.HOMING_SHARD.get(), player, 2);
        tick(shard, 4);
        assertFalse(shard.isRemoved());
        // A negative z velocity with z still below 3 means the shard bounced back instead of
        // passing through or vanishing.
        assertTrue(shard.getDeltaMovement().z < 0);
        assertTrue(shard.getZ() < 3);
        // The tick helper stops once the shard is removed, so 300 ticks is only an upper bound on
        // its lifetime.
        tick(shard, 300);
        assertTrue(shard.isRemoved());
    }
}
