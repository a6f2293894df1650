// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.core.*;

/**
 * Ignores every argument, so no cubes or offsets are stored.
 */
public class CubeListBuilder {
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public CubeListBuilder texOffs(int u, int v) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, Set<Direction> faces) { return this; }
}
