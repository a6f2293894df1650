// Stand-in for Thaumaturge's ComponentEssentia.
package com.leclowndu93150.thaumaturge.content.essentia.item;

import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.registry.*;
import net.minecraft.world.item.*;

public final class ComponentEssentia {
    public static AspectList phial(ItemStack stack) { return stack.getOrDefault(TTDataComponents.ESSENTIA, AspectList.EMPTY); }
}
