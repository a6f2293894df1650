// Stand-in for Minecraft's Tiers.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;

public enum Tiers implements Tier {
    NETHERITE;
    public int getUses() { return 2031; }
    public float getSpeed() { return 9; }
    public float getAttackDamageBonus() { return 4; }
    public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_NETHERITE_TOOL; }
    public int getEnchantmentValue() { return 15; }
    /**
     * Empty here; the game repairs netherite gear with netherite ingots.
     */
    public Ingredient getRepairIngredient() { return Ingredient.EMPTY; }
}
