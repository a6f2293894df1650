// Stand-in for NeoForge's ItemAttributeModifierEvent.
package net.neoforged.neoforge.event;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.neoforged.bus.api.*;

public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private ItemAttributeModifiers modifiers;
    public ItemAttributeModifierEvent(ItemStack stack, ItemAttributeModifiers modifiers) {
        this.stack = stack;
        this.modifiers = modifiers;
    }
    public ItemStack getItemStack() { return stack; }
    /**
     * Always true here; NeoForge returns false for a duplicate modifier.
     */
    public boolean addModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        modifiers = modifiers.withModifierAdded(attribute, modifier, slot);
        return true;
    }
    public ItemAttributeModifiers build() { return modifiers; }
}
