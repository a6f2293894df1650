// Stand-in for Minecraft's DiggerItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> mineable;
    public DiggerItem(Tier tier, TagKey<Block> mineable, Properties properties) {
        super(tier, properties);
        this.mineable = mineable;
    }
    /**
     * The speed argument is ignored; the game also adds an attack-speed modifier.
     */
    public static ItemAttributeModifiers createAttributes(Tier tier, float damage, float speed) {
        return ItemAttributeModifiers.EMPTY.withModifierAdded(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID,
                damage + tier.getAttackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
    }
    public float getDestroySpeed(ItemStack stack, BlockState state) { return state.is(mineable) ? getTier().getSpeed() : 1; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return state.is(mineable) && !state.is(getTier().getIncorrectBlocksForDrops()); }
    /**
     * Durability is spent even on blocks that break instantly, which the game spares.
     */
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        stack.hurtAndBreak(1, miner);
        return true;
    }
}
