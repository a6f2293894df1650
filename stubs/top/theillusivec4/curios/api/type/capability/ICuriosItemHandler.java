// Stand-in for Curios' curio inventory of an entity.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;

public final class ICuriosItemHandler {
    private final List<SlotResult> curios = new ArrayList<>();
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        curios.removeIf(slot -> slot.identifier().equals(identifier) && slot.index() == index);
        if (!stack.isEmpty()) curios.add(new SlotResult(identifier, index, stack));
    }
    /**
     * Results follow the order slots were last set, not slot order as in Curios.
     */
    public List<SlotResult> findCurios(Predicate<ItemStack> filter) { return curios.stream().filter(slot -> filter.test(slot.stack())).toList(); }
    public Optional<SlotResult> findFirstCurio(Item item) { return findCurios(stack -> stack.is(item)).stream().findFirst(); }
}
