// Stand-in for Thaumaturge's SpellTarget.
package com.leclowndu93150.thaumaturge.api.spell.cast;

import net.minecraft.world.entity.*;

public record SpellTarget(Entity entity) {}
