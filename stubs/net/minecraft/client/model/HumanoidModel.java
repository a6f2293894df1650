// Stand-in for Minecraft's humanoid model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> {
    private static final String[] PARTS = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
    public boolean crouching, riding, young = true;
    public HumanoidModel(ModelPart root) { for (String part : PARTS) root.getChild(part); }
    /**
     * Ignores deformation and yOffset and adds empty parts, unlike Minecraft's cube-filled mesh.
     */
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        for (String part : PARTS) mesh.getRoot().addOrReplaceChild(part, CubeListBuilder.create(), PartPose.ZERO);
        return mesh;
    }
    public enum ArmPose { EMPTY, ITEM, BLOCK }
}
