// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air().replaceable().noCollission()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F).requiresCorrectToolForDrops()));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of().strength(2)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().strength(2)));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().strength(0.2F).randomTicks()));
    /**
     * The sapling and berry bush are plain Blocks here, so they never grow, unlike the real
     * sapling and bush classes.
     */
    public static final Block OAK_SAPLING = register("oak_sapling", new Block(Properties.of().noCollission().randomTicks()));
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new Block(Properties.of().randomTicks()));
    public static final Block COBWEB = register("cobweb", new Block(Properties.of().noCollission().strength(4)));
    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)), block).value();
    }
}
