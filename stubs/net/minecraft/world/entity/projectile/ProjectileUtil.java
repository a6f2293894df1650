// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistanceSqr) {
        EntityHitResult nearest = null;
        double best = maxDistanceSqr;
        for (Entity entity : shooter.level().getEntities(shooter, box, filter)) {
            // Uses a fixed 0.3 margin here; Minecraft inflates each box by that entity's pick
            // radius.
            var hit = entity.getBoundingBox().inflate(0.3).clip(from, to);
            if (hit.isPresent() && from.distanceToSqr(hit.get()) < best) {
                best = from.distanceToSqr(hit.get());
                nearest = new EntityHitResult(entity, hit.get());
            }
        }
        return nearest;
    }
}
