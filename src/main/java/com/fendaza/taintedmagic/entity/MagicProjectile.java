/*
 * A spell projectile whose behaviour is chosen by its entity type: fire orb, homing shard,
 * diffusion, or any other type. The caster sets damage, flags, blast radius and target through the
 * setters before launch, and these values are saved to and read from NBT. On the server, tick
 * enforces lifetime, retargets and steers shards, and emits particles; vanilla movement then runs,
 * and afterwards shard and diffusion speed decays. On impact, fire orbs explode, shards bounce off
 * solid blocks and strike a single entity, and other types splash visible nearby entities with
 * weakness and, if corrosive, wither. Combat.mayAffect with the owning caster gates collisions,
 * direct hits and splash victims.
 */
package com.fendaza.taintedmagic.entity;

import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.spell.Combat;
import com.fendaza.taintedmagic.spell.TMSpells;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class MagicProjectile extends ThrowableItemProjectile {
    /**
     * Stored as a UUID and resolved every tick; targetType records the original victim's kind so a
     * persistent shard can pick a replacement of the same kind.
     */
    private UUID target;
    private float damage = 5.0F;
    private boolean persistent;
    private boolean corrosive;
    private double blastRadius = 1.5D;
    private ResourceLocation targetType;
    /**
     * Captured before super.tick runs, so a bounce in onHitBlock can use the velocity the shard
     * had on arrival.
     */
    private Vec3 incoming = Vec3.ZERO;

    public MagicProjectile(EntityType<? extends MagicProjectile> type, Level level) {
        super(type, level);
        // Only fire orbs fall, using the 0.01 supplied by getDefaultGravity.
        setNoGravity(type != TMSpells.FIRE_ORB.get());
    }

    public void configure(float damage, boolean persistent, boolean corrosive) {
        this.damage = damage;
        this.persistent = persistent;
        this.corrosive = corrosive;
    }

    public void setBlastRadius(double blastRadius) {
        // Clamped to 0..4, e.g. 6.0 becomes 4.0 and -1.0 becomes 0.0.
        this.blastRadius = Math.max(0.0D, Math.min(4.0D, blastRadius));
    }

    public void setTarget(LivingEntity entity) {
        target = entity.getUUID();
        targetType = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
    }

    private boolean shard() { return getType() == TMSpells.HOMING_SHARD.get(); }

    private boolean diffusion() { return getType() == TMSpells.DIFFUSION.get(); }

    private boolean fire() { return getType() == TMSpells.FIRE_ORB.get(); }

    @Override
    protected Item getDefaultItem() {
        // Every type except the shard, fire orbs and diffusion included, shows the dark matter
        // focus item.
        return Content.item(shard() ? "warped_shard" : "focus_dark_matter");
    }

    @Override
    protected double getDefaultGravity() {
        return fire() ? 0.01D : 0.0D;
    }

    @Override
    public void tick() {
        if (level() instanceof ServerLevel server) {
            // Lifetime is 500 ticks for fire orbs and 300 for the rest, while diffusion ends at
            // 20; && binds tighter than ||.
            if (tickCount > (fire() ? 500 : 300) || diffusion() && tickCount >= 20) {
                discard();
                return;
            }

            if (getOwner() instanceof LivingEntity caster) {
                // Null when the target entity is unloaded, gone, or not living.
                LivingEntity victim = target == null ? null : server.getEntity(target) instanceof LivingEntity v ? v : null;
                // Only persistent shards retarget, and only once the victim is missing, dead, or
                // more than sqrt(1250), about 35.4 blocks, away.
                if ((victim == null || !victim.isAlive() || distanceToSqr(victim) > 1250.0D) && shard() && persistent) {
                    // Candidates lie within 16 blocks, share the original target's type, may be
                    // affected and are in line of sight, and the nearest is chosen; with no
                    // targetType nothing matches.
                    victim = server.getEntitiesOfClass(
                                    LivingEntity.class,
                                    getBoundingBox().inflate(16.0D),
                                    e -> Combat.mayAffect(caster, e) && BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())
                                            .equals(targetType) && visible(e))
                            .stream()
                            .min(Comparator.comparingDouble(this::distanceToSqr))
                            .orElse(null);
                    if (victim != null) {
                        target = victim.getUUID();
                    }
                }

                // Every 10 ticks velocity is reset to a unit vector toward the victim's centre,
                // i.e. 1 block per tick, which the per-tick decay then wears down.
                if (victim != null && Combat.mayAffect(caster, victim) && shard() && tickCount % 10 == 0) {
                    setDeltaMovement(victim.getBoundingBox().getCenter().subtract(position()).normalize());
                }
            }

            server.sendParticles(
                    fire() ? ParticleTypes.FLAME : shard() ? ParticleTypes.ENCHANT : ParticleTypes.SMOKE,
                    getX(), getY(), getZ(),
                    diffusion() ? 1 : 2, 0.05D, 0.05D, 0.05D, 0.01D
            );
        }

        incoming = getDeltaMovement();
        super.tick();

        if (shard()) {
            // After 10 ticks a shard keeps about 0.218 of its steered speed; a diffusion bolt
            // keeps about 0.44 over its 20 tick life.
            setDeltaMovement(getDeltaMovement().scale(0.8585858585858586D));
        } else if (diffusion()) {
            setDeltaMovement(getDeltaMovement().scale(0.9595959595959596D));
        }
    }

    private void hit(LivingEntity victim, LivingEntity caster, float amount) {
        if (!Combat.mayAffect(caster, victim)) {
            return;
        }

        victim.hurt(level().damageSources().indirectMagic(this, caster), amount);
        if (!shard()) {
            // Weakness II lasts 40 ticks for diffusion and 160 for the remaining non-shard types;
            // wither uses the same length and level.
            int duration = diffusion() ? 40 : 160;
            victim.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, duration, 1));
            if (corrosive) {
                victim.addEffect(new MobEffectInstance(MobEffects.WITHER, duration, 1));
            }
        }
    }

    private boolean visible(LivingEntity target) {
        // Visible only if a ray from the projectile to the target's eyes meets no block collider;
        // fluids are ignored.
        return level().clip(new ClipContext(position(), target.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
                .getType() == HitResult.Type.MISS;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (level().isClientSide || !(getOwner() instanceof LivingEntity caster)) {
            return;
        }

        if (!(result.getEntity() instanceof LivingEntity victim)) {
            return;
        }

        if (fire()) {
            // Fire orbs use the fireball damage type, with the projectile as the direct source and
            // the caster as the cause, and skip hit(), so they apply no effects.
            victim.hurt(new DamageSource(level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.FIREBALL), this, caster), damage);
            explode();
            return;
        }

        hit(victim, caster, damage);
        // A shard damages only the entity it struck; the other types also splash around it.
        if (!shard()) {
            blast(caster, victim);
        }
        discard();
    }

    private void explode() {
        // Explosion power is damage / 1.5, so 6 damage gives 4, with no fire and no block
        // interaction.
        level().explode(this, getX(), getY(), getZ(), damage / 1.5F, false, Level.ExplosionInteraction.NONE);
        discard();
    }

    private void blast(LivingEntity caster, LivingEntity direct) {
        // The directly struck entity is excluded so it is not hit twice; on block hits direct is
        // null and nobody is excluded.
        for (LivingEntity victim : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(blastRadius), entity -> entity != direct && Combat.mayAffect(caster, entity) && visible(entity))) {
            hit(victim, caster, damage);
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        if (level().isClientSide) {
            return;
        }

        if (fire()) {
            // Moves to the impact point so the explosion is centred there.
            setPos(result.getLocation());
            explode();
            return;
        }

        if (shard()) {
            BlockState state = level().getBlockState(result.getBlockPos());
            // Shards pass through leaves, replaceable blocks and cobwebs without bouncing or being
            // discarded.
            if (state.is(BlockTags.LEAVES) || state.is(BlockTags.REPLACEABLE) || state.is(Blocks.COBWEB)) {
                return;
            }

            // Bounce: reflect the pre-tick velocity off the hit face and lose some speed
            Vec3 normal = Vec3.atLowerCornerOf(result.getDirection().getNormal());
            // The small offset along the face normal keeps the shard from touching the same face
            // again on the next tick.
            setPos(result.getLocation().add(normal.scale(0.06D)));
            // Example: incoming (0.5, -1, 0) off a top face with normal (0, 1, 0) has dot -1,
            // reflects to (0.5, 1, 0) and scales to (0.4, 0.8, 0).
            setDeltaMovement(incoming.subtract(normal.scale(2.0D * incoming.dot(normal))).scale(0.80D));
            return;
        }

        // Other types splash around the impact when the owner is living and are discarded in every
        // case.
        if (getOwner() instanceof LivingEntity caster) {
            blast(caster, null);
        }
        discard();
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Entities the caster may not affect are not collided with, so the projectile passes
        // through them.
        return super.canHitEntity(entity) && getOwner() instanceof LivingEntity caster && Combat.mayAffect(caster, entity);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putFloat("Damage", damage);
        tag.putDouble("BlastRadius", blastRadius);
        tag.putBoolean("Persistent", persistent);
        tag.putBoolean("Corrosive", corrosive);
        if (target != null) {
            tag.putUUID("Target", target);
        }
        if (targetType != null) {
            tag.putString("TargetType", targetType.toString());
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing Damage reads as 0; the BlastRadius default matches the field's initial 1.5.
        damage = tag.getFloat("Damage");
        blastRadius = tag.contains("BlastRadius") ? tag.getDouble("BlastRadius") : 1.5D;
        persistent = tag.getBoolean("Persistent");
        corrosive = tag.getBoolean("Corrosive");
        target = tag.hasUUID("Target") ? tag.getUUID("Target") : null;
        // A string that fails to parse leaves targetType null, and then retargeting finds no
        // candidates.
        targetType = ResourceLocation.tryParse(tag.getString("TargetType"));
    }
}
