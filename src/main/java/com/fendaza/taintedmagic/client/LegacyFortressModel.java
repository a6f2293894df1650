package com.fendaza.taintedmagic.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/** Fortress armour model: the humanoid mesh inflated like an armour layer. */
public final class LegacyFortressModel extends HumanoidModel<LivingEntity> {
	public LegacyFortressModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition layer() {
		return LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0), 64, 32);
	}

	/** Copies the wearer's pose flags before the armour is drawn. */
	public void configure(LivingEntity entity) {
		crouching = entity.isCrouching();
		riding = entity.isPassenger();
		young = entity.isBaby();
	}
}
