/*
 * Runs NeoForge event handlers that drive equipment effects: per-tick server upkeep of lumos night
 * vision, vis-paid charm flight and gliding, voidtouched repair and voidwalker movement modifiers;
 * melee damage and costs for the mage mace focus and warpwood staff; fortress helmet mask effects
 * and fortress armor damage reduction; owner-based damage and targeting checks; and the creation
 * research grant. Night vision and flight are tracked by boolean flags in the player's persistent
 * data, so the handlers undo only what they granted. revokeFlight is shared by the tick, logout
 * and death handlers. Ring and sash checks go through the Curios inventory.
 */
package com.fendaza.taintedmagic.event;

import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.api.capability.PlayerResearch;
import com.leclowndu93150.thaumaturge.api.casters.FocusCaster;
import com.leclowndu93150.thaumaturge.content.research.ResearchManager;
import com.leclowndu93150.thaumaturge.content.wands.ItemWand;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;
import com.leclowndu93150.thaumaturge.registry.TTDataComponents;
import com.fendaza.taintedmagic.TMConfig;
import com.fendaza.taintedmagic.TaintedMagic;
import com.fendaza.taintedmagic.item.FocusProgress;
import com.fendaza.taintedmagic.item.LegacyFocusItem;
import com.fendaza.taintedmagic.item.TMArmorItem;
import com.fendaza.taintedmagic.item.VisInventory;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;
import com.fendaza.taintedmagic.registry.TMWands;
import com.fendaza.taintedmagic.spell.Combat;
import com.fendaza.taintedmagic.spell.LegacyFocusCasting;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public final class GameEvents {
    /**
     * Persistent-data flags that mark flight or night vision as granted here, so the removal code
     * leaves abilities and effects from other sources alone.
     */
    private static final String FLIGHT = "taintedmagic_flight";
    private static final String NIGHT_VISION = "taintedmagic_night_vision";
    /**
     * Fixed modifier IDs; modifier() finds each one by ID, so a modifier is replaced each time
     * rather than stacked.
     */
    private static final ResourceLocation BOOTS_SPEED = TaintedMagic.id("boots_speed");
    private static final ResourceLocation BOOTS_STEP = TaintedMagic.id("boots_step");
    private static final ResourceLocation SASH_SPEED = TaintedMagic.id("sash_speed");

    /**
     * False when the player has no Curios inventory, as well as when no slot holds the item.
     */
    public static boolean equipped(Player player, String id) {
        return CuriosApi.getCuriosInventory(player).map(c -> c.findFirstCurio(Content.item(id)).isPresent()).orElse(false);
    }

    /**
     * Returns the first matching curio's stack, or EMPTY when there is none, so callers test
     * isEmpty instead of handling an Optional.
     */
    private static ItemStack accessory(Player player, String id) {
        return CuriosApi.getCuriosInventory(player).flatMap(c -> c.findFirstCurio(Content.item(id))).map(SlotResult::stack).orElse(ItemStack.EMPTY);
    }

    /**
     * Any item that is not a FocusCaster yields EMPTY, so hasFocus can test the item type without
     * a null check.
     */
    public static ItemStack focus(ItemStack stack) {
        return stack.getItem() instanceof FocusCaster caster ? caster.socketedFocus(stack) : ItemStack.EMPTY;
    }

    private static boolean hasFocus(ItemStack stack, LegacyFocusItem.Kind kind) {
        return focus(stack).getItem() instanceof LegacyFocusItem item && item.kind() == kind;
    }

    @SubscribeEvent
    public static void tick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Runs once every 20 ticks: a creation check while the shard is anywhere in the inventory,
        // and a repair of one durability point on each damaged voidtouched stack.
        if (player.tickCount % 20 == 0) {
            if (player.getInventory().contains(s -> s.is(Content.item("shard_of_creation")))) creation(player);
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                // Math.max stops the damage value from dropping below zero.
                if (stack.isDamaged() && stack.getOrDefault(TMComponents.VOIDTOUCHED, false)) stack.setDamageValue(Math.max(0, stack.getDamageValue() - 1));
            }
        }
        // Lumos comes from the ring in any Curios slot or from a lumos focus in either hand.
        boolean lumos = equipped(player, "lumos_ring") || hasFocus(player.getMainHandItem(), LegacyFocusItem.Kind.LUMOS) || hasFocus(player.getOffhandItem(), LegacyFocusItem.Kind.LUMOS);
        MobEffectInstance vision = player.getEffect(MobEffects.NIGHT_VISION);
        // Applies when there is no night vision, or when the current one is ours (flag set,
        // ambient, hidden) and has run down to 220 ticks. Example: it is added at 260 and re-added
        // 40 ticks later, so its duration stays between 220 and 260.
        if (lumos && (vision == null || player.getPersistentData().getBoolean(NIGHT_VISION) && vision.isAmbient() && !vision.isVisible() && vision.getDuration() <= 220)) {
            // An ambient effect with no particles and no icon; the checks at 92 and 96 use its
            // hidden state to recognise it.
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 260, 0, true, false, false));
            player.getPersistentData().putBoolean(NIGHT_VISION, true);
        } else if (!lumos && player.getPersistentData().getBoolean(NIGHT_VISION)) {
            // Removes only a hidden effect of at most 260 ticks, so a longer night vision from
            // elsewhere survives. The flag is cleared in every case.
            if (vision != null && vision.getDuration() <= 260 && !vision.isVisible()) player.removeEffect(MobEffects.NIGHT_VISION);
            player.getPersistentData().remove(NIGHT_VISION);
        }
        // Creative and spectator players have flight of their own; clearing the flag keeps
        // revokeFlight from stripping it later.
        if (player.isCreative() || player.isSpectator()) player.getPersistentData().remove(FLIGHT);
        boolean charm = TMConfig.FLIGHT_ENABLED.get() && player.isAlive() && player.getInventory().contains(s -> s.is(Content.item("flyte_charm")));
        // The call flagged false only decides whether flight is allowed. The calls flagged true
        // below are made only while flying or gliding.
        boolean canFly = charm && VisInventory.consume(player, Map.of(TTAspects.AER, 15), false);
        if (canFly) {
            // Grants mayfly only when it is absent and flags it as ours. A mayfly that came from
            // elsewhere stays unflagged, so it is never revoked here.
            if (!player.getAbilities().mayfly) {
                player.getAbilities().mayfly = true;
                player.getPersistentData().putBoolean(FLIGHT, true);
                player.onUpdateAbilities();
            }
            // Takes 15 aer each tick of flight outside creative and spectator. The result is not
            // checked; once aer runs short, the next tick's gate revokes flight.
            if (player.getAbilities().flying && !player.isCreative() && !player.isSpectator()) {
                VisInventory.consume(player, Map.of(TTAspects.AER, 15), true);
            } else if (player.isShiftKeyDown() && !player.onGround() && player.fallDistance > 0.5F && VisInventory.consume(player, Map.of(TTAspects.AER, 5), true)) {
                Vec3 glide = player.getLookAngle().multiply(0.1, 0, 0.1);
                player.setDeltaMovement(player.getDeltaMovement().add(glide).multiply(1, 0, 1).add(0, -0.1, 0));
                // Marks the new velocity to be sent to the client, which otherwise would not see
                // the server-side change.
                player.hurtMarked = true;
            }
        } else {
            // Does nothing unless the FLIGHT flag is set.
            revokeFlight(player);
        }
        boolean boots = player.getItemBySlot(EquipmentSlot.FEET).is(Content.item("voidwalker_boots"));
        ItemStack sash = accessory(player, "voidwalker_sash");
        // A sash with no MODE reads as 0, the speed mode; the jump handler uses the same test.
        boolean speed = !sash.isEmpty() && sash.getOrDefault(TMComponents.MODE, 0) == 0;
        // The boot bonuses switch off while sneaking. An amount of 0 makes modifier() remove the
        // entry.
        modifier(player, Attributes.MOVEMENT_SPEED, BOOTS_SPEED, boots && !player.isShiftKeyDown() ? 0.2 : 0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        modifier(player, Attributes.STEP_HEIGHT, BOOTS_STEP, boots && !player.isShiftKeyDown() ? 0.5 : 0, AttributeModifier.Operation.ADD_VALUE);
        modifier(player, Attributes.MOVEMENT_SPEED, SASH_SPEED, speed ? 0.15 : 0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        // Any fall distance over 3 is reset to 1 each tick while the boots are worn.
        if (boots && player.fallDistance > 3) player.fallDistance = 1;
    }

    /**
     * Returns early when the same amount is already applied, so it can run every tick. Otherwise
     * it removes the modifier and re-adds it if non-zero. Example: boots taken off gives amount 0
     * against an old 0.2, so the modifier is removed and not replaced. The modifiers are
     * transient, so they are not saved.
     */
    private static void modifier(Player player, Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        AttributeInstance instance = player.getAttribute(attribute);
        if (instance == null) return;
        AttributeModifier old = instance.getModifier(id);
        if (old != null && old.amount() == amount) return;
        instance.removeModifier(id);
        if (amount != 0) instance.addTransientModifier(new AttributeModifier(id, amount, operation));
    }

    /**
     * Creative and spectator players keep their abilities, but the flag is still cleared.
     */
    private static void revokeFlight(Player player) {
        if (!player.getPersistentData().getBoolean(FLIGHT)) return;
        player.getPersistentData().remove(FLIGHT);
        if (!player.isCreative() && !player.isSpectator()) {
            player.getAbilities().flying = false;
            player.getAbilities().mayfly = false;
            player.onUpdateAbilities();
        }
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        // The charm's flight is taken away on logout and on death; the tick handler grants it
        // again while the charm and aer allow.
        revokeFlight(event.getEntity());
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) revokeFlight(player);
    }

    @SubscribeEvent
    public static void jump(LivingEvent.LivingJumpEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // The multipliers combine on vertical velocity only: boots give 1.25, the sash 1.05, and
        // both give 1.3125.
        double boost = player.getItemBySlot(EquipmentSlot.FEET).is(Content.item("voidwalker_boots")) ? 1.25 : 1;
        ItemStack sash = accessory(player, "voidwalker_sash");
        if (!sash.isEmpty() && sash.getOrDefault(TMComponents.MODE, 0) == 0) boost *= 1.05;
        if (boost != 1) player.setDeltaMovement(player.getDeltaMovement().multiply(1, boost, 1));
    }

    @SubscribeEvent
    public static void attributes(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        // Checks getParts for null first; staff is true only for a wand whose rod is a staff.
        boolean staff = stack.getItem() instanceof ItemWand && WandVisHelper.getParts(stack) != null && WandVisHelper.getParts(stack).rod().staff();
        // The mage mace adds 9, plus 5 on a staff, plus the focus's potency level, in the main
        // hand. Example: a staff with potency 2 adds 16. The mace bonus takes precedence over the
        // warpwood staff bonus.
        if (hasFocus(stack, LegacyFocusItem.Kind.MAGE_MACE)) {
            event.addModifier(Attributes.ATTACK_DAMAGE, new AttributeModifier(TaintedMagic.id("mage_mace"),
                    9 + (staff ? 5 : 0) + FocusProgress.of(focus(stack)).level(FocusProgress.Upgrade.POTENCY),
                    AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        } else if (staff && WandVisHelper.getParts(stack).rod() == TMWands.WARPWOOD_STAFF.get()) {
            event.addModifier(Attributes.ATTACK_DAMAGE, new AttributeModifier(TaintedMagic.id("staff_melee"), 6, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        }
    }

    @SubscribeEvent
    public static void damage(LivingIncomingDamageEvent event) {
        // Direct hits only: the attacker must also be the direct entity, which excludes
        // projectiles.
        if (event.getSource().getEntity() instanceof Player attacker && event.getSource().getDirectEntity() == attacker) {
            // Attackers without instabuild pay the mace cost on every hit. If payment fails, the
            // whole hit is cancelled.
            if (hasFocus(attacker.getMainHandItem(), LegacyFocusItem.Kind.MAGE_MACE) && !attacker.getAbilities().instabuild
                    && !WandVisHelper.payCosts(attacker.getMainHandItem(), attacker, LegacyFocusCasting.costs(
                    LegacyFocusItem.Kind.MAGE_MACE, FocusProgress.of(focus(attacker.getMainHandItem())), 1), true, false)) {
                event.setCanceled(true);
                return;
            }
            // Mask is -1 when the helmet has no component. Mask 2 heals 1 with chance amount/12;
            // for example, 6 damage gives 50%, and 12 or more always heals.
            int mask = attacker.getItemBySlot(EquipmentSlot.HEAD).getOrDefault(TTDataComponents.FORTRESS_MASK, -1);
            if (attacker.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof TMArmorItem && mask == 2 && attacker.getRandom().nextFloat() < event.getAmount() / 12) attacker.heal(1);
        }
        if (event.getEntity() instanceof Player player) {
            ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
            int mask = helmet.getOrDefault(TTDataComponents.FORTRESS_MASK, -1);
            // Mask 1 gives a living attacker 80 ticks of wither with chance amount/10.
            if (helmet.getItem() instanceof TMArmorItem && mask == 1 && event.getSource().getEntity() instanceof LivingEntity sourceEntity && player.getRandom().nextFloat() < event.getAmount() / 10) {
                sourceEntity.addEffect(new MobEffectInstance(MobEffects.WITHER, 80));
            }
            boolean magic = event.getSource().is(DamageTypeTags.WITCH_RESISTANT_TO);
            boolean fire = event.getSource().is(DamageTypeTags.IS_FIRE);
            boolean explosion = event.getSource().is(DamageTypeTags.IS_EXPLOSION);
            // Defense from fortress pieces is summed and cuts damage by defense/35 for magic or
            // defense/20 for fire and explosion; magic wins when tags overlap. Example: defense 14
            // leaves 30% of fire damage and 60% of magic damage, and the result is clamped at
            // zero.
            if (magic || fire || explosion) {
                float defense = 0;
                for (ItemStack piece : player.getArmorSlots()) {
                    if (piece.getItem() instanceof TMArmorItem armor && armor.isFortress()) defense += armor.getDefense();
                }
                if (defense > 0) event.setAmount(event.getAmount() * Math.max(0, 1 - defense / (magic ? 35 : 20)));
            }
        }
        // Damage from an entity that has an owner UUID is cancelled when the owner is not in this
        // level or Combat.mayAffect refuses the target.
        if (event.getSource().getEntity() != null && event.getSource().getEntity().getPersistentData().hasUUID("taintedmagic_owner")) {
            Player owner = event.getSource().getEntity().level().getPlayerByUUID(event.getSource().getEntity().getPersistentData().getUUID("taintedmagic_owner"));
            if (owner == null || !Combat.mayAffect(owner, event.getEntity())) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void changeTarget(LivingChangeTargetEvent event) {
        CompoundTag tag = event.getEntity().getPersistentData();
        // Clearing a target (null) is never blocked.
        if (!tag.hasUUID("taintedmagic_owner") || event.getNewAboutToBeSetTarget() == null) return;
        Player owner = event.getEntity().level().getPlayerByUUID(tag.getUUID("taintedmagic_owner"));
        if (owner == null || !Combat.mayAffect(owner, event.getNewAboutToBeSetTarget())) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void crafted(PlayerEvent.ItemCraftedEvent event) {
        // Crafting the shard triggers the grant at once, without waiting for the once-per-second
        // inventory check in tick.
        if (event.getEntity() instanceof ServerPlayer player && event.getCrafting().is(Content.item("shard_of_creation"))) creation(player);
    }

    /**
     * Grants creation only after creationshard, and only once, because a completed creation
     * returns early. On success it shows a message and gives 200 ticks of blindness.
     */
    public static void creation(ServerPlayer player) {
        PlayerResearch knowledge = ResearchManager.of(player);
        if (!knowledge.hasCompleted(TaintedMagic.id("creationshard")) || knowledge.hasCompleted(TaintedMagic.id("creation"))) return;
        ResearchManager.complete(player, TaintedMagic.id("creation"));
        player.displayClientMessage(Component.translatable("text.creation").withStyle(ChatFormatting.DARK_PURPLE), false);
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200));
    }

    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent event) {
        if (event.getItemStack().is(Content.item("shard_of_creation"))) event.getToolTip().add(Component.translatable("text.shard.1").withStyle(ChatFormatting.LIGHT_PURPLE));
        // Items without the VOIDTOUCHED component read as false and get no line.
        if (event.getItemStack().getOrDefault(TMComponents.VOIDTOUCHED, false)) event.getToolTip().add(Component.translatable("text.voidtouched").withStyle(ChatFormatting.DARK_PURPLE));
    }

    private GameEvents() {
    }
}
