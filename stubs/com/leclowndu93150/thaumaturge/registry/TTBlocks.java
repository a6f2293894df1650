// Stand-in for Thaumaturge's block registry.
package com.leclowndu93150.thaumaturge.registry;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.registries.*;

public final class TTBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("thaumaturge");
    public static final DeferredBlock<Block> FOCAL_MANIPULATOR =
            BLOCKS.registerSimpleBlock("focal_manipulator", BlockBehaviour.Properties.of());
}
