package com.fendaza.taintedmagic.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Eating a funguar grants regeneration, movement speed, and one point of a random primal aspect.
 */
public final class FunguarItem extends Item {

  public FunguarItem(Properties props) {
    super(props.rarity(net.minecraft.world.item.Rarity.UNCOMMON));
  }

  @Override
  public ItemStack finishUsingItem(ItemStack stack, Level level, net.minecraft.world.entity.LivingEntity entity) {
    ItemStack result = super.finishUsingItem(stack, level, entity);
    if (entity instanceof net.minecraft.server.level.ServerPlayer player) {
      player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
          net.minecraft.world.effect.MobEffects.REGENERATION, 60, 1));
      player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
          net.minecraft.world.effect.MobEffects.MOVEMENT_SPEED, 100, 2));
      net.minecraft.resources.ResourceKey<com.leclowndu93150.thaumaturge.api.aspect.IAspect> primal =
          com.leclowndu93150.thaumaturge.api.aspect.TTAspects.PRIMALS.get(
              level.random.nextInt(com.leclowndu93150.thaumaturge.api.aspect.TTAspects.PRIMALS.size()));
      com.leclowndu93150.thaumaturge.content.research.pool.AspectPools.grant(
          player, player.registryAccess().lookupOrThrow(com.leclowndu93150.thaumaturge.api.aspect.IAspect.REGISTRY_KEY)
              .getOrThrow(primal), 1);
    }
    return result;
  }
}
