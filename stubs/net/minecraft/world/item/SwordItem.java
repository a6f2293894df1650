// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.*;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, Properties properties) { super(tier, properties); }
    /**
     * The speed argument is ignored, so no attack-speed modifier is added.
     */
    public static ItemAttributeModifiers createAttributes(Tier tier, float damage, float speed) { return DiggerItem.createAttributes(tier, damage, speed); }
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(1, attacker);
        return true;
    }
}
