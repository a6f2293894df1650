/*
 * Uses up a dropped salt once it has lain as an item entity in the Overworld for 100 ticks.
 * Depending on the mode flag, it either moves the server clock forward or flips the weather, then
 * shows enchant particles, plays a chime and removes the entity.
 */
package com.fendaza.taintedmagic.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class SalisItem extends Item {
    /**
     * Set at construction: true makes the item move time, false makes it toggle the weather.
     */
    private final boolean timeSalt;

    public SalisItem(Properties properties, boolean timeSalt) {
        super(properties);
        this.timeSalt = timeSalt;
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // The check runs on every server tick, but the discard at the end stops further ticks, so
        // the effect fires once and uses up the whole stack whatever its count.
        if (entity.level() instanceof ServerLevel level
                && level.dimension() == Level.OVERWORLD
                && entity.getAge() >= 100) {
            if (timeSalt) {
                // Skip ahead to the next nightfall or sunrise
                long dayTime = level.getDayTime();
                // The target is the start of the current 24000-tick day plus 14000 or 24000; for
                // example, at 30000 during the day the target is 24000 + 14000 = 38000.
                long target = dayTime - dayTime % 24000L + (level.isDay() ? 14000 : 24000);
                // If day still holds late in a cycle, for example at 23500, the target 14000 is
                // behind the clock, so a further 24000 gives 38000.
                level.setDayTime(target <= dayTime ? target + 24000L : target);
            } else {
                // Toggle the weather, with a small chance of thunder when starting rain
                boolean raining = !level.isRaining();
                // The arguments are clear time, rain time, raining and thundering; starting rain
                // gives 24000 rain ticks with a 1 in 10 thunder chance, and stopping it gives
                // 24000 clear ticks.
                level.setWeatherParameters(
                        raining ? 0 : 24000, raining ? 24000 : 0, raining, raining && level.random.nextInt(10) == 0);
            }
            level.sendParticles(
                    ParticleTypes.ENCHANT,
                    entity.getX(),
                    entity.getY(),
                    entity.getZ(),
                    100,
                    0.3,
                    0.5,
                    0.3,
                    0.2);
            level.playSound(
                    null,
                    entity.blockPosition(),
                    SoundEvents.AMETHYST_BLOCK_CHIME,
                    SoundSource.PLAYERS,
                    1,
                    1);
            entity.discard();
        }
        // Returning false leaves the normal item-entity tick in place.
        return false;
    }
}
