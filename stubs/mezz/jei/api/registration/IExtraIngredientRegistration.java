// Stand-in for JEI's IExtraIngredientRegistration.
package mezz.jei.api.registration;

import java.util.*;
import net.minecraft.world.item.*;

public interface IExtraIngredientRegistration { void addExtraItemStacks(Collection<ItemStack> stacks); }
