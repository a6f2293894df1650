// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    public float yBodyRot, yBodyRotO;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        for (Attribute attribute : BuiltInRegistries.ATTRIBUTE) attributes.put(attribute, new AttributeInstance(attribute));
        health = getMaxHealth();
    }
    public void tick() {
        super.tick();
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) { if (!effect.tick()) effects.remove(effect.getEffect().value()); }
        if (isUsingItem()) {
            if (getItemInHand(usedHand).getItem() != useItem.getItem()) { stopUsingItem(); } else if (--useItemRemaining <= 0) {
                setItemInHand(usedHand, useItem.finishUsingItem(level, this));
                stopUsingItem();
            }
        }
    }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    /**
     * No heal event is posted here, while NeoForge posts LivingHealEvent, which can change or
     * cancel the amount.
     */
    public void heal(float amount) { if (health > 0) setHealth(health + amount); }
    public boolean isDeadOrDying() { return health <= 0; }
    public boolean isAlive() { return super.isAlive() && health > 0; }
    public boolean isBaby() { return false; }
    /**
     * Damage goes straight to health here, with no invulnerability frames, armor, resistance or
     * knockback as in Minecraft.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (level.isClientSide || isDeadOrDying()) return false;
        var event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        lastDamageSource = source;
        setHealth(health - event.getAmount());
        if (isDeadOrDying()) die(source);
        return true;
    }
    public DamageSource getLastDamageSource() { return lastDamageSource; }
    public void die(DamageSource source) {
        // A canceled death sets health back to 1 here, while NeoForge leaves health as it is, so
        // the handler must restore it, and there are no drops on death.
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this)).isCanceled()) { if (health <= 0) health = 1; }
    }
    public void jumpFromGround() {
        // The raw attribute is used here, without jump boost, block jump factor or the sprint push
        // that Minecraft adds.
        setDeltaMovement(getDeltaMovement().x, getAttributeValue(Attributes.JUMP_STRENGTH), getDeltaMovement().z);
        NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }
    /**
     * The new effect replaces or is rejected here, without Minecraft's merging of durations or
     * NeoForge's applicable and added events.
     */
    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect().value());
        if (old != null && old.getAmplifier() > effect.getAmplifier()) return false;
        if (old != null && old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration()) return false;
        effects.put(effect.getEffect().value(), effect);
        return true;
    }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect.value()); }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect.value()) != null; }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute.value()); }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public Iterable<ItemStack> getArmorSlots() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlot slot : List.of(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD)) { armor.add(getItemBySlot(slot)); }
        return armor;
    }
    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getUseDuration(this);
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }
    public void releaseUsingItem() {
        if (isUsingItem()) useItem.releaseUsing(level, this, useItemRemaining);
        stopUsingItem();
    }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    public ItemStack eat(Level level, ItemStack stack) { stack.consume(1, this); return stack; }
    /**
     * Minecraft also gives false for another level or beyond 128 blocks, and this stub checks
     * neither.
     */
    public boolean hasLineOfSight(Entity other) {
        return level.clip(new ClipContext(getEyePosition(), other.getEyePosition(), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }
}
