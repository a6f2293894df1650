/*
 * Registers the mod's regular items through Content.add, so each one lands in Content's ordered
 * catalog right after the five block items and appears in the creative tab in the order written
 * here. Each entry pairs a name with a factory that builds the item only when the item registry
 * runs, setting rarity, stack size, food values, durability, tool attributes or a craft remainder
 * through Item.Properties. Wand rods and caps take their parts from TMWands, and armor and tools
 * take their materials from TMMaterials.
 */
package com.fendaza.taintedmagic.registry;

import com.leclowndu93150.thaumaturge.content.wands.ItemWandCap;
import com.leclowndu93150.thaumaturge.content.wands.ItemWandRod;
import com.leclowndu93150.thaumaturge.registry.TTItems;
import com.fendaza.taintedmagic.item.AccessoryItem;
import com.fendaza.taintedmagic.item.DisassemblerItem;
import com.fendaza.taintedmagic.item.FunguarItem;
import com.fendaza.taintedmagic.item.GateKeyItem;
import com.fendaza.taintedmagic.item.HollowDaggerItem;
import com.fendaza.taintedmagic.item.KatanaItem;
import com.fendaza.taintedmagic.item.LegacyFocusItem;
import com.fendaza.taintedmagic.item.NightshadeBerriesItem;
import com.fendaza.taintedmagic.item.PrimalBladeItem;
import com.fendaza.taintedmagic.item.SalisItem;
import com.fendaza.taintedmagic.item.ShadowmetalHoeItem;
import com.fendaza.taintedmagic.item.TMArmorItem;
import com.fendaza.taintedmagic.item.WarpFertilizerItem;
import com.fendaza.taintedmagic.item.WarpingItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;

/**
 * The catalog's item registrations. Registration order here is the order the creative tab lists them in.
 */
final class ItemCatalog {

    private ItemCatalog() {}

    /**
     * Called from Content's static initializer, after the block items are added.
     */
    static void register() {
        // Plain crafting materials: a bare Item with at most a rarity, which sets the color of the
        // item's name.
        Content.add("shadowmetal_ingot", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
        Content.add("shadow_cloth", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
        Content.add("crimson_cloth", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
        Content.add("warped_shard", () -> new Item(new Item.Properties()));
        Content.add("tainted_shard", () -> new Item(new Item.Properties()));
        Content.add("shard_of_creation", () -> new Item(new Item.Properties().rarity(Rarity.EPIC)));
        Content.add("thaumic_alloy_plate", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
        Content.add("crimson_plate", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
        Content.add("shadowmetal_nugget", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
        Content.add("primordial_nodule", () -> new Item(new Item.Properties().rarity(Rarity.EPIC)));
        Content.add("primordial_mote", () -> new Item(new Item.Properties().rarity(Rarity.EPIC)));
        Content.add("fragment_of_creation", () -> new Item(new Item.Properties().rarity(Rarity.EPIC)));
        // Rod and staff core are both ItemWandRod and differ only in the TMWands value passed.
        Content.add("warpwood_rod", () -> new ItemWandRod(new Item.Properties().rarity(Rarity.UNCOMMON), TMWands.WARPWOOD));
        Content.add("warpwood_staff_core", () -> new ItemWandRod(new Item.Properties().rarity(Rarity.UNCOMMON), TMWands.WARPWOOD_STAFF));
        // Each cap item wraps a different TMWands cap value.
        Content.add("shadowmetal_cap", () -> new ItemWandCap(new Item.Properties().rarity(Rarity.UNCOMMON), TMWands.SHADOWMETAL));
        Content.add("cloth_cap", () -> new ItemWandCap(new Item.Properties().rarity(Rarity.UNCOMMON), TMWands.CLOTH));
        Content.add("crimson_cloth_cap", () -> new ItemWandCap(new Item.Properties().rarity(Rarity.UNCOMMON), TMWands.CRIMSON_CLOTH));
        Content.add("shadow_cloth_cap", () -> new ItemWandCap(new Item.Properties().rarity(Rarity.UNCOMMON), TMWands.SHADOW_CLOTH));
        // The two salis items share one class and differ only in the boolean flag.
        Content.add("salis_tempestas", () -> new SalisItem(new Item.Properties().rarity(Rarity.EPIC), false));
        Content.add("salis_aevum", () -> new SalisItem(new Item.Properties().rarity(Rarity.EPIC), true));
        // The three blades share KatanaItem and are told apart by the integer 0, 1 or 2.
        Content.add("thaumium_fortress_blade", () -> new KatanaItem(new Item.Properties().rarity(Rarity.EPIC), 0));
        Content.add("voidmetal_fortress_blade", () -> new KatanaItem(new Item.Properties().rarity(Rarity.EPIC), 1));
        Content.add("shadowmetal_fortress_blade", () -> new KatanaItem(new Item.Properties().rarity(Rarity.EPIC), 2));
        // Using either blood in a crafting recipe leaves a phial behind in the grid; the phial
        // holder is resolved only when this factory runs.
        Content.add("void_blood", () -> new Item(new Item.Properties().rarity(Rarity.RARE).craftRemainder(TTItems.PHIAL.get())));
        Content.add("crimson_blood", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON).craftRemainder(TTItems.PHIAL.get())));
        // Restores 3 hunger points; with a saturation modifier of 0.2 the saturation gained is 3 ×
        // 0.2 × 2 = 1.2, and alwaysEdible allows eating with a full hunger bar.
        Content.add("magic_funguar", () -> new FunguarItem(new Item.Properties().food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.2F).alwaysEdible().build())));
        // Zero nutrition and zero saturation mean eating restores nothing to the hunger bar, and
        // alwaysEdible lets it be eaten at any hunger level.
        Content.add("nightshade_berries", () -> new NightshadeBerriesItem(new Item.Properties().rarity(Rarity.UNCOMMON).food(new FoodProperties.Builder().nutrition(0).saturationModifier(0.0F).alwaysEdible().build())));
        // Unstackable; the second argument 5 goes to WarpingItem unchanged.
        Content.add("flyte_charm", () -> new WarpingItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), 5));
        Content.add("gate_key", () -> new GateKeyItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1)));
        Content.add("warp_fertilizer", () -> new WarpFertilizerItem(new Item.Properties().rarity(Rarity.UNCOMMON)));
        // Durability is the armor type's base value times the multiplier: a helmet base of 11
        // times 500 gives 5500, while the voidmetal goggles below get 11 × 25 = 275.
        Content.add("warped_goggles", () -> new TMArmorItem(TMMaterials.WARPED, ArmorItem.Type.HELMET, new Item.Properties().rarity(Rarity.UNCOMMON).durability(ArmorItem.Type.HELMET.getDurability(500)), "warped_goggles"));
        Content.add("voidmetal_goggles", () -> new TMArmorItem(TMMaterials.VOID_GOGGLES, ArmorItem.Type.HELMET, new Item.Properties().rarity(Rarity.UNCOMMON).durability(ArmorItem.Type.HELMET.getDurability(25)), "voidmetal_goggles"));
        // Boots have a base of 13, so 13 × 300 = 3900 uses.
        Content.add("voidwalker_boots", () -> new TMArmorItem(TMMaterials.VOIDWALKER, ArmorItem.Type.BOOTS, new Item.Properties().rarity(Rarity.UNCOMMON).durability(ArmorItem.Type.BOOTS.getDurability(300)), "voidwalker_boots"));
        // The sash and the ring share AccessoryItem, differ only in the boolean flag, and neither
        // stacks.
        Content.add("voidwalker_sash", () -> new AccessoryItem(new Item.Properties().rarity(Rarity.UNCOMMON).stacksTo(1), false));
        Content.add("lumos_ring", () -> new AccessoryItem(new Item.Properties().rarity(Rarity.UNCOMMON).stacksTo(1), true));
        // Void fortress pieces use multiplier 300: helmet 3300, chestplate 16 × 300 = 4800,
        // leggings 15 × 300 = 4500; the set has no boots.
        Content.add("void_fortress_helmet", () -> new TMArmorItem(TMMaterials.VOID_FORTRESS, ArmorItem.Type.HELMET, new Item.Properties().rarity(Rarity.EPIC).durability(ArmorItem.Type.HELMET.getDurability(300)), "void_fortress_helmet"));
        Content.add("void_fortress_chestplate", () -> new TMArmorItem(TMMaterials.VOID_FORTRESS, ArmorItem.Type.CHESTPLATE, new Item.Properties().rarity(Rarity.EPIC).durability(ArmorItem.Type.CHESTPLATE.getDurability(300)), "void_fortress_chestplate"));
        Content.add("void_fortress_leggings", () -> new TMArmorItem(TMMaterials.VOID_FORTRESS, ArmorItem.Type.LEGGINGS, new Item.Properties().rarity(Rarity.EPIC).durability(ArmorItem.Type.LEGGINGS.getDurability(300)), "void_fortress_leggings"));
        // Shadow fortress multiplies by 3000, ten times the void set: 33000, 48000 and 45000 for
        // helmet, chestplate and leggings.
        Content.add("shadow_fortress_helmet", () -> new TMArmorItem(TMMaterials.SHADOW_FORTRESS, ArmorItem.Type.HELMET, new Item.Properties().rarity(Rarity.EPIC).durability(ArmorItem.Type.HELMET.getDurability(3000)), "shadow_fortress_helmet"));
        Content.add("shadow_fortress_chestplate", () -> new TMArmorItem(TMMaterials.SHADOW_FORTRESS, ArmorItem.Type.CHESTPLATE, new Item.Properties().rarity(Rarity.EPIC).durability(ArmorItem.Type.CHESTPLATE.getDurability(3000)), "shadow_fortress_chestplate"));
        Content.add("shadow_fortress_leggings", () -> new TMArmorItem(TMMaterials.SHADOW_FORTRESS, ArmorItem.Type.LEGGINGS, new Item.Properties().rarity(Rarity.EPIC).durability(ArmorItem.Type.LEGGINGS.getDurability(3000)), "shadow_fortress_leggings"));
        Content.add("thaumic_disassembler", () -> new DisassemblerItem(new Item.Properties().rarity(Rarity.UNCOMMON)));
        Content.add("hollow_dagger", () -> new HollowDaggerItem(new Item.Properties().rarity(Rarity.UNCOMMON)));
        Content.add("shadowmetal_hoe", () -> new ShadowmetalHoeItem(new Item.Properties().rarity(Rarity.UNCOMMON)));
        // Tool attribute values are offsets: attack speed -2.8 from the player base of 4.0 gives
        // 1.2 swings per second, and the damage 1.0 adds to the SHADOW tier's own bonus.
        Content.add("shadowmetal_pickaxe", () -> new PickaxeItem(TMMaterials.SHADOW, new Item.Properties().rarity(Rarity.UNCOMMON).attributes(PickaxeItem.createAttributes(TMMaterials.SHADOW, 1.0F, -2.8F))));
        // Axe and shovel both swing at 4.0 - 3.0 = 1.0 per second; the axe's 8.0 damage offset is
        // far above the shovel's 1.5.
        Content.add("shadowmetal_axe", () -> new AxeItem(TMMaterials.SHADOW, new Item.Properties().rarity(Rarity.UNCOMMON).attributes(DiggerItem.createAttributes(TMMaterials.SHADOW, 8.0F, -3.0F))));
        Content.add("shadowmetal_shovel", () -> new ShovelItem(TMMaterials.SHADOW, new Item.Properties().rarity(Rarity.UNCOMMON).attributes(DiggerItem.createAttributes(TMMaterials.SHADOW, 1.5F, -3.0F))));
        // The sword deals 3 plus the tier bonus and swings at 4.0 - 2.4 = 1.6 per second.
        Content.add("shadowmetal_sword", () -> new SwordItem(TMMaterials.SHADOW, new Item.Properties().rarity(Rarity.UNCOMMON).attributes(SwordItem.createAttributes(TMMaterials.SHADOW, 3, -2.4F))));
        Content.add("primal_blade", () -> new PrimalBladeItem(new Item.Properties().rarity(Rarity.EPIC)));
        // All focus items share LegacyFocusItem and are told apart by the Kind constant.
        Content.add("focus_taint_swarm", () -> new LegacyFocusItem(new Item.Properties().rarity(Rarity.UNCOMMON), LegacyFocusItem.Kind.TAINT_SWARM));
        Content.add("focus_dark_matter", () -> new LegacyFocusItem(new Item.Properties().rarity(Rarity.UNCOMMON), LegacyFocusItem.Kind.DARK_MATTER));
        Content.add("focus_mage_mace", () -> new LegacyFocusItem(new Item.Properties().rarity(Rarity.UNCOMMON), LegacyFocusItem.Kind.MAGE_MACE));
        Content.add("focus_shockwave", () -> new LegacyFocusItem(new Item.Properties().rarity(Rarity.UNCOMMON), LegacyFocusItem.Kind.SHOCKWAVE));
        Content.add("focus_vis_shard", () -> new LegacyFocusItem(new Item.Properties().rarity(Rarity.UNCOMMON), LegacyFocusItem.Kind.VIS_SHARD));
        // Last entry, so the lumos focus is the final item the creative tab lists.
        Content.add("focus_lumos", () -> new LegacyFocusItem(new Item.Properties().rarity(Rarity.UNCOMMON), LegacyFocusItem.Kind.LUMOS));
    }
}
