// Stand-in for Thaumaturge's SpellTarget, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.spell.cast;

import net.minecraft.world.entity.Entity;

public record SpellTarget(Entity entity) {}
