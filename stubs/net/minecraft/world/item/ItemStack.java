// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count, damage;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
    }
    /**
     * An air stack with a positive count is not empty here, while the game treats any air stack as
     * empty.
     */
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return isEmpty() ? net.minecraft.world.item.Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public void consume(int n, LivingEntity entity) { if (!(entity instanceof Player player) || !player.getAbilities().instabuild) shrink(n); }
    public int getMaxStackSize() { return getItem().maxStackSize; }
    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        copy.damage = damage;
        return copy;
    }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }
    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) { return getOrDefault(type.get(), fallback); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public boolean has(Supplier<? extends DataComponentType<?>> type) { return has(type.get()); }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) { return set(type.get(), value); }
    public boolean isDamaged() { return damage > 0; }
    public int getDamageValue() { return damage; }
    /**
     * Only negative values are clamped; the game also caps damage at the maximum.
     */
    public void setDamageValue(int damage) { this.damage = Math.max(0, damage); }
    public int getMaxDamage() { return getItem().maxDamage; }
    /**
     * Unbreaking and the unbreakable component are not consulted, unlike in the game.
     */
    public void hurtAndBreak(int amount, LivingEntity entity) {
        if (getMaxDamage() <= 0 || entity instanceof Player player && player.getAbilities().instabuild) return;
        setDamageValue(damage + amount);
        if (damage >= getMaxDamage()) shrink(1);
    }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        // Damage is kept outside the component map, so stacks that differ only in damage match
        // here, unlike in the game.
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public InteractionResult onItemUseFirst(UseOnContext context) { return getItem().onItemUseFirst(this, context); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { getItem().inventoryTick(this, level, entity, slot, selected); }
    public void hurtEnemy(LivingEntity target, Player attacker) { getItem().hurtEnemy(this, target, attacker); }
    public void mineBlock(Level level, BlockState state, BlockPos pos, Player miner) { getItem().mineBlock(this, level, state, pos, miner); }
    public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }
    public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(this, state); }
    public ItemAttributeModifiers getAttributeModifiers() {
        return NeoForge.EVENT_BUS.post(new ItemAttributeModifierEvent(this, getItem().attributes)).build();
    }
    /**
     * Custom names are ignored; the game shows one when it is set.
     */
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, lines, flag);
        return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines)).getToolTip();
    }
}
