// Stand-in for Minecraft's model mesh definition, for running Tainted Magic without the game.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition();

    public PartDefinition getRoot() { return root; }
}
