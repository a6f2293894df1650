/*
 * A non-sword katana in three metal grades, selected by the index 0 to 2. The index sets its
 * attack attributes, its warp and the on-hit debuffs, and it scales every charged ability. An
 * optional inscription number adds a hit effect and chooses the ability. Holding use like a bow
 * for at least one second and releasing casts that ability on the server. A cooldown then blocks
 * both further casting and starting a new draw.
 */
package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.api.items.IWarpingGear;
import com.fendaza.taintedmagic.TaintedMagic;
import com.fendaza.taintedmagic.entity.MagicProjectile;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;
import com.fendaza.taintedmagic.spell.Combat;
import com.fendaza.taintedmagic.spell.TMSpells;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class KatanaItem extends Item implements IWarpingGear {

    /**
     * Metal grade index. Only 0, 1 and 2 are valid, because it indexes three-element damage
     * tables.
     */
    private final int metal;

    public KatanaItem(Properties properties, int metal) {
        // The base damage table {14.25, 17.5, 20.75} is indexed by metal, so any other value
        // throws ArrayIndexOutOfBoundsException here. The attribute damage passed on is 5 less
        // than the table value, for example 12.5 for metal 1.
        super(properties.rarity(Rarity.UNCOMMON).stacksTo(1).attributes(SwordItem.createAttributes(Tiers.NETHERITE, (float) (new double[] { 14.25, 17.5, 20.75 }[metal] - 5.0), -2.4F)));
        this.metal = metal;
    }

    public int metal() {
        return metal;
    }

    @Override
    public int warp(ItemStack stack, LivingEntity wearer) {
        // Metal 0 gives no warp and metal 1 gives 3. Every other value, in practice 2, gives 7.
        return metal == 0 ? 0 : metal == 1 ? 3 : 7;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity wielder) {
        // Effects are applied only on the server. The client still reports the hit as handled.
        if (target.level().isClientSide) {
            return true;
        }
        // Durations are in ticks. Grades 1 and up apply 3 s of Weakness, and grade 2 also adds 6 s
        // of Hunger.
        if (metal > 0) {
            target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60));
        }
        if (metal == 2) {
            target.addEffect(new MobEffectInstance(MobEffects.HUNGER, 120));
        }
        if (stack.has(TMComponents.INSCRIPTION)) {
            // Inscription 0 sets the target on fire for 3 s, 1 applies 7 s of Slowness and 2
            // applies 3 s of Wither. Any other value adds nothing.
            switch (stack.get(TMComponents.INSCRIPTION)) {
                case 0 -> target.igniteForSeconds(3.0F);
                case 1 -> target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 140));
                case 2 -> target.addEffect(new MobEffectInstance(MobEffects.WITHER, 60));
                default -> {}
            }
        }
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // During the cooldown the draw cannot even start, so releaseUsing's own cooldown check
        // only covers a cooldown begun mid-draw.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.fail(player.getItemInHand(hand));
        }
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // This long duration lets the draw be held freely. releaseUsing measures the time held as
        // 72000 minus the ticks remaining.
        return 72_000;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity living, int remaining) {
        if (!(living instanceof Player player) || !(level instanceof ServerLevel server)) {
            return;
        }
        // Releases held for under 20 ticks (1 s) do nothing and start no cooldown.
        if (72_000 - remaining < 20 || player.getCooldowns().isOnCooldown(this)) {
            return;
        }
        // Sneaking forces the charged strike with no cooldown, whatever the inscription.
        int inscription = player.isShiftKeyDown() ? -1 : stack.getOrDefault(TMComponents.INSCRIPTION, -1);
        if (inscription == 0) {
            Vec3 direction = player.getLookAngle();
            MagicProjectile fireball = new MagicProjectile(TMSpells.FIRE_ORB.get(), level);
            fireball.setOwner(player);
            // The orb's damage is the base times 0.375. Metal 0 gives 14.25 × 0.25 × 1.5 =
            // 5.34375.
            fireball.configure((float) (new double[] { 14.25, 17.5, 20.75 }[metal] * 0.25 * 1.5), false, false);
            // The orb spawns one block ahead of the eyes along the look vector, so it does not
            // start inside the player. It then moves 1.5 blocks per tick.
            fireball.setPos(player.getEyePosition().add(direction));
            fireball.setDeltaMovement(direction.scale(1.5));
            level.addFreshEntity(fireball);
        } else if (inscription == 1) {
            // The shockwave hits every living entity that Combat.mayAffect accepts inside the
            // player's box grown by 10 blocks. Each takes indirect magic damage of the base times
            // 0.25, for example 5.1875 for metal 2.
            for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(10.0), entity -> Combat.mayAffect(player, entity))) {
                target.hurt(level.damageSources().indirectMagic(player, player), (float) (new double[] { 14.25, 17.5, 20.75 }[metal] * 0.25));
                // The push is horizontal only, 5 units straight away from the player, plus a fixed
                // upward 1.5. A target at the same x/z normalizes to a zero vector and is only
                // lifted.
                Vec3 delta = target.position().subtract(player.position()).multiply(1.0, 0.0, 1.0).normalize().scale(5.0);
                target.push(delta.x, 1.5, delta.z);
                // Setting hurtMarked makes the server send the new velocity to the client.
                target.hurtMarked = true;
            }
            server.sendParticles(ParticleTypes.GUST, player.getX(), player.getY() + 1.0, player.getZ(), 30, 5.0, 0.3, 5.0, 0.1);
            // A null player means the sound also reaches the caster.
            level.playSound(null, player.blockPosition(), Content.SHOCKWAVE_SOUND.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        } else if (inscription == 2) {
            // This heals half of the missing health. With 20 max and 8 current health, the player
            // regains 6.
            player.heal((player.getMaxHealth() - player.getHealth()) * 0.5F);
            for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(5.0), entity -> Combat.mayAffect(player, entity))) {
                // Amplifier 1 means level II. Nearby targets within 5 blocks get Wither II for 5
                // s, and the caster gets Regeneration II for 3 s and Resistance II for 6 s.
                target.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1));
            }
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 1));
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 120, 1));
        } else {
            // This branch runs when sneaking, with no inscription, or with an unknown inscription
            // value. It hits one entity under the crosshair within interaction range.
            LivingEntity target = Combat.pointed(player, player.entityInteractionRange());
            if (target != null) {
                ResourceKey<DamageType> type = ResourceKey.create(Registries.DAMAGE_TYPE, TaintedMagic.id("charged_strike"));
                // The damage uses the mod's charged_strike damage type. One draw in ten from
                // nextInt(10) multiplies the base by 2.5 instead of 1.5, so metal 0 deals 35.625
                // instead of 21.375.
                target.hurt(new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(type), player), (float) (new double[] { 14.25, 17.5, 20.75 }[metal] * (level.random.nextInt(10) == 0 ? 2.5 : 1.5)));
            }
        }
        // Any non-negative inscription starts a 140-tick (7 s) cooldown, including unknown values
        // that fell through to the strike. Only the -1 case from sneaking or no inscription skips
        // it.
        if (inscription >= 0) {
            player.getCooldowns().addCooldown(this, 140);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) {
        if (stack.has(TMComponents.INSCRIPTION)) {
            // The raw inscription number becomes the suffix of the translation key.
            lines.add(Component.translatable("text.katana.inscription." + stack.get(TMComponents.INSCRIPTION)).withStyle(ChatFormatting.GOLD));
        }
    }
}
