/*
 * Charge is an integer data component on the stack: mining spends it and being carried refills it.
 * getDestroySpeed and isCorrectToolForDrops both compare it with the 100-per-block cost, so once
 * charge drops below 100 the tool turns slow and gives no drops, and mineBlock takes the cost on
 * the server. Every 20 ticks of a holding player, inventoryTick asks VisInventory for 100 of each
 * primal aspect while below capacity, and on success adds 600, clamped to the configured capacity.
 */
package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.fendaza.taintedmagic.TMConfig;
import com.fendaza.taintedmagic.registry.TMComponents;
import com.fendaza.taintedmagic.registry.TMMaterials;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Mines any block fast while charged; each block takes 100 charge. Carried by a player, it recharges
 * 600 from one vis of each primal every second, up to the configured capacity.
 */
public final class DisassemblerItem extends Item {
    /**
     * Cost of one block, and also the threshold below which the tool loses its speed and its
     * drops.
     */
    private static final int PER_BLOCK = 100;

    public DisassemblerItem(Properties properties) {
        // Forces a stack size of 1 whatever the properties say, so each charge value belongs to
        // one item.
        super(properties.stacksTo(1));
    }

    private static int charge(ItemStack stack) {
        // A missing component reads as 0, so a new item starts empty and mines at speed 1.0 with
        // no drops until it is charged.
        return stack.getOrDefault(TMComponents.CHARGE, 0);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        // Example: charge 150 gives the SHADOW material's speed; charge 50 gives the default 1.0.
        return charge(stack) >= PER_BLOCK ? TMMaterials.SHADOW.getSpeed() : 1.0F;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return charge(stack) >= PER_BLOCK;
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // The deduction happens only on the server and only when a full block's worth is left;
        // with charge 50, nothing changes.
        if (!level.isClientSide && charge(stack) >= PER_BLOCK) {
            stack.set(TMComponents.CHARGE, charge(stack) - PER_BLOCK);
        }
        return true;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Runs on the server once every 20 ticks of the holder's age, and only for players, so
        // other entities never recharge it.
        if (level.isClientSide || entity.tickCount % 20 != 0 || !(entity instanceof Player player)) {
            return;
        }
        int capacity = TMConfig.DISASSEMBLER_CAPACITY.get();
        int charge = charge(stack);
        // LinkedHashMap keeps the cost entries in the order of TTAspects.PRIMALS.
        Map<ResourceKey<IAspect>, Integer> cost = new LinkedHashMap<>();
        for (ResourceKey<IAspect> primal : TTAspects.PRIMALS) {
            cost.put(primal, 100);
        }
        // Because && short-circuits, consume is only called while charge is below capacity, so a
        // full tool draws nothing. With capacity 1000: charge 700 becomes min(1000, 1300) = 1000;
        // a charge of 1000 stays put; a failed consume leaves 700.
        int next = Math.min(capacity, charge < capacity && VisInventory.consume(player, cost, true) ? charge + 600 : charge);
        // The component is only written when the value changed, so a full or unfed tool is not
        // updated every second.
        if (next != charge) {
            stack.set(TMComponents.CHARGE, next);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) {
        // Shows the current charge next to the configured capacity, read fresh from the config
        // each time.
        lines.add(Component.translatable("tooltip.taintedmagic.disassembler_charge",
                charge(stack), TMConfig.DISASSEMBLER_CAPACITY.get()).withStyle(ChatFormatting.GOLD));
    }
}
