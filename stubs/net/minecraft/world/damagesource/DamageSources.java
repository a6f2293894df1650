// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public record DamageSources(RegistryAccess registries) {
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(registries.registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key), direct, causing);
    }
    public DamageSource indirectMagic(Entity direct, Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource sweetBerryBush() { return source(DamageTypes.SWEET_BERRY_BUSH, null, null); }
    /**
     * Always uses EXPLOSION, where Minecraft picks PLAYER_EXPLOSION when both entities are given.
     */
    public DamageSource explosion(Entity direct, Entity causing) { return source(DamageTypes.EXPLOSION, direct, causing); }
}
