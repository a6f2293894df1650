// Stand-in for Thaumaturge's CastContext, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.spell.cast;

import com.leclowndu93150.thaumaturge.api.spell.SpellNode;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public record CastContext(LivingEntity caster, ServerLevel level, SpellNode node, float power) {
    public int setting(String name) {
        return node.setting(name);
    }
}
