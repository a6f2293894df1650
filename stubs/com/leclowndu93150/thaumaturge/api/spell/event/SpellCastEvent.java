// Stand-in for Thaumaturge's SpellCastEvent.
package com.leclowndu93150.thaumaturge.api.spell.event;

import com.leclowndu93150.thaumaturge.api.spell.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class SpellCastEvent extends Event {
    public static final class Pre extends SpellCastEvent implements ICancellableEvent {
        private final LivingEntity caster;
        private final ItemStack focus;
        private final Spell spell;
        private final float power;
        private float visCost;
        public Pre(LivingEntity caster, ItemStack focus, Spell spell, float power, float visCost) {
            this.caster = caster;
            this.focus = focus;
            this.spell = spell;
            this.power = power;
            this.visCost = visCost;
        }
        public LivingEntity caster() { return caster; }
        public ItemStack focus() { return focus; }
        public Spell spell() { return spell; }
        public float power() { return power; }
        public float visCost() { return visCost; }
        public void setVisCost(float visCost) { this.visCost = visCost; }
    }
}
