package com.fendaza.taintedmagic;

import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.block.WarpwoodLogBlock;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;
import com.fendaza.taintedmagic.registry.TMMaterials;
import com.fendaza.taintedmagic.registry.TMWands;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class WorldTest {
    private static void useOn(ServerPlayer player, ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.gameMode.useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atLowerCornerOf(pos), Direction.UP, pos, false));
    }

    private static BlockPos floor(ServerPlayer player) {
        BlockPos base = player.blockPosition().offset(0, 0, 8);
        for (int x = -7; x <= 7; x++) for (int z = -7; z <= 7; z++) Host.level().setBlock(base.offset(x, -1, z), Blocks.DIRT.defaultBlockState(), 3);
        return base;
    }

    @Test
    void saplingsGrowIntoWarpwoodWithNightshadeAroundOnlyOnDirt() {
        var player = Host.player();
        BlockPos base = floor(player);
        useOn(player, Host.stack("warpwood_sapling"), base.below());
        assertTrue(Host.level().getBlockState(base).is(Content.WARPWOOD_SAPLING.get()));
        Host.level().random.setSeed(1);
        ItemStack fertilizer = new ItemStack(Content.item("warp_fertilizer"), 2);
        useOn(player, fertilizer, base);
        assertTrue(Host.level().getBlockState(base).is(Content.WARPWOOD_LOG.get()));
        assertEquals(1, fertilizer.getCount());
        assertTrue(IntStream.rangeClosed(-6, 6).anyMatch(x -> IntStream.rangeClosed(-6, 6)
                .anyMatch(z -> Host.level().getBlockState(base.offset(x, 0, z)).is(Content.NIGHTSHADE_BUSH.get()))));
        int top = 1;
        while (Host.level().getBlockState(base.above(top)).is(Content.WARPWOOD_LOG.get())) top++;
        Host.level().tick(() -> true);
        var crown = Host.level().getBlockState(base.above(top));
        assertTrue(crown.is(BlockTags.LEAVES));
        assertEquals(1, crown.getValue(LeavesBlock.DISTANCE));

        BlockPos rock = player.blockPosition().offset(-20, 0, 0);
        Host.level().setBlock(rock.below(), Blocks.STONE.defaultBlockState(), 3);
        Host.level().setBlock(rock, Content.WARPWOOD_SAPLING.get().defaultBlockState(), 3);
        useOn(player, fertilizer, rock);
        assertTrue(Host.level().getBlockState(rock).is(Content.WARPWOOD_SAPLING.get()));
        assertEquals(1, fertilizer.getCount());
    }

    @Test
    void saplingGrowsOnRandomTicksAndKnottedLogsBreakSlower() {
        var player = Host.player();
        BlockPos base = floor(player);
        Host.level().setBlock(base, Content.WARPWOOD_SAPLING.get().defaultBlockState(), 3);
        RandomSource random = RandomSource.create(3);
        for (int i = 0; i < 100 && !Host.level().getBlockState(base).is(Content.WARPWOOD_LOG.get()); i++) {
            Host.level().getBlockState(base).randomTick(Host.level(), base, random);
        }
        assertTrue(Host.level().getBlockState(base).is(Content.WARPWOOD_LOG.get()));
        var log = Content.WARPWOOD_LOG.get().defaultBlockState();
        assertEquals(log.getDestroyProgress(player, Host.level(), base) * 2.5F / 25,
                log.setValue(WarpwoodLogBlock.KNOT, true).getDestroyProgress(player, Host.level(), base), 1e-6);
    }

    @Test
    void disassemblerRechargesFromWandVisAndSpendsChargeOnEachBlock() {
        var player = Host.player();
        ItemStack disassembler = Host.stack("thaumic_disassembler");
        ItemStack wand = Host.wand(TMWands.WARPWOOD.get());
        player.getInventory().setItem(1, wand);
        player.setItemInHand(InteractionHand.MAIN_HAND, disassembler);
        BlockPos stone = player.blockPosition().below();
        Host.level().setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        assertEquals(1, player.getDigSpeed(Blocks.STONE.defaultBlockState(), stone));
        Host.tick(player, 20);
        assertEquals(600, disassembler.get(TMComponents.CHARGE));
        assertEquals(25_000 - 65, WandVisHelper.getVis(wand, TTAspects.TERRA));
        assertEquals(17, player.getDigSpeed(Blocks.STONE.defaultBlockState(), stone));
        assertTrue(player.hasCorrectToolForDrops(Blocks.STONE.defaultBlockState()));
        assertTrue(player.gameMode.destroyBlock(stone));
        assertEquals(500, disassembler.get(TMComponents.CHARGE));
    }

    @Test
    void shadowmetalToolsWorkOnTheirTierAndMendWithTheIngot_primalBladeBlocks() {
        var stone = Blocks.STONE.defaultBlockState();
        ItemStack pickaxe = Host.stack("shadowmetal_pickaxe");
        assertEquals(17, pickaxe.getDestroySpeed(stone));
        assertTrue(pickaxe.isCorrectToolForDrops(stone));
        assertEquals(17, Host.stack("shadowmetal_hoe").getDestroySpeed(Blocks.OAK_LEAVES.defaultBlockState()));
        Stream.of("shadowmetal_hoe", "shadowmetal_pickaxe", "shadowmetal_axe", "shadowmetal_shovel", "shadowmetal_sword").forEach(name -> {
            ItemStack tool = Host.stack(name);
            assertSame(TMMaterials.SHADOW, ((TieredItem) tool.getItem()).getTier());
            assertTrue(tool.getItem().isValidRepairItem(tool, Host.stack("shadowmetal_ingot")));
            assertFalse(tool.getItem().isValidRepairItem(tool, Host.stack("shadowmetal_nugget")));
        });
        var player = Host.player();
        ItemStack blade = Host.stack("primal_blade");
        Host.use(player, blade);
        assertTrue(player.isUsingItem());
        assertEquals(UseAnim.BLOCK, blade.getItem().getUseAnimation(blade));
    }
}
