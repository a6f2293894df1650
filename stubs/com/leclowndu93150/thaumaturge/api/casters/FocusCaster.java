// Stand-in for Thaumaturge's FocusCaster.
package com.leclowndu93150.thaumaturge.api.casters;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public interface FocusCaster {
    ItemStack socketedFocus(ItemStack caster);
    boolean drawVis(ItemStack caster, Player player, float vis, boolean simulate, boolean crafting);
}
