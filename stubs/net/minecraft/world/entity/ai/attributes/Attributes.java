// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7);
    public static final Holder<Attribute> STEP_HEIGHT = register("generic.step_height", 0.6);
    public static final Holder<Attribute> JUMP_STRENGTH = register("generic.jump_strength", 0.42);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("player.entity_interaction_range", 3);
    private static Holder<Attribute> register(String name, double value) {
        // There are no bounds here, while Minecraft's ranged attributes clamp each value, such as
        // max health to 1 to 1024.
        return BuiltInRegistries.ATTRIBUTE.register(
                ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name)), new Attribute(value));
    }
}
