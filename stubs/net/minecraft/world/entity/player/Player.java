// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public abstract class Player extends LivingEntity {
    public static class Abilities { public boolean invulnerable, flying, mayfly, instabuild, mayBuild = true; }
    private final String name;
    private final Abilities abilities = new Abilities();
    private final Cooldowns cooldowns = new Cooldowns();
    private final List<Component> messages = new ArrayList<>();
    protected Inventory inventory = new Inventory(this);
    protected GameType gameType = GameType.SURVIVAL;
    public AbstractContainerMenu containerMenu;
    public int experienceLevel;
    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
    }
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        cooldowns.tick();
        inventory.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
    public String getScoreboardName() { return name; }
    public float getEyeHeight() { return 1.62F; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public boolean mayBuild() { return abilities.mayBuild; }
    public void onUpdateAbilities() {}
    public Cooldowns getCooldowns() { return cooldowns; }
    public boolean isCreative() { return gameType == GameType.CREATIVE; }
    public boolean isSpectator() { return gameType == GameType.SPECTATOR; }
    public void giveExperienceLevels(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
    /**
     * Stored locally instead of being sent to the client.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
    public List<Component> messages() { return messages; }
    public double entityInteractionRange() { return getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE); }
    /**
     * Always true; the game checks team friendly-fire rules.
     */
    public boolean canHarmPlayer(Player other) { return true; }
    /**
     * Invulnerability blocks every damage source here, even ones the game lets through, such as
     * the void.
     */
    public boolean hurt(DamageSource source, float amount) { return !abilities.invulnerable && super.hurt(source, amount); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(slotIndex(slot)); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(slotIndex(slot), stack); }
    private int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.selected;
            case OFFHAND -> 40;
            default -> 36 + slot.ordinal() - EquipmentSlot.FEET.ordinal();
        };
    }
    /**
     * Only attribute damage is dealt: no attack-cooldown scaling, critical hits, sweeps, knockback
     * or enchantment bonus as in the game.
     */
    public void attack(Entity target) {
        ItemStack weapon = getMainHandItem();
        var damage = getAttribute(Attributes.ATTACK_DAMAGE);
        var modifiers = weapon.getAttributeModifiers().modifiers().stream()
                .filter(entry -> entry.attribute().value() == Attributes.ATTACK_DAMAGE.value()
                        && entry.slot().test(EquipmentSlot.MAINHAND)).toList();
        modifiers.forEach(entry -> damage.addTransientModifier(entry.modifier()));
        float amount = (float) damage.getValue();
        modifiers.forEach(entry -> damage.removeModifier(entry.modifier().id()));
        if (target.hurt(damageSources().playerAttack(this), amount) && target instanceof LivingEntity living) { weapon.hurtEnemy(living, this); }
    }
    /**
     * Tool speed alone; the game also applies efficiency, haste, mining fatigue, and underwater
     * and airborne penalties.
     */
    public float getDigSpeed(BlockState state, BlockPos pos) { return getMainHandItem().getDestroySpeed(state); }
    public boolean hasCorrectToolForDrops(BlockState state) {
        return !state.requiresCorrectToolForDrops() || getMainHandItem().isCorrectToolForDrops(state);
    }
    /**
     * The randomly flag is ignored, and the item gets no throw velocity or pickup delay, unlike in
     * the game.
     */
    public ItemEntity drop(ItemStack stack, boolean randomly) {
        ItemEntity item = new ItemEntity(level, getX(), getEyePosition().y - 0.3, getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }
    public static class Cooldowns {
        private final Map<Item, int[]> cooldowns = new HashMap<>();
        private int tickCount;
        public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0) > 0; }
        public float getCooldownPercent(Item item, float partialTick) {
            int[] cooldown = cooldowns.get(item);
            return cooldown == null ? 0 : Math.max(0, (cooldown[1] - (tickCount + partialTick)) / (cooldown[1] - cooldown[0]));
        }
        public void tick() { tickCount++; cooldowns.values().removeIf(cooldown -> cooldown[1] <= tickCount); }
        public void addCooldown(Item item, int ticks) { cooldowns.put(item, new int[]{tickCount, tickCount + ticks}); }
    }
}
