// Stand-in for Thaumaturge's ComponentEssentia, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.content.essentia.item;

import com.leclowndu93150.thaumaturge.api.aspect.AspectList;
import com.leclowndu93150.thaumaturge.registry.TTDataComponents;
import net.minecraft.world.item.ItemStack;

public final class ComponentEssentia {
    public static AspectList phial(ItemStack stack) {
        return stack.getOrDefault(TTDataComponents.ESSENTIA, AspectList.EMPTY);
    }

    private ComponentEssentia() {}
}
