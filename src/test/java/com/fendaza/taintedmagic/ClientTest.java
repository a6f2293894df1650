package com.fendaza.taintedmagic;

import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.client.LegacyFortressModel;
import com.fendaza.taintedmagic.client.MagicProjectileRenderer;
import com.fendaza.taintedmagic.entity.MagicProjectile;
import com.fendaza.taintedmagic.network.VisualEquipmentSync;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;
import com.fendaza.taintedmagic.spell.TMSpells;
import com.leclowndu93150.thaumaturge.client.effect.LateWorldRenderQueue;
import com.leclowndu93150.thaumaturge.client.render.aspect.ParticleTextures;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.JeiHost;
import mezz.jei.api.constants.RecipeTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientTest {
    @Test
    void anotherPlayersKatanaAndCharmReachTheClientAndAreDrawnFromIt() {
        var other = Host.place(new ServerPlayer(Host.level(), "Other"), Main.player(), 3);
        other.getInventory().setItem(3, Host.stack("shadowmetal_fortress_blade"));
        other.getInventory().setItem(4, Host.stack("flyte_charm"));
        Host.tick(other, 20);
        var payload = VisualEquipmentSync.CLIENT.get(other.getUUID());
        assertEquals(2, payload.katanaMetal());
        assertTrue(payload.flyteCharm());

        var seen = new ServerPlayer(Host.level(), "Other");
        seen.setUUID(other.getUUID());
        List<RenderType> drawn = new ArrayList<>();
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(seen, 0, new PoseStack(), type -> {
            drawn.add(type);
            return new VertexConsumer() {};
        }, 0));
        assertEquals(List.of(TaintedMagic.id("textures/models/model_katana_shadowmetal.png"), TaintedMagic.id("textures/misc/circle.png")),
                drawn.stream().map(RenderType::texture).toList());
    }

    @Test
    void jeiShowsTheModsWandsVoidBloodRecipesAndFocusInfo() {
        var jei = JeiHost.start();
        assertEquals(8, jei.extraStacks.size());
        assertTrue(jei.extraStacks.stream().allMatch(wand -> WandVisHelper.getParts(wand) != null));
        var recipes = jei.recipes.get(RecipeTypes.CRAFTING);
        assertEquals(BuiltInRegistries.ITEM.stream().filter(item -> item instanceof ArmorItem).count(), recipes.size());
        for (Object recipe : recipes) {
            @SuppressWarnings("unchecked")
            var holder = (RecipeHolder<CraftingRecipe>) recipe;
            assertTrue(holder.value().getResultItem(Host.level().registryAccess()).get(TMComponents.VOIDTOUCHED));
        }
        assertEquals(6, jei.info.size());
    }

    @Test
    void katanaHudProjectileRenderersAndFortressModelRun() {
        var katana = Host.stack("thaumium_fortress_blade");
        var mc = Minecraft.getInstance();
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, katana);
        mc.tick();
        var graphics = new GuiGraphics(mc);
        mc.guiLayers.get(TaintedMagic.id("katana_charge")).render(graphics, runsNormally -> 1);
        assertEquals(new Matrix4f(), graphics.pose().last().pose());

        for (var type : List.of(TMSpells.HOMING_SHARD, TMSpells.DARK_MATTER, TMSpells.DIFFUSION, TMSpells.FIRE_ORB)) {
            assertInstanceOf(MagicProjectileRenderer.class, mc.getEntityRenderDispatcher().renderers.get(type.get()));
        }
        var shard = new MagicProjectile(TMSpells.HOMING_SHARD.get(), Host.level());
        var renderer = (MagicProjectileRenderer) mc.getEntityRenderDispatcher().renderers.get(shard.getType());
        assertEquals(ParticleTextures.ORB_GLOW, renderer.getTextureLocation(shard));
        renderer.render(shard, 0, 0, new PoseStack(), type -> new VertexConsumer() {}, 0);
        assertEquals(1, LateWorldRenderQueue.flush());

        var wearer = Host.player();
        wearer.setShiftKeyDown(true);
        var model = mc.itemExtensions.get(Content.item("void_fortress_chestplate"))
                .getHumanoidArmorModel(wearer, Host.stack("void_fortress_chestplate"), EquipmentSlot.CHEST, null);
        assertInstanceOf(LegacyFortressModel.class, model);
        assertTrue(model.crouching && !model.young);
        Host.use(wearer, Host.stack("primal_blade"));
        assertEquals(HumanoidModel.ArmPose.BLOCK, mc.itemExtensions.get(Content.item("primal_blade"))
                .getArmPose(wearer, InteractionHand.MAIN_HAND, wearer.getMainHandItem()));
    }
}
