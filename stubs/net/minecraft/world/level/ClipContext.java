// Stand-in for Minecraft's ClipContext.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class ClipContext {
    private final Vec3 from, to;
    private final Block block;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
    }

    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }
    public Block block() { return block; }

    public enum Block {
        COLLIDER, OUTLINE
    }

    public enum Fluid {
        NONE
    }
}
