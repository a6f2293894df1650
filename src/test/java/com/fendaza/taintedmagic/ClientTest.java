/*
 * These client-side checks cover five areas: the synced katana and charm being drawn for another
 * player, the JEI plugin's contents, the katana charge HUD layer, the projectile renderer with its
 * deferred queue, and the fortress armour model and blocking arm pose. Each one drives real game
 * objects through the Host helpers and then asserts on what was registered, drawn or posed.
 */
package com.fendaza.taintedmagic;

import static com.fendaza.taintedmagic.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.client.*;
import com.fendaza.taintedmagic.entity.*;
import com.fendaza.taintedmagic.network.*;
import com.fendaza.taintedmagic.registry.*;
import com.fendaza.taintedmagic.spell.*;
import com.leclowndu93150.thaumaturge.client.effect.*;
import com.leclowndu93150.thaumaturge.client.render.aspect.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.constants.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.main.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import org.joml.*;
import org.junit.jupiter.api.*;

class ClientTest {
    @Test
    void anotherPlayersKatanaAndCharmReachTheClientAndAreDrawnFromIt() {
        // The other player is placed three blocks along z from the client's own player, so the
        // sync packet has a nearby receiver.
        var other = place(new ServerPlayer(level(), "Other"), Main.player(), 3);
        // A shadowmetal blade is expected to sync as metal 2.
        other.getInventory().setItem(3, stack("shadowmetal_fortress_blade"));
        // The charm is renamed, so it carries a component of its own; the sync still finds it
        // because it matches by item.
        other.getInventory().setItem(4, named("flyte_charm"));
        // Any twenty consecutive ticks include one whose tickCount is a multiple of 20, so at
        // least one sync fires.
        tick(other, 20);
        var payload = VisualEquipmentSync.CLIENT.get(other.getUUID());
        assertEquals(2, payload.katanaMetal());
        assertTrue(payload.flyteCharm());

        // A separate player object that shares the UUID shows that the render hook reads CLIENT by
        // UUID and not by entity instance.
        var seen = new ServerPlayer(level(), "Other");
        seen.setUUID(other.getUUID());
        List<RenderType> drawn = new ArrayList<>();
        // The buffer source records every render type that is asked for and hands back a vertex
        // consumer that does nothing.
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(seen, 0, new PoseStack(), type -> {
            drawn.add(type);
            return new VertexConsumer() {};
        }, 0));
        // Order matters here: the katana texture is drawn before the charm's circle.
        assertEquals(List.of(TaintedMagic.id("textures/models/model_katana_shadowmetal.png"), TaintedMagic.id("textures/misc/circle.png")),
                drawn.stream().map(RenderType::texture).toList());
    }

    @Test
    void jeiShowsTheModsWandsVoidBloodRecipesAndFocusInfo() {
        var jei = JeiHost.start();
        assertEquals(8, jei.extraStacks.size());
        var recipes = jei.recipes.get(RecipeTypes.CRAFTING);
        // There is one crafting recipe per armour item in the registry, and every result must
        // carry the VOIDTOUCHED flag.
        assertEquals(BuiltInRegistries.ITEM.stream().filter(item -> item instanceof ArmorItem).count(), recipes.size());
        assertTrue(recipes.stream().allMatch(r -> ((RecipeHolder<?>) r).value().getResultItem(null).get(TMComponents.VOIDTOUCHED)));
        assertEquals(6, jei.info.size());
    }

    @Test
    void katanaHudProjectileRenderersAndFortressModelRun() {
        var katana = stack("thaumium_fortress_blade");
        var mc = Minecraft.getInstance();
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, katana);
        mc.tick();
        var graphics = new GuiGraphics(mc);
        // The HUD layer is rendered with a delta tracker whose partial tick is always 1.
        mc.guiLayers.get(TaintedMagic.id("katana_charge")).render(graphics, runsNormally -> 1);
        // The pose stack must end at identity, so every push the layer makes must be matched by a
        // pop.
        assertEquals(new Matrix4f(), graphics.pose().last().pose());

        var shard = new MagicProjectile(TMSpells.HOMING_SHARD.get(), level());
        var renderer = (MagicProjectileRenderer) mc.getEntityRenderDispatcher().renderers.get(shard.getType());
        assertEquals(ParticleTextures.ORB_GLOW, renderer.getTextureLocation(shard));
        renderer.render(shard, 0, 0, new PoseStack(), type -> new VertexConsumer() {}, 0);
        // Rendering one shard queues one late draw, and flush reports how many it ran.
        assertEquals(1, LateWorldRenderQueue.flush());

        var wearer = player();
        // Sneaking sets the crouching pose, which configure copies onto the armour model.
        wearer.setShiftKeyDown(true);
        var model = mc.itemExtensions.get(Content.item("void_fortress_chestplate"))
                .getHumanoidArmorModel(wearer, stack("void_fortress_chestplate"), EquipmentSlot.CHEST, null);
        assertInstanceOf(LegacyFortressModel.class, model);
        assertTrue(model.crouching && !model.young);
        // Using the primal blade starts a use, and while it lasts the item's arm pose must be
        // BLOCK.
        use(wearer, stack("primal_blade"));
        assertEquals(HumanoidModel.ArmPose.BLOCK, mc.itemExtensions.get(Content.item("primal_blade"))
                .getArmPose(wearer, InteractionHand.MAIN_HAND, wearer.getMainHandItem()));
    }
}
