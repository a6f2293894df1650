// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }
    public String getDescriptionId() {
        var id = BuiltInRegistries.BLOCK.getKey(block);
        return "block." + id.getNamespace() + "." + id.getPath();
    }
    public InteractionResult useOn(UseOnContext context) {
        var level = context.getLevel();
        // Always places beside the clicked face; Minecraft places into the clicked block itself
        // when that block can be replaced.
        var pos = context.getClickedPos().relative(context.getClickedFace());
        var state = block.defaultBlockState();
        if (!level.getBlockState(pos).canBeReplaced() || !state.canSurvive(level, pos)) return InteractionResult.FAIL;
        level.setBlock(pos, state, 3);
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
