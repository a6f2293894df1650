// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.*;
import top.theillusivec4.curios.api.type.capability.*;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();
    /**
     * Never empty here, unlike the real API.
     */
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) { return Optional.of(INVENTORIES.computeIfAbsent(entity, e -> new ICuriosItemHandler())); }
}
