// Stand-in for Minecraft's Tiers.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;

public enum Tiers implements Tier {
    NETHERITE(2031, 9, 4, 15);
    private final int uses, enchantment;
    private final float speed, damage;
    Tiers(int uses, float speed, float damage, int enchantment) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantment = enchantment;
    }
    public int getUses() { return uses; }
    public float getSpeed() { return speed; }
    public float getAttackDamageBonus() { return damage; }
    public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_NETHERITE_TOOL; }
    public int getEnchantmentValue() { return enchantment; }
    public Ingredient getRepairIngredient() { return Ingredient.EMPTY; }
}
