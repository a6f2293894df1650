// Stand-in for Thaumaturge's Spells, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.spell;

import com.leclowndu93150.thaumaturge.registry.TTDataComponents;
import net.minecraft.world.item.ItemStack;

public final class Spells {
    public static Spell spellOf(ItemStack stack) {
        return stack.get(TTDataComponents.SPELL);
    }

    public static void setSpell(ItemStack stack, Spell spell) {
        stack.set(TTDataComponents.SPELL, spell);
    }

    private Spells() {}
}
