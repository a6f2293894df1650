// Stand-in for Thaumaturge's SpellBlockAccess.
package com.leclowndu93150.thaumaturge.content.spell.engine;

import com.leclowndu93150.thaumaturge.api.spell.cast.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;

public final class SpellBlockAccess {
    public static boolean mayPlace(CastContext context, BlockPos pos) {
        return context.level().getWorldBorder().isWithinBounds(pos)
                && !(context.caster() instanceof Player player && (player.isSpectator() || !player.mayBuild()));
    }
}
