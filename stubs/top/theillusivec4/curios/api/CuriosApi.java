// Stand-in for Curios' CuriosApi (one curio inventory per living entity), for running Tainted Magic without the game.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return Optional.of(INVENTORIES.computeIfAbsent(entity, e -> new ICuriosItemHandler()));
    }

    private CuriosApi() {}
}
