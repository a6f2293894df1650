// Stand-in for JEI's IExtraIngredientRegistration, for running Tainted Magic without the game.
package mezz.jei.api.registration;

import java.util.Collection;
import net.minecraft.world.item.ItemStack;

public interface IExtraIngredientRegistration {
    void addExtraItemStacks(Collection<ItemStack> stacks);
}
