// Stand-in for Minecraft's BlockTags, with their vanilla members; data tags add the rest.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;

public final class BlockTags {
    /**
     * Each tag holds just the blocks listed, while Minecraft's own tags are larger, with dirt
     * alone adding podzol, mycelium and mud.
     */
    public static final TagKey<Block> DIRT = TagKey.vanilla(Registries.BLOCK, "dirt", "dirt", "grass_block");
    public static final TagKey<Block> LOGS = TagKey.vanilla(Registries.BLOCK, "logs", "oak_log");
    public static final TagKey<Block> LEAVES = TagKey.vanilla(Registries.BLOCK, "leaves", "oak_leaves");
    public static final TagKey<Block> REPLACEABLE = TagKey.vanilla(Registries.BLOCK, "replaceable", "air", "short_grass");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = TagKey.vanilla(Registries.BLOCK, "mineable/pickaxe", "stone");
    public static final TagKey<Block> MINEABLE_WITH_AXE = TagKey.vanilla(Registries.BLOCK, "mineable/axe", "oak_log", "oak_planks");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = TagKey.vanilla(Registries.BLOCK, "mineable/shovel", "dirt", "grass_block");
    public static final TagKey<Block> MINEABLE_WITH_HOE = TagKey.vanilla(Registries.BLOCK, "mineable/hoe", "oak_leaves");
    public static final TagKey<Block> INCORRECT_FOR_NETHERITE_TOOL = TagKey.vanilla(Registries.BLOCK, "incorrect_for_netherite_tool");
}
