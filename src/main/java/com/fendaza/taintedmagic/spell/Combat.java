/*
 * Holds the targeting rules and area knockbacks for combat spells. mayAffect is the one filter
 * used by the crosshair search in pointed and by both shockwave sweeps, so any change there
 * affects all three. Each shockwave gathers living entities in a cube around the caster and keeps
 * those the caster can see within spherical distance. It then hurts and pushes them, spawns gust
 * particles and plays the shockwave sound.
 */
package com.fendaza.taintedmagic.spell;

import com.fendaza.taintedmagic.registry.Content;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Shared combat-spell helpers: skip-filters, single-target pointing and the
 * knockback shockwaves.
 */
public final class Combat {
    private Combat() {
    }

    /** Skip-filter: never the caster, never allies/pets/creative peers/spectators. */
    public static boolean mayAffect(LivingEntity caster, Entity target) {
        // Rejects the caster, dead entities, allies and spectators before any player-specific
        // checks.
        if (target == caster || !target.isAlive() || caster.isAlliedTo(target) || target.isSpectator()) {
            return false;
        }
        if (target instanceof Player p) {
            // Creative players are never hit, and a player caster must also pass the PvP check.
            if (p.getAbilities().instabuild) return false;
            if (caster instanceof Player cp && !cp.canHarmPlayer(p)) return false;
        }
        // Tamed animals are spared only when this caster owns them, so other owners' pets remain
        // targets.
        return !(target instanceof TamableAnimal pet) || !pet.isOwnedBy(caster);
    }

    /** The living entity under the crosshair within {@code reach}, or null. */
    public static LivingEntity pointed(LivingEntity caster, double reach) {
        Vec3 eye = caster.getEyePosition();
        Vec3 end = eye.add(caster.getLookAngle().scale(reach));
        BlockHitResult block = caster.level().clip(new ClipContext(eye, end,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
        // Caps the entity search at the first solid block, so nothing behind a wall is picked.
        // With no block hit, the clip ends at the reach point and the cap is reach squared.
        double maxSq = eye.distanceToSqr(block.getLocation());
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(caster, eye, end,
                caster.getBoundingBox().expandTowards(caster.getLookAngle().scale(reach)).inflate(1.0),
                e -> e instanceof LivingEntity && mayAffect(caster, e), maxSq);
        return hit != null && hit.getEntity() instanceof LivingEntity living ? living : null;
    }

    /** Focus shockwave: pushes visible targets outward; enlarge widens the reach,
     * potency hurts nearby targets harder and raises the launch. */
    public static void focusShockwave(ServerLevel level, LivingEntity caster, int enlarge, int potency) {
        // A negative enlarge is clamped, so the radius never drops below 15.
        double radius = 15 + Math.max(0, enlarge);
        var box = caster.getBoundingBox().inflate(radius);
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, box,
                c -> mayAffect(caster, c) && caster.hasLineOfSight(c))) {
            double d = e.distanceTo(caster);
            // The query box is a cube, and this drops its corners to keep a sphere.
            if (d > radius) continue;
            // Only targets within 7 blocks take damage. For example, potency 2 deals 4 damage and
            // launches the target 7 horizontally and 1.7 up.
            if (d < 7) {
                e.hurt(level.damageSources().indirectMagic(caster, caster), 2 + potency);
            }
            // The y component is zeroed before normalising, so the direction is horizontal and all
            // of the lift comes from the fixed vertical term.
            Vec3 dir = e.position().subtract(caster.position()).multiply(1, 0, 1).normalize().scale(5 + potency);
            e.push(dir.x, 1.5 + 0.1 * potency, dir.z);
            // Flags the entity so its new velocity is sent to clients.
            e.hurtMarked = true;
        }
        level.sendParticles(ParticleTypes.GUST,
                caster.getX(), caster.getY() + 1, caster.getZ(), 30, radius / 2, 0.3, radius / 2, 0.1);
        level.playSound(null, caster.blockPosition(),
                Content.SHOCKWAVE_SOUND.get(),
                SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /** Shockwave: every visible entity inside a {@code radius} sphere takes {@code damage}
     * and is knocked radially outward. */
    public static void shockwave(ServerLevel level, LivingEntity caster, double radius, float damage) {
        var box = caster.getBoundingBox().inflate(radius);
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, box,
                c -> mayAffect(caster, c) && caster.hasLineOfSight(c))) {
            double d = e.distanceTo(caster);
            if (d > radius) continue;
            e.hurt(level.damageSources().indirectMagic(caster, caster), damage);
            Vec3 push = e.position().subtract(caster.position()).normalize()
                    .scale(1.8 * (1 - d / (radius + 1)));
            // The lift is always 0.4, whatever the height of the direction vector.
            e.push(push.x, 0.4, push.z);
            e.hurtMarked = true;
        }
        level.sendParticles(ParticleTypes.GUST,
                caster.getX(), caster.getY() + 1, caster.getZ(), 30, radius / 2, 0.3, radius / 2, 0.1);
        level.playSound(null, caster.blockPosition(),
                Content.SHOCKWAVE_SOUND.get(),
                SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
