// Stand-in for Minecraft's baked entity model set, for running Tainted Magic without the game.
package net.minecraft.client.model.geom;

import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) { this.roots = roots; }

    public ModelPart bakeLayer(ModelLayerLocation layer) { return roots.get(layer).bakeRoot(); }
}
