package com.fendaza.taintedmagic;

import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.entity.MagicProjectile;
import com.fendaza.taintedmagic.spell.TMSpells;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ProjectileTest {
    private static MagicProjectile shoot(EntityType<MagicProjectile> type, ServerPlayer owner, float damage) {
        var projectile = Host.place(new MagicProjectile(type, Host.level()), owner, 0);
        projectile.setOwner(owner);
        projectile.configure(damage, false, false);
        projectile.setPos(owner.getEyePosition());
        projectile.setDeltaMovement(0, 0, 1);
        return projectile;
    }

    private static Monster beside(Monster target) {
        var neighbour = Host.spawn(EntityType.ZOMBIE, target, 0);
        neighbour.setPos(target.getX() + 1, target.getY(), target.getZ());
        return neighbour;
    }

    @Test
    void darkMatterHurtsWeakensAndBlastsTheMobsAround() {
        var player = Host.player();
        var target = Host.spawn(EntityType.ZOMBIE, player, 4);
        var neighbour = beside(target);
        var orb = shoot(TMSpells.DARK_MATTER.get(), player, 16);
        Host.tick(orb, 5);
        assertTrue(orb.isRemoved());
        assertEquals(4, target.getHealth());
        assertTrue(target.hasEffect(MobEffects.WEAKNESS));
        assertEquals(4, neighbour.getHealth());
    }

    @Test
    void fireOrbBurnsWhatItHitsAndExplodes() {
        var player = Host.player();
        var target = Host.spawn(EntityType.ZOMBIE, player, 4);
        var neighbour = beside(target);
        var orb = shoot(TMSpells.FIRE_ORB.get(), player, 3);
        Host.tick(orb, 5);
        assertTrue(orb.isRemoved());
        assertTrue(neighbour.getLastDamageSource().is(DamageTypes.EXPLOSION));
        assertTrue(target.getHealth() < 20 - 3);
    }

    @Test
    void shardBouncesOffBlocksAndExpires() {
        var player = Host.player();
        Host.level().setBlock(player.blockPosition().offset(0, 1, 3), Blocks.STONE.defaultBlockState(), 3);
        var shard = shoot(TMSpells.HOMING_SHARD.get(), player, 2);
        Host.tick(shard, 4);
        assertFalse(shard.isRemoved());
        assertTrue(shard.getDeltaMovement().z < 0);
        assertTrue(shard.getZ() < 3);
        Host.tick(shard, 300);
        assertTrue(shard.isRemoved());
    }
}
