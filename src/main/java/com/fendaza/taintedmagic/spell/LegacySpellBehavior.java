/*
 * Runs the effect of a legacy focus kind when a spell is cast on the server. The record holds only
 * the focus kind. execute reads the caster, the server level and named integer settings from the
 * cast context, then switches on the kind to place a light block, start a shockwave, launch
 * projectiles or summon a swarm. Kinds without a branch do nothing. The behavior type is looked up
 * in the per-kind table in TMSpells.
 */
package com.fendaza.taintedmagic.spell;

import com.leclowndu93150.thaumaturge.api.spell.behavior.SpellBehavior;
import com.leclowndu93150.thaumaturge.api.spell.behavior.SpellBehaviorType;
import com.leclowndu93150.thaumaturge.api.spell.cast.CastContext;
import com.leclowndu93150.thaumaturge.api.spell.cast.SpellTarget;
import com.leclowndu93150.thaumaturge.api.warp.WarpHelper;
import com.leclowndu93150.thaumaturge.api.warp.WarpType;
import com.leclowndu93150.thaumaturge.content.spell.engine.SpellBlockAccess;
import com.leclowndu93150.thaumaturge.registry.TTEntities;
import com.leclowndu93150.thaumaturge.registry.TTMobEffects;
import com.fendaza.taintedmagic.entity.MagicProjectile;
import com.fendaza.taintedmagic.item.LegacyFocusItem;
import com.fendaza.taintedmagic.registry.Content;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public record LegacySpellBehavior(LegacyFocusItem.Kind kind) implements SpellBehavior {
    @Override
    public SpellBehaviorType<?> type() {
        return TMSpells.type(kind);
    }

    @Override
    public int maxChildren() {
        // Returning zero means this effect takes no child spell parts.
        return 0;
    }

    @Override
    public void execute(CastContext context, List<SpellTarget> targets) {
        LivingEntity caster = context.caster();
        // Without a caster there is no view direction, position or owner to use, so the cast does
        // nothing.
        if (caster == null) {
            return;
        }
        ServerLevel level = context.level();
        // A negative power setting is clamped to zero, so power-scaled values never fall below
        // their base amounts.
        int power = Math.max(0, context.setting("power"));
        switch (kind) {
            case LUMOS -> {
                // Ray-traces up to 16 blocks along the caster's view, ignoring fluids; entity and
                // miss results end the cast.
                var hit = caster.pick(16.0D, 1.0F, false);
                if (!(hit instanceof BlockHitResult result) || hit.getType() != HitResult.Type.BLOCK) {
                    return;
                }
                // The light goes into the block next to the face that was hit, not into the hit
                // block itself.
                BlockPos pos = result.getBlockPos().relative(result.getDirection());
                // Placement needs a replaceable block inside the world border that the spell
                // block-access check allows; any failure cancels silently.
                if (!level.getBlockState(pos).canBeReplaced() || !level.getWorldBorder().isWithinBounds(pos)
                        || !SpellBlockAccess.mayPlace(context, pos)) {
                    return;
                }
                level.setBlock(pos, Content.LUMOS.get().defaultBlockState(), Block.UPDATE_ALL);
                level.sendParticles(ParticleTypes.END_ROD, pos.getX() + 0.5D, pos.getY() + 0.5D,
                        pos.getZ() + 0.5D, 12, 0.2D, 0.2D, 0.2D, 0.02D);
            }
            case SHOCKWAVE -> Combat.focusShockwave(level, caster, context.setting("enlarge"), power);
            case VIS_SHARD, DARK_MATTER -> {
                // Diffusion only applies to dark matter; a vis shard ignores that setting.
                boolean diffusion = kind == LegacyFocusItem.Kind.DARK_MATTER && context.setting("diffusion") > 0;
                EntityType<MagicProjectile> type = kind == LegacyFocusItem.Kind.VIS_SHARD
                        ? TMSpells.HOMING_SHARD.get()
                        : diffusion ? TMSpells.DIFFUSION.get() : TMSpells.DARK_MATTER.get();
                // Searches for a living entity within 32 blocks to hand to each projectile; when
                // none is found the projectiles get no target.
                LivingEntity target = Combat.pointed(caster, 32.0D);
                // Diffusion fires a spread of weaker projectiles scaled by the cast duration
                int ticks = diffusion ? Math.max(1, Math.round(context.power() / 1.2F * 20.0F)) : 1;
                // Example: power 1 and a context power of 0.6 give round(0.6 / 1.2 * 20) = 10
                // ticks and (2 + 1) * 10 = 30 projectiles; without diffusion exactly one is fired.
                int count = diffusion ? (2 + power) * ticks : 1;
                for (int index = 0; index < count; index++) {
                    MagicProjectile projectile = new MagicProjectile(type, level);
                    projectile.setOwner(caster);
                    projectile.setPos(caster.getEyePosition().add(caster.getLookAngle().scale(0.5D)));
                    // The first value is 2 + 0.5 per power for a vis shard, 16 + power for dark
                    // matter and 12 + power for diffusion, so power 2 gives 3.0, 18 or 14; the two
                    // flags come from the persistent and corrosive settings.
                    projectile.configure(
                            kind == LegacyFocusItem.Kind.VIS_SHARD
                                    ? 2.0F + power * 0.5F
                                    : (diffusion ? 12 : 16) + power,
                            context.setting("persistent") > 0,
                            context.setting("corrosive") > 0);
                    // Diffusion projectiles use a fixed radius of 1; the other kinds get 1.5 plus
                    // 0.5 per enlarge level.
                    projectile.setBlastRadius(diffusion ? 1.0D : 1.5D + context.setting("enlarge") * 0.5D);
                    if (target != null) {
                        projectile.setTarget(target);
                    }
                    // Vis shards fly at velocity 0.5 with inaccuracy 30. Diffusion uses inaccuracy
                    // 9, or 12 plus the enlarge level when enlarged. Plain dark matter flies at
                    // velocity 1 with no inaccuracy.
                    projectile.shootFromRotation(caster, caster.getXRot(), caster.getYRot(), 0.0F,
                            kind == LegacyFocusItem.Kind.VIS_SHARD ? 0.5F : 1.0F,
                            diffusion ? (context.setting("enlarge") > 0 ? 12 + context.setting("enlarge") : 9)
                                    : kind == LegacyFocusItem.Kind.VIS_SHARD ? 30.0F : 0.0F);
                    level.addFreshEntity(projectile);
                }
                // The sound plays once per cast, however many projectiles were spawned.
                level.playSound(null, caster.blockPosition(), Content.SHARD_SOUND.get(),
                        SoundSource.PLAYERS, 0.6F, 1.0F);
                // Unless the sanity setting is on, a dark matter cast by a player has a 1 in 20
                // chance to add one point of normal warp.
                if (kind == LegacyFocusItem.Kind.DARK_MATTER && context.setting("sanity") == 0
                        && caster instanceof ServerPlayer player && level.random.nextInt(20) == 0) {
                    WarpHelper.addWarp(player, 1, WarpType.NORMAL);
                }
            }
            case TAINT_SWARM -> {
                // The swarm needs a target, so when nothing is found within 32 blocks the cast
                // does nothing.
                LivingEntity target = Combat.pointed(caster, 32.0D);
                if (target == null) {
                    return;
                }
                var swarm = TTEntities.TAINT_SWARM.get().create(level);
                // If the entity type fails to create an instance, nothing spawns and the flux
                // taint roll below is skipped.
                if (swarm == null) {
                    return;
                }
                swarm.setPos(caster.getEyePosition().add(caster.getLookAngle().scale(0.5D)));
                swarm.setSummoned(true);
                swarm.setDamBonus(power);
                swarm.setTarget(target);
                // Checks that the swarm has an attack damage attribute before fixing its base
                // value at 5.
                if (swarm.getAttribute(Attributes.ATTACK_DAMAGE) != null) {
                    swarm.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(5.0D);
                }
                // Records the caster's UUID in the swarm's persistent data under a mod-specific
                // key.
                swarm.getPersistentData().putUUID("taintedmagic_owner", caster.getUUID());
                level.addFreshEntity(swarm);
                // Unless the antibody setting is on, each swarm cast has a 1 in 3 chance to give
                // the caster flux taint for 40 ticks at amplifier 2.
                if (context.setting("antibody") == 0 && level.random.nextInt(3) == 0) {
                    caster.addEffect(new MobEffectInstance(TTMobEffects.FLUX_TAINT, 40, 2));
                }
            }
            default -> {
            }
        }
    }
}
