/*
 * A food item set to uncommon rarity. When it is finished, the normal eating logic runs first.
 * Then, only when the eater is a server-side player, it adds two timed effects and grants one
 * point of a primal aspect picked at random through the aspect pool.
 */
package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.content.research.pool.AspectPools;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Eating a funguar grants regeneration, movement speed, and one point of a random primal aspect.
 */
public final class FunguarItem extends Item {

  public FunguarItem(Properties props) {
    super(props.rarity(Rarity.UNCOMMON));
  }

  @Override
  public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
    // The super call handles consuming the food and gives the stack to hand back, which is
    // returned unchanged after the extras.
    ItemStack result = super.finishUsingItem(stack, level, entity);
    if (entity instanceof ServerPlayer player) {
      // Durations are in ticks and amplifiers count from zero: 60 ticks (3 seconds) of
      // Regeneration II, then 100 ticks (5 seconds) of Speed III.
      player.addEffect(new MobEffectInstance(
          MobEffects.REGENERATION, 60, 1));
      player.addEffect(new MobEffectInstance(
          MobEffects.MOVEMENT_SPEED, 100, 2));
      // nextInt(size) gives each entry of the PRIMALS list an equal chance.
      ResourceKey<IAspect> primal =
          TTAspects.PRIMALS.get(
              level.random.nextInt(TTAspects.PRIMALS.size()));
      // The key is resolved through the registry lookup, and getOrThrow fails if that primal is
      // not registered.
      AspectPools.grant(
          player, player.registryAccess().lookupOrThrow(IAspect.REGISTRY_KEY)
              .getOrThrow(primal), 1);
    }
    return result;
  }
}
