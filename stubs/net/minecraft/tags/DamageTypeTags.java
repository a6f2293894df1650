// Stand-in for Minecraft's DamageTypeTags, with their vanilla members.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.world.damagesource.*;

public final class DamageTypeTags {
    public static final TagKey<DamageType> WITCH_RESISTANT_TO = TagKey.vanilla(Registries.DAMAGE_TYPE, "witch_resistant_to",
            "magic", "indirect_magic", "sonic_boom", "thorns");
    public static final TagKey<DamageType> IS_FIRE = TagKey.vanilla(Registries.DAMAGE_TYPE, "is_fire",
            "in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball");
    public static final TagKey<DamageType> IS_EXPLOSION = TagKey.vanilla(Registries.DAMAGE_TYPE, "is_explosion",
            "explosion", "player_explosion", "fireworks");
}
