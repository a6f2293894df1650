/*
 * Defines the mod's armour materials and tool tiers through two private factories. Armour
 * materials go into the ARMOR deferred register and come back as holders, so their values exist
 * only after that register is attached to an event bus, while tiers are plain objects built at
 * class load. Both factories resolve repair items lazily, when the game asks for them.
 */
package com.fendaza.taintedmagic.registry;

import com.leclowndu93150.thaumaturge.registry.TTItems;
import com.fendaza.taintedmagic.TaintedMagic;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Armour materials and tool {@link Tier} instances, with durability/speed/damage
 * values and repair by their repair items.
 */
public final class TMMaterials {

    private TMMaterials() {
    }

    public static final DeferredRegister<ArmorMaterial> ARMOR = DeferredRegister.create(
            Registries.ARMOR_MATERIAL, "taintedmagic");

    private static Tier tier(int durability, float speed, float damage, int enchantability, String repair) {
        return new Tier() {
            public int getUses() {
                return durability;
            }

            public float getSpeed() {
                return speed;
            }

            public float getAttackDamageBonus() {
                return damage;
            }

            // Every tier reports the netherite exclusion tag, so each can harvest whatever a
            // netherite tool can, whatever its durability or speed.
            public TagKey<Block> getIncorrectBlocksForDrops() {
                return BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
            }

            public int getEnchantmentValue() {
                return enchantability;
            }

            public Ingredient getRepairIngredient() {
                // A new Ingredient is built on each call, and the repair item is only resolved
                // here, not when the tier is created at class load.
                return Ingredient.of(Content.item(repair));
            }
        };
    }

    private static Holder<ArmorMaterial> armor(
            String name, int head, int chest, int legs, int boots, int enchant, float tough) {
        // The BODY slot reuses the chestplate value. Repair is chosen by name prefix:
        // "voidwalker", "void_fortress" and "voidmetal_goggles" use the void ingot, while "warped"
        // and "shadow_fortress" use shadowmetal ingot. The layer texture is keyed by the material
        // name and knockback resistance is fixed at 0.1.
        return ARMOR.register(name, () -> new ArmorMaterial(
                Map.of(ArmorItem.Type.HELMET, head, ArmorItem.Type.CHESTPLATE, chest,
                        ArmorItem.Type.LEGGINGS, legs, ArmorItem.Type.BOOTS, boots,
                        ArmorItem.Type.BODY, chest),
                enchant, SoundEvents.ARMOR_EQUIP_NETHERITE,
                () -> Ingredient.of(name.startsWith("void")
                        ? TTItems.INGOT_VOID.get()
                        : Content.item("shadowmetal_ingot")),
                List.of(new ArmorMaterial.Layer(TaintedMagic.id(name))), tough, 0.1f));
    }

    /* head/chest/legs/boots reductions, enchantability, toughness */
    public static final Holder<ArmorMaterial> WARPED = armor("warped", 4, 0, 0, 0, 20, 0);
    /**
     * Same helmet protection as WARPED, but higher enchantability and void ingot repair from its
     * "void" prefix.
     */
    public static final Holder<ArmorMaterial> VOID_GOGGLES = armor("voidmetal_goggles", 4, 0, 0, 0, 25, 0);
    public static final Holder<ArmorMaterial> VOIDWALKER = armor("voidwalker", 0, 0, 0, 4, 30, 2);
    public static final Holder<ArmorMaterial> VOID_FORTRESS = armor("void_fortress", 4, 8, 6, 0, 30, 3);
    /**
     * Differs from VOID_FORTRESS by a chestplate of 10, also used for BODY, toughness 4 and
     * shadowmetal repair.
     */
    public static final Holder<ArmorMaterial> SHADOW_FORTRESS = armor("shadow_fortress", 4, 10, 6, 0, 30, 4);

    /* tools: durability, speed, damage bonus */
    public static final Tier SHADOW = tier(2500, 17f, 6f, 30, "shadowmetal_ingot");
    /**
     * The negative bonus takes half a point off the tool's attack damage.
     */
    public static final Tier HOLLOW = tier(200, 4f, -0.5f, 5, "shadowmetal_nugget");
    /**
     * The damage bonus works out to 16.75.
     */
    public static final Tier PRIMAL = tier(500, 16f, 16f + 0.75f, 30, "shard_of_creation");
}
