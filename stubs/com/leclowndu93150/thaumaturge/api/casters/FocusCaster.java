// Stand-in for Thaumaturge's FocusCaster, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.casters;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface FocusCaster {
    ItemStack socketedFocus(ItemStack caster);

    boolean drawVis(ItemStack caster, Player player, float vis, boolean simulate, boolean crafting);
}
