// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, Properties properties) { super(tier, properties); }
    public static ItemAttributeModifiers createAttributes(Tier tier, float damage, float speed) { return DiggerItem.createAttributes(tier, damage, speed); }
    public float getDestroySpeed(ItemStack stack, BlockState state) { return state.is(Blocks.COBWEB) ? 15 : 1; }
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(1, attacker);
        return true;
    }
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        stack.hurtAndBreak(2, miner);
        return true;
    }
}
