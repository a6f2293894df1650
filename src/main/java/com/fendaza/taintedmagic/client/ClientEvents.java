/*
 * Client-only mod-bus subscriber that wires up the client side: it registers the focus upgrade
 * screen, a HUD layer drawn above all others, three fortress armor layer definitions and one
 * projectile renderer for each of four spell entities. Each AddLayers event bakes those layers
 * into per-slot models stored in MODELS, which the fortress armor item extensions read at render
 * time. It also gives the primal blade a custom first-person transform and a blocking arm pose
 * while it is being used.
 */
package com.fendaza.taintedmagic.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.fendaza.taintedmagic.TaintedMagic;
import com.fendaza.taintedmagic.item.TMArmorItem;
import com.fendaza.taintedmagic.menu.FocusUpgradeMenu;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.spell.TMSpells;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

@EventBusSubscriber(modid = TaintedMagic.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
	/**
	 * The three locations share the fortress model id and differ only by layer name, so each bakes
	 * into its own slot model.
	 */
	private static final ModelLayerLocation HEAD =
			new ModelLayerLocation(TaintedMagic.id("fortress"), "head");
	private static final ModelLayerLocation CHEST =
			new ModelLayerLocation(TaintedMagic.id("fortress"), "chest");
	private static final ModelLayerLocation LEGS =
			new ModelLayerLocation(TaintedMagic.id("fortress"), "legs");
	/**
	 * Written by reload and read by the armor extensions; until the first AddLayers event it is
	 * empty and armor falls back to the original model.
	 */
	private static final Map<EquipmentSlot, LegacyFortressModel> MODELS = new EnumMap<>(EquipmentSlot.class);

	private ClientEvents() {
	}

	@SubscribeEvent
	public static void screens(RegisterMenuScreensEvent event) {
		event.register(FocusUpgradeMenu.TYPE.get(), (menu, inventory, title) -> new FocusUpgradeScreen(menu, inventory, title));
	}

	@SubscribeEvent
	public static void gui(RegisterGuiLayersEvent event) {
		event.registerAboveAll(TaintedMagic.id("katana_charge"), GameplayVisuals::hud);
	}

	@SubscribeEvent
	public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(HEAD, LegacyFortressModel::layer);
		event.registerLayerDefinition(CHEST, LegacyFortressModel::layer);
		event.registerLayerDefinition(LEGS, LegacyFortressModel::layer);
	}

	@SubscribeEvent
	public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(TMSpells.HOMING_SHARD.get(), MagicProjectileRenderer::new);
		event.registerEntityRenderer(TMSpells.DARK_MATTER.get(), MagicProjectileRenderer::new);
		event.registerEntityRenderer(TMSpells.DIFFUSION.get(), MagicProjectileRenderer::new);
		event.registerEntityRenderer(TMSpells.FIRE_ORB.get(), MagicProjectileRenderer::new);
	}

	@SubscribeEvent
	public static void reload(EntityRenderersEvent.AddLayers event) {
		// AddLayers fires again on resource reload, so the map is rebuilt from freshly baked
		// layers each time.
		MODELS.clear();
		MODELS.put(EquipmentSlot.HEAD, new LegacyFortressModel(event.getEntityModels().bakeLayer(HEAD)));
		MODELS.put(EquipmentSlot.CHEST, new LegacyFortressModel(event.getEntityModels().bakeLayer(CHEST)));
		MODELS.put(EquipmentSlot.LEGS, new LegacyFortressModel(event.getEntityModels().bakeLayer(LEGS)));
	}

	@SubscribeEvent
	public static void extensions(RegisterClientExtensionsEvent event) {
		event.registerItem(new IClientItemExtensions() {
			@Override
			public boolean applyForgeHandTransform(PoseStack pose, LocalPlayer player, HumanoidArm arm, ItemStack stack, float partial, float progress, float swing) {
				// Only the stack currently in use is posed; returning false leaves the default
				// hand transform in place.
				if (player.isUsingItem() && player.getUseItem() == stack) {
					// side mirrors X offsets and Y rotations: +1 for the right arm, -1 for the
					// left.
					int side = arm == HumanoidArm.RIGHT ? 1 : -1;
					// The hand drops as progress grows: at progress 1 the Y offset is -0.52 - 0.6
					// = -1.12.
					pose.translate(side * 0.56F, -0.52F - progress * 0.6F, -0.72F);
					pose.translate(side * -0.2F, 0.15F, 0.12F);
					pose.mulPose(Axis.YP.rotationDegrees(side * 30));
					pose.mulPose(Axis.XP.rotationDegrees(-80));
					pose.mulPose(Axis.YP.rotationDegrees(side * 60));
					return true;
				}
				return false;
			}

			@Override
			public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
				// BLOCK only for the hand holding the used item; null leaves the default arm pose.
				return entity.isUsingItem() && entity.getUsedItemHand() == hand ? HumanoidModel.ArmPose.BLOCK : null;
			}
		}, Content.item("primal_blade"));
		// Scans the whole catalog and attaches a model override to each fortress armor item.
		for (DeferredItem<? extends Item> holder : Content.CATALOG.values()) {
			if (holder.get() instanceof TMArmorItem armor && armor.isFortress()) {
				event.registerItem(new IClientItemExtensions() {
					@Override
					public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
						LegacyFortressModel model = MODELS.get(slot);
						// One model per slot serves every wearer, so it is configured for this
						// entity just before it is returned.
						if (model != null) model.configure(entity);
						return model == null ? original : model;
					}
				}, holder.get());
			}
		}
	}
}
