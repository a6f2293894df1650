// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC = register("generic", "generic");
    public static final ResourceKey<DamageType> MAGIC = register("magic", "magic");
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic", "indirectMagic");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player");
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob");
    public static final ResourceKey<DamageType> SWEET_BERRY_BUSH = register("sweet_berry_bush", "sweetBerryBush");
    public static final ResourceKey<DamageType> FIREBALL = register("fireball", "fireball");
    public static final ResourceKey<DamageType> IN_FIRE = register("in_fire", "inFire");
    public static final ResourceKey<DamageType> EXPLOSION = register("explosion", "explosion");
    private static ResourceKey<DamageType> register(String name, String msgId) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
        // Every key gets exhaustion 0.1 here, where Minecraft loads damage types from data with
        // per-type values.
        BuiltInRegistries.of(Registries.DAMAGE_TYPE).register(key, new DamageType(msgId, 0.1F));
        return key;
    }
}
