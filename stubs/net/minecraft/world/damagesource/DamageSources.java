// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) {
        this.registries = registries;
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(registries.registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key), direct, causing);
    }

    public DamageSource generic() {
        return source(DamageTypes.GENERIC, null, null);
    }

    public DamageSource magic() {
        return source(DamageTypes.MAGIC, null, null);
    }

    public DamageSource indirectMagic(Entity direct, Entity causing) {
        return source(DamageTypes.INDIRECT_MAGIC, direct, causing);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player, player);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource sweetBerryBush() {
        return source(DamageTypes.SWEET_BERRY_BUSH, null, null);
    }

    public DamageSource explosion(Entity direct, Entity causing) {
        return source(DamageTypes.EXPLOSION, direct, causing);
    }
}
