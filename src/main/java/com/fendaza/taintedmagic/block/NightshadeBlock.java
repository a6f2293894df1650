/*
 * A bush-type plant that hurts living entities inside it. On the server each contact deals one
 * point of sweet-berry-bush damage and applies poison for 140 ticks, 7 seconds at 20 ticks per
 * second. Its codec rebuilds the block from its properties alone.
 */
package com.fendaza.taintedmagic.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class NightshadeBlock extends BushBlock {
	public static final MapCodec<NightshadeBlock> CODEC = simpleCodec(NightshadeBlock::new);

	public NightshadeBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BushBlock> codec() {
		return CODEC;
	}

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
		// The client check keeps damage and effects server-side; this runs again while the entity
		// stays overlapped, so both are reapplied.
		if (!level.isClientSide && entity instanceof LivingEntity living) {
			living.hurt(level.damageSources().sweetBerryBush(), 1);
			living.addEffect(new MobEffectInstance(MobEffects.POISON, 140));
		}
	}
}
