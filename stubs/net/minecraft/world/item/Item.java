// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Item implements ItemLike {
    protected static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    final Map<DataComponentType<?>, Object> components;
    final int maxStackSize, maxDamage;
    private final FoodProperties food;
    final ItemAttributeModifiers attributes;
    public Item(Properties properties) {
        components = properties.components;
        maxStackSize = properties.maxDamage > 0 ? 1 : properties.maxStackSize;
        maxDamage = properties.maxDamage;
        food = properties.food;
        attributes = properties.attributes;
    }
    public Item asItem() { return this; }
    /**
     * Starts eating only always-edible food; the game also starts when the player is hungry, so
     * ordinary food cannot be eaten through use here.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (food == null || !food.canAlwaysEat()) return InteractionResultHolder.pass(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return food == null ? stack : entity.eat(level, stack); }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return food == null ? 0 : 32; }
    public UseAnim getUseAnimation(ItemStack stack) { return food == null ? UseAnim.NONE : UseAnim.EAT; }
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) { return false; }
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return false; }
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return false; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public String getDescriptionId() {
        var id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private int maxStackSize = 64, maxDamage;
        private FoodProperties food;
        private ItemAttributeModifiers attributes = ItemAttributeModifiers.EMPTY;
        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties durability(int damage) { maxDamage = damage; return this; }
        /**
         * Rarity and craft remainder are discarded here, while the game keeps both on the item.
         */
        public Properties rarity(Rarity rarity) { return this; }
        public Properties craftRemainder(Item item) { return this; }
        public Properties food(FoodProperties food) { this.food = food; return this; }
        public Properties attributes(ItemAttributeModifiers attributes) { this.attributes = attributes; return this; }
    }
}
