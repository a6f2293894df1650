// Stand-in for Minecraft's model part.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public final class ModelPart {
    private final Map<String, ModelPart> children;
    public boolean visible = true;
    public ModelPart(Map<String, ModelPart> children) { this.children = children; }
    public ModelPart getChild(String name) { return Objects.requireNonNull(children.get(name), name); }
    /**
     * Draws no cubes and applies no pose, unlike Minecraft.
     */
    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay) {
        if (visible) for (ModelPart child : children.values()) child.render(pose, buffer, light, overlay);
    }
}
