// Stand-in for Minecraft's ClipContext.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public record ClipContext(Vec3 getFrom, Vec3 getTo, Block block, Fluid fluid, Entity entity) {
    public enum Block { COLLIDER, OUTLINE }
    public enum Fluid { NONE }
}
