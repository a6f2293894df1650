// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final Type type;
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }
    public int getDefense() { return material.value().defense().getOrDefault(type, 0); }
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return material.value().repairIngredient().get().test(repair); }
    public ResourceLocation getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean innerModel) { return null; }
    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11), CHESTPLATE(EquipmentSlot.CHEST, 16), LEGGINGS(EquipmentSlot.LEGS, 15),
        BOOTS(EquipmentSlot.FEET, 13), BODY(EquipmentSlot.BODY, 16);
        private final EquipmentSlot slot;
        private final int durability;
        Type(EquipmentSlot slot, int durability) { this.slot = slot; this.durability = durability; }
        public int getDurability(int multiplier) { return durability * multiplier; }
    }
}
