// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.*;

public class AttributeInstance {
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;
    public AttributeInstance(Attribute attribute) { baseValue = attribute.getDefaultValue(); }
    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
    public AttributeModifier getModifier(ResourceLocation id) { return modifiers.get(id); }
    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied");
    }
    public void removeModifier(ResourceLocation id) { modifiers.remove(id); }
    /**
     * No clamping to the attribute's range, unlike Minecraft, which sanitizes the final value.
     */
    public double getValue() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) value += m.amount();
        double total = value;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) total += value * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) total *= 1 + m.amount();
        return total;
    }
}
