// Stand-in for Minecraft's EntityHitResult.
package net.minecraft.world.phys;

import net.minecraft.world.entity.*;

public record EntityHitResult(Entity getEntity, Vec3 getLocation) implements HitResult {
    public Type getType() { return Type.ENTITY; }
}
