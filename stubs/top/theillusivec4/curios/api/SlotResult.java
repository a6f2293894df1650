// Stand-in for Curios' SlotResult, for running Tainted Magic without the game.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

public record SlotResult(String identifier, int index, ItemStack stack) {}
