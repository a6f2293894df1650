/*
 * Draws client-side katana and charm visuals on players, plus a fading rune HUD for the local
 * player's katana. After each player render, it draws a sheath on the back. When the katana is not
 * in hand, it also draws the hilt inside the sheath. For other players the katana choice comes
 * from a synced payload, and for the local player it comes from the inventory. A spinning circle
 * is drawn for the flyte charm. A client-tick counter ramps `hudTicks` between 0 and 10 while a
 * katana is in the main hand, and `hud` blends it with `previousHudTicks` to fade in a strip of 16
 * rune glyphs filled by charge or cooldown. Logout resets the synced map and the HUD state.
 */
package com.fendaza.taintedmagic.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.fendaza.taintedmagic.TaintedMagic;
import com.fendaza.taintedmagic.item.KatanaItem;
import com.fendaza.taintedmagic.network.VisualEquipmentPayload;
import com.fendaza.taintedmagic.network.VisualEquipmentSync;
import com.fendaza.taintedmagic.registry.Content;

import java.util.EnumSet;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

import org.joml.Matrix4f;

/** Katana carry, charm, and cooldown HUD. */
@EventBusSubscriber(modid = "taintedmagic", value = Dist.CLIENT)
public final class GameplayVisuals {

    /**
     * Rune sheet 256 wide and 16 tall; `hud` takes glyph i from the 16-pixel column starting at
     * i*16.
     */
    private static final ResourceLocation RUNES = ResourceLocation.fromNamespaceAndPath("thaumaturge", "textures/misc/script.png");
    /**
     * Both models are baked once and shared by every render, so any visibility change made while
     * drawing must be undone afterwards.
     */
    private static final ModelPart BLADE = blade();
    private static final ModelPart SAYA = saya();
    private static ItemStack hudStack = ItemStack.EMPTY;
    private static int hudTicks, previousHudTicks;

    /**
     * Bakes a blade box 48 units long, a guard box, and a grip that extends 12 units toward
     * negative y from the guard's origin, on a 32x64 texture.
     */
    private static ModelPart blade() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("blade", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, 0, -2, 1, 48, 4), PartPose.ZERO);
        PartDefinition guard = root.addOrReplaceChild("guard", CubeListBuilder.create().texOffs(0, 52).addBox(-2.5F, 0, -3.5F, 5, 1, 7), PartPose.ZERO);
        guard.addOrReplaceChild("grip", CubeListBuilder.create().texOffs(22, 0).addBox(-1, -12, -1.5F, 2, 12, 3), PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 64).bakeRoot();
    }

    private static ModelPart saya() {
        MeshDefinition mesh = new MeshDefinition();
        // The sheath box is built with every face except `DOWN`.
        mesh.getRoot().addOrReplaceChild("saya", CubeListBuilder.create().texOffs(10, 0).addBox(-1, 0.5F, -2, 2, 48, 4, EnumSet.complementOf(EnumSet.of(Direction.DOWN))), PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 64).bakeRoot();
    }

    @SubscribeEvent
    public static void renderPlayer(RenderPlayerEvent.Post event) {
        Player p = event.getEntity();
        if (p.isSpectator() || p.isInvisible()) return;
        // A value of -1 means no katana was found; the main hand is checked before the off hand.
        int metal = -1;
        boolean held = false;
        if (p.getMainHandItem().getItem() instanceof KatanaItem k) {
            metal = k.metal();
            held = true;
        } else if (p.getOffhandItem().getItem() instanceof KatanaItem k) {
            metal = k.metal();
            held = true;
        }
        // The loop condition stops the scan once a hand already gave a metal, so the inventory is
        // read only when neither hand holds a katana; the first katana slot wins.
        for (int i = 0; i < p.getInventory().getContainerSize() && metal < 0; i++) {
            var stack = p.getInventory().getItem(i);
            if (stack.getItem() instanceof KatanaItem k) {
                metal = k.metal();
                break;
            }
        }
        VisualEquipmentPayload remote = VisualEquipmentSync.CLIENT.get(p.getUUID());
        // For other players the synced payload replaces any local inventory result unless a katana
        // is actually held.
        if (!held && p != Minecraft.getInstance().player && remote != null) metal = remote.katanaMetal();
        // Only 0 to 2 index the texture-name array below; any other value, including -1, draws
        // nothing.
        if (metal >= 0 && metal <= 2) {
            PoseStack pose = event.getPoseStack();
            pose.pushPose();
            // Turns with the interpolated body yaw so the sheath follows the torso rather than the
            // head; it then moves to the back, tilts 65 degrees, and scales by 0.4 with y flipped.
            pose.mulPose(Axis.YP.rotationDegrees(180 - Mth.rotLerp(event.getPartialTick(), p.yBodyRotO, p.yBodyRot)));
            pose.translate(0.3, 0.8, 0.15);
            pose.mulPose(Axis.XP.rotationDegrees(65));
            pose.scale(0.4F, -0.4F, 0.4F);
            String name = new String[]{"thaumium", "voidmetal", "shadowmetal"}[metal];
            var buffer = event.getMultiBufferSource().getBuffer(RenderType.entityCutoutNoCull(
                    TaintedMagic.id("textures/models/model_katana_" + name + ".png")));
            SAYA.render(pose, buffer, event.getPackedLight(), OverlayTexture.NO_OVERLAY);
            // While the katana is sheathed, the blade child is hidden so that only the guard and
            // grip show at the sheath mouth; visibility is restored because `BLADE` is shared.
            if (!held) {
                BLADE.getChild("blade").visible = false;
                BLADE.render(pose, buffer, event.getPackedLight(), OverlayTexture.NO_OVERLAY);
                BLADE.getChild("blade").visible = true;
            }
            pose.popPose();
        }

        // Another player with a payload uses its synced flag; otherwise the inventory is searched
        // for the `flyte_charm` item.
        boolean charm = p != Minecraft.getInstance().player && remote != null
                ? remote.flyteCharm() : p.getInventory().contains(s -> s.is(Content.item("flyte_charm")));
        if (charm) {
            PoseStack pose = event.getPoseStack();
            pose.pushPose();
            pose.translate(0.35, 1.0, -0.3);
            pose.mulPose(Axis.XP.rotationDegrees(45));
            // Spins one degree per tick, and the partial tick keeps the rotation smooth between
            // ticks.
            pose.mulPose(Axis.YP.rotationDegrees(p.tickCount + event.getPartialTick()));
            pose.scale(0.4F, 0.4F, 0.4F);
            var buffer = event.getMultiBufferSource().getBuffer(RenderType.entityTranslucent(TaintedMagic.id("textures/misc/circle.png")));
            Matrix4f mat = pose.last().pose();
            // A flat quad spanning -1 to 1 in x and z, which becomes 0.8 blocks wide after the 0.4
            // scale, fully lit with alpha 200.
            buffer.addVertex(mat, -1, 0, -1).setColor(255, 255, 255, 200).setUv(0, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(LightTexture.FULL_BRIGHT).setNormal(0, 1, 0);
            buffer.addVertex(mat, -1, 0, 1).setColor(255, 255, 255, 200).setUv(0, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(LightTexture.FULL_BRIGHT).setNormal(0, 1, 0);
            buffer.addVertex(mat, 1, 0, 1).setColor(255, 255, 255, 200).setUv(1, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(LightTexture.FULL_BRIGHT).setNormal(0, 1, 0);
            buffer.addVertex(mat, 1, 0, -1).setColor(255, 255, 255, 200).setUv(1, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(LightTexture.FULL_BRIGHT).setNormal(0, 1, 0);
            pose.popPose();
        }
    }

    @SubscribeEvent
    public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clears synced equipment so that payloads from this session are not applied to players on
        // the next server.
        VisualEquipmentSync.CLIENT.clear();
        hudStack = ItemStack.EMPTY;
        hudTicks = previousHudTicks = 0;
    }

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        // The old value is saved first so that `hud` can interpolate between the last two ticks.
        previousHudTicks = hudTicks;
        LocalPlayer p = Minecraft.getInstance().player;
        boolean visible = p != null && p.getMainHandItem().getItem() instanceof KatanaItem;
        // The stack is kept after switching away, so the fade-out can still draw it until
        // `hudTicks` reaches 0.
        if (visible) hudStack = p.getMainHandItem();
        // Moves one step per tick within 0 to 10, so a full fade in or out takes 10 ticks.
        hudTicks = visible ? Math.min(10, hudTicks + 1) : Math.max(0, hudTicks - 1);
    }

    public static void hud(GuiGraphics graphics, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer p = mc.player;
        if (p == null || p.isSpectator() || mc.options.hideGui || hudStack.isEmpty()) return;
        float partial = delta.getGameTimeDeltaPartialTick(false);
        // Gives a fade from 0 to 1; for example, a previous value of 4, a current value of 5 and a
        // partial of 0.5 give 0.45.
        float fade = Mth.lerp(partial, previousHudTicks, hudTicks) / 10;
        if (fade <= 0) return;
        float cooldown = p.getCooldowns().getCooldownPercent(hudStack.getItem(), partial);
        // Cooldown takes priority; otherwise, while this exact stack is in use, the charge reaches
        // 1 after 20 ticks (10 ticks gives 0.5).
        float charge = cooldown > 0 ? cooldown : p.isUsingItem() && p.getUseItem() == hudStack
                ? Math.min(1, p.getTicksUsingItem() / 20F) : 0;
        float scale = 0.315F;
        // Offsets are divided by the scale because they are applied inside the scaled pose; 30
        // scaled units to the right of centre, and 150 above the bottom (100 in creative).
        float x = graphics.guiWidth() / 2F / scale + 30;
        float y = graphics.guiHeight() / scale - (p.isCreative() ? 100 : 150);
        graphics.pose().pushPose();
        graphics.pose().scale(scale, scale, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Each glyph gets a phase shift of i*5 ticks, so the 16 glyphs bob out of step.
        for (int i = 0; i < 16; i++) {
            float anim = p.tickCount + partial + i * 5;
            float bob = Mth.sin(anim / 10) * 0.3F;
            float r = Mth.sin(anim / 5) * 0.1F + 0.8F;
            float g = Mth.sin(anim / 7) * 0.1F + 0.7F;
            graphics.pose().pushPose();
            graphics.pose().translate(x + i * 16 - bob, y - bob, 0);
            graphics.pose().scale(1 + bob / 8, 1 + bob / 8, 1);
            // `bob` stays within ±0.3, so the base alpha is 0.4 to 1.0 times the fade.
            RenderSystem.setShaderColor(r, g, 0.4F, Mth.clamp((bob + 0.7F) * fade, 0, 1));
            graphics.blit(RUNES, 0, 0, i * 16, 0, 16, 16, 256, 16);
            // Overdraws the filled glyphs; for example, a charge of 0.5 gives ceil(8), so glyphs 0
            // to 7 are filled.
            if (Math.ceil(charge * 16) > i) {
                // The hue runs from 0 up to 0.3 across the strip; during cooldown the order
                // reverses, so glyph 0 takes hue 0.3.
                int color = Mth.hsvToRgb((cooldown > 0 ? 16 - i : i) / 16F * 0.3F, 1, 1);
                RenderSystem.setShaderColor((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F,
                        (color & 255) / 255F, Mth.clamp((0.9F + bob) * fade, 0, 1));
                graphics.blit(RUNES, 0, 0, i * 16, 0, 16, 16, 256, 16);
            }
            graphics.pose().popPose();
        }
        // Resets tint and blending so that later GUI drawing is not coloured or blended by this
        // strip.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.disableBlend();
        graphics.pose().popPose();
    }

    private GameplayVisuals() {}
}
