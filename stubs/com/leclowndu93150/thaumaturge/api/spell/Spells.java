// Stand-in for Thaumaturge's Spells.
package com.leclowndu93150.thaumaturge.api.spell;

import com.leclowndu93150.thaumaturge.registry.*;
import net.minecraft.world.item.*;

public final class Spells {
    public static Spell spellOf(ItemStack stack) { return stack.get(TTDataComponents.SPELL); }
    public static void setSpell(ItemStack stack, Spell spell) { stack.set(TTDataComponents.SPELL, spell); }
}
