// Stand-in for Minecraft's EquipmentSlotGroup.
package net.minecraft.world.entity;

import java.util.List;

public enum EquipmentSlotGroup {
    ANY(EquipmentSlot.values()), MAINHAND(EquipmentSlot.MAINHAND), OFFHAND(EquipmentSlot.OFFHAND),
    HAND(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND), FEET(EquipmentSlot.FEET), LEGS(EquipmentSlot.LEGS),
    CHEST(EquipmentSlot.CHEST), HEAD(EquipmentSlot.HEAD), BODY(EquipmentSlot.BODY),
    ARMOR(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.BODY);

    private final List<EquipmentSlot> slots;

    EquipmentSlotGroup(EquipmentSlot... slots) {
        this.slots = List.of(slots);
    }

    public boolean test(EquipmentSlot slot) {
        return slots.contains(slot);
    }
}
