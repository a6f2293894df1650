// Stand-in for Minecraft's model part definition.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();
    /**
     * Cubes and pose are ignored; only an empty named child is stored.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        children.put(name, new PartDefinition());
        return children.get(name);
    }
    ModelPart bake() {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake()));
        return new ModelPart(parts);
    }
}
