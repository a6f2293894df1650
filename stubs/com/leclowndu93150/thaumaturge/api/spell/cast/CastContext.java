// Stand-in for Thaumaturge's CastContext.
package com.leclowndu93150.thaumaturge.api.spell.cast;

import com.leclowndu93150.thaumaturge.api.spell.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public record CastContext(LivingEntity caster, ServerLevel level, SpellNode node, float power) {
    public int setting(String name) { return node.setting(name); }
}
