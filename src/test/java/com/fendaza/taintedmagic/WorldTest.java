/*
 * Exercises the mod's blocks, items and entities in the shared server level that Host provides. It
 * covers a warpwood sapling grown with fertilizer, knotted log hardness, the disassembler's
 * recharge and block cost, shadowmetal tools and the primal blade, and a projectile's save and
 * load. It also covers what a warpwood tree needs in order to grow, loss of flight from the flight
 * charm, and the fortress armor's damage cuts. The static helpers click a block with an item, lay
 * a dirt floor, run one tree growth and count what remains, and build a player who may fly. All
 * tests write into the same level, each placing blocks relative to the player it gets from Host.
 */
package com.fendaza.taintedmagic;

import static com.fendaza.taintedmagic.Host.*;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.block.*;
import com.fendaza.taintedmagic.entity.*;
import com.fendaza.taintedmagic.registry.*;
import com.fendaza.taintedmagic.spell.*;
import com.fendaza.taintedmagic.world.*;
import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.content.wands.*;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class WorldTest {
    /**
     * The click lands on the top face of pos, so a placed block ends up at pos.above(): useOn with
     * base.below() puts the sapling at base.
     */
    private static void useOn(ServerPlayer player, ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.gameMode.useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atLowerCornerOf(pos), Direction.UP, pos, false));
    }

    private static BlockPos floor(ServerPlayer player) {
        // The base is 8 blocks along +z from the player. The dirt layer under it spans x and z
        // from -7 to 7, one block past the -6 to 6 area the nightshade check scans. Flag 3 updates
        // neighbours and sends the change to clients.
        BlockPos base = player.blockPosition().offset(0, 0, 8);
        for (int x = -7; x <= 7; x++) for (int z = -7; z <= 7; z++) level().setBlock(base.offset(x, -1, z), Blocks.DIRT.defaultBlockState(), 3);
        return base;
    }

    @Test
    void fertilizedSaplingGrowsIntoWarpwoodThatKeepsItsLeavesWithNightshadeAround() {
        var player = player();
        BlockPos base = floor(player);
        useOn(player, stack("warpwood_sapling"), base.below());
        assertTrue(level().getBlockState(base).is(Content.WARPWOOD_SAPLING.get()));
        // Seeding the level's random keeps any growth that draws from it the same on every run.
        level().random.setSeed(1);
        ItemStack fertilizer = new ItemStack(Content.item("warp_fertilizer"), 2);
        useOn(player, fertilizer, base);
        assertTrue(level().getBlockState(base).is(Content.WARPWOOD_LOG.get()));
        // Growing the tree uses up one of the two fertilizer items.
        assertEquals(1, fertilizer.getCount());
        // At least one nightshade bush must stand at the base's height within 6 blocks in x and z.
        assertTrue(IntStream.rangeClosed(-6, 6).anyMatch(x -> IntStream.rangeClosed(-6, 6)
                .anyMatch(z -> level().getBlockState(base.offset(x, 0, z)).is(Content.NIGHTSHADE_BUSH.get()))));
        // Starts one above base, because base itself is the lowest log, and stops at the first
        // non-log block, which is taken as the crown.
        int top = 1;
        while (level().getBlockState(base.above(top)).is(Content.WARPWOOD_LOG.get())) top++;
        // One level tick lets pending updates run before the leaves' state is read. The supplier
        // answers yes to every check for time left.
        level().tick(() -> true);
        var crown = level().getBlockState(base.above(top));
        assertTrue(crown.is(BlockTags.LEAVES));
        // Distance 1 means the leaves touch a log directly, so they are not decaying.
        assertEquals(1, crown.getValue(LeavesBlock.DISTANCE));

    }

    @Test
    void knottedWarpwoodLogsBreakSlower() {
        var player = player();
        BlockPos base = player.blockPosition();
        var log = Content.WARPWOOD_LOG.get().defaultBlockState();
        // Knotted logs must make 2.5/25, a tenth, of the normal progress per tick, so they break
        // ten times slower. The 1e-6 delta absorbs float rounding.
        assertEquals(log.getDestroyProgress(player, level(), base) * 2.5F / 25,
                log.setValue(WarpwoodLogBlock.KNOT, true).getDestroyProgress(player, level(), base), 1e-6);
    }

    @Test
    void disassemblerRechargesFromWandVisAndSpendsChargeOnEachBlock() {
        var player = player();
        ItemStack disassembler = stack("thaumic_disassembler");
        ItemStack wand = wand(TMWands.WARPWOOD.get());
        player.getInventory().setItem(1, wand);
        player.setItemInHand(InteractionHand.MAIN_HAND, disassembler);
        BlockPos stone = player.blockPosition().below();
        level().setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        // Before any tick the disassembler digs stone at speed 1.
        assertEquals(1, player.getDigSpeed(Blocks.STONE.defaultBlockState(), stone));
        // Twenty ticks with the wand in slot 1 charge the disassembler to 600 and take 65 Terra
        // from the wand's 25,000.
        tick(player, 20);
        assertEquals(600, disassembler.get(TMComponents.CHARGE));
        assertEquals(25_000 - 65, WandVisHelper.getVis(wand, TTAspects.TERRA));
        // Once charged, the dig speed on stone is 17, the same as the shadowmetal pickaxe in the
        // next test.
        assertEquals(17, player.getDigSpeed(Blocks.STONE.defaultBlockState(), stone));
        assertTrue(player.hasCorrectToolForDrops(Blocks.STONE.defaultBlockState()));
        assertTrue(player.gameMode.destroyBlock(stone));
        // Breaking one block costs 100 charge: 600 to 500.
        assertEquals(500, disassembler.get(TMComponents.CHARGE));
    }

    @Test
    void shadowmetalToolsWorkOnTheirTierAndMendWithTheIngot_primalBladeBlocks() {
        var stone = Blocks.STONE.defaultBlockState();
        ItemStack pickaxe = stack("shadowmetal_pickaxe");
        assertEquals(17, pickaxe.getDestroySpeed(stone));
        assertTrue(pickaxe.isCorrectToolForDrops(stone));
        // The hoe also digs leaves at 17, so the tier's speed applies to the hoe's own blocks.
        assertEquals(17, stack("shadowmetal_hoe").getDestroySpeed(Blocks.OAK_LEAVES.defaultBlockState()));
        Stream.of("shadowmetal_hoe", "shadowmetal_pickaxe", "shadowmetal_axe", "shadowmetal_shovel", "shadowmetal_sword").forEach(name -> {
            ItemStack tool = stack(name);
            // The cast throws ClassCastException if any of the five is not a TieredItem.
            assertSame(TMMaterials.SHADOW, ((TieredItem) tool.getItem()).getTier());
            assertTrue(tool.getItem().isValidRepairItem(tool, stack("shadowmetal_ingot")));
            // Only the ingot repairs; the nugget of the same metal is rejected.
            assertFalse(tool.getItem().isValidRepairItem(tool, stack("shadowmetal_nugget")));
        });
        var player = player();
        ItemStack blade = stack("primal_blade");
        use(player, blade);
        // Using the blade starts a use that lasts past the call, with the shield-style block
        // animation.
        assertTrue(player.isUsingItem());
        assertEquals(UseAnim.BLOCK, blade.getItem().getUseAnimation(blade));
    }

    @Test
    void projectileStateSurvivesSaveAndLoad() {
        var zombie = spawn(EntityType.ZOMBIE, player(), 8);
        MagicProjectile shot = TMSpells.DARK_MATTER.get().create(level()), loaded = TMSpells.DARK_MATTER.get().create(level());
        shot.configure(7.5F, true, true);
        shot.setBlastRadius(3);
        shot.setTarget(zombie);
        // The shot is saved, loaded into a second projectile and saved again. The assertions
        // therefore check that load reads every field back, not only that save writes it.
        loaded.load(shot.saveWithoutId(new CompoundTag()));
        CompoundTag t = loaded.saveWithoutId(new CompoundTag());
        // The literals must match the boxed types exactly: 3.0 is a Double because getDouble
        // returns one, and a Float 3 would never equal it.
        assertEquals(List.of(7.5F, 3.0, true, true, zombie.getUUID(), "minecraft:zombie"), List.of(t.getFloat("Damage"),
                t.getDouble("BlastRadius"), t.getBoolean("Persistent"), t.getBoolean("Corrosive"), t.getUUID("Target"), t.getString("TargetType")));
    }

    // -1 if it grew, else the blocks left around
    static int grow(BlockPos base, Block ground, Block inTrunk) {
        // The level is shared, so blocks from one call stay for the next: the sapling the caller
        // placed and whatever the last call set.
        var level = level();
        level.setBlock(base.below(), ground.defaultBlockState(), 3);
        // The test block goes two above base, in the trunk's path; each call overwrites both it
        // and the ground.
        level.setBlock(base.above(2), inTrunk.defaultBlockState(), 3);
        // A fixed seed makes the growth attempt repeatable.
        if (WarpwoodTree.grow(level, base, RandomSource.create(1))) return -1;
        // Counts non-air blocks in a 13 by 22 by 13 box, from 3 below to 18 above base. The counts
        // callers assert hold only while the rest of that box is air.
        int blocks = 0;
        for (int x = -6; x <= 6; x++) for (int y = -3; y <= 18; y++) for (int z = -6; z <= 6; z++)
            blocks += level.getBlockState(base.offset(x, y, z)).isAir() ? 0 : 1;
        return blocks;
    }

    @Test
    void warpwoodRefusesBlockedOrOffDirt() {
        BlockPos base = player().blockPosition();
        // The sapling is placed once and kept through all three grow calls.
        level().setBlock(base, Content.WARPWOOD_SAPLING.get().defaultBlockState(), 3);
        // Blocked trunk: nothing grows, leaving sapling, dirt and stone, 3 blocks.
        assertEquals(3, grow(base, Blocks.DIRT, Blocks.STONE));
        // Not on dirt: this call clears the stone, leaving the sapling and the stone ground, 2
        // blocks.
        assertEquals(2, grow(base, Blocks.STONE, Blocks.AIR));
        // Dirt below and a clear path: the tree grows.
        assertEquals(-1, grow(base, Blocks.DIRT, Blocks.AIR));
        // A log two above base shows the trunk passed the spot that blocked it in the first call.
        assertTrue(level().getBlockState(base.above(2)).is(Content.WARPWOOD_LOG.get()));
    }

    static ServerPlayer flyer(int aer) {
        ServerPlayer p = player();
        // Slot 0 is the selected hotbar slot here, so the wand placed there is the main-hand item
        // whose vis is set next.
        p.getInventory().setItem(0, wand(TMWands.WARPWOOD.get()));
        // Replaces the whole vis map, so the wand holds only the given Aer.
        p.getMainHandItem().set(TTDataComponents.VIS, Map.of(TTAspects.AER, aer));
        p.getInventory().setItem(1, named("flyte_charm"));
        // One tick lets the charm grant flight, and the assertion makes every caller start from a
        // player who may fly.
        p.tick();
        assertTrue(p.getAbilities().mayfly);
        return p;
    }

    @Test
    void flyteRevokedWithoutVisOnLogoutAndDeath() {
        // 15 Aer pays for one tick of flight but not two.
        ServerPlayer p = flyer(15);
        p.getAbilities().flying = true;
        p.tick(); // flying pays 15 aer: 10 at the 0.65 cap
        assertTrue(p.getAbilities().mayfly);
        // After paying 10 only 5 Aer is left, less than one tick's cost, so both the right to fly
        // and the flying state are taken away.
        p.tick();
        assertFalse(p.getAbilities().mayfly || p.getAbilities().flying);
        (p = flyer(999)).disconnect();
        assertFalse(p.getAbilities().mayfly);
        (p = flyer(999)).hurt(p.damageSources().source(GENERIC, null, null), 99);
        assertFalse(p.getAbilities().mayfly);
    }

    @Test
    void fortressCutsMagicFireAndExplosionOnly() {
        ServerPlayer p = player();
        p.setItemSlot(EquipmentSlot.CHEST, stack("void_fortress_chestplate"));
        p.setItemSlot(EquipmentSlot.LEGS, stack("void_fortress_leggings")); // defense 8 + 6
        var taken = new ArrayList<Float>();
        // MAGIC, IN_FIRE and EXPLOSION are the types the armor should cut; GENERIC is the control.
        for (var type : List.of(MAGIC, IN_FIRE, EXPLOSION, GENERIC)) {
            // Health is reset each time, so each entry is the damage of one hit of 10 from full
            // health.
            p.setHealth(20);
            p.hurt(p.damageSources().source(type, null, null), 10);
            taken.add(20 - p.getHealth());
        }
        assertEquals(List.of(6F, 3F, 3F, 10F), taken); // 10*(1-14/35), 10*(1-14/20) twice, untouched
    }
}
