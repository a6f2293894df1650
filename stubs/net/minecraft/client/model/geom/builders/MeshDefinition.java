// Stand-in for Minecraft's model mesh definition.
package net.minecraft.client.model.geom.builders;

public record MeshDefinition(PartDefinition getRoot) {
    public MeshDefinition() { this(new PartDefinition()); }
}
