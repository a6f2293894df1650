// Stand-in for Minecraft's baked entity model set.
package net.minecraft.client.model.geom;

import java.util.*;
import net.minecraft.client.model.geom.builders.*;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) { this.roots = roots; }
    public ModelPart bakeLayer(ModelLayerLocation layer) { return roots.get(layer).bakeRoot(); }
}
