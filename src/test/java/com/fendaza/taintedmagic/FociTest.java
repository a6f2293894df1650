package com.fendaza.taintedmagic;

import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.client.FocusUpgradeScreen;
import com.fendaza.taintedmagic.entity.MagicProjectile;
import com.fendaza.taintedmagic.item.FocusProgress;
import com.fendaza.taintedmagic.item.LegacyFocusItem;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;
import com.fendaza.taintedmagic.registry.TMWands;
import com.fendaza.taintedmagic.spell.TMSpells;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.api.spell.Spells;
import com.leclowndu93150.thaumaturge.content.entity.TaintSwarm;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;
import com.leclowndu93150.thaumaturge.registry.TTBlocks;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class FociTest {
    private static <T extends net.minecraft.world.entity.Entity> List<T> near(Class<T> type, net.minecraft.world.entity.Entity entity) {
        return Host.level().getEntitiesOfClass(type, new AABB(entity.getX(), 0, entity.getZ(), entity.getX(), 256, entity.getZ()).inflate(20), e -> true);
    }

    @Test
    void lumosPlacesALightAtTheFaceItHitsAndPaysItsVis() {
        var player = Host.player();
        BlockPos stone = player.blockPosition().offset(0, 1, 3);
        Host.level().setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        ItemStack wand = Host.wandWith(Host.stack("focus_lumos"));
        Host.use(player, wand);
        assertTrue(Host.level().getBlockState(stone.relative(Direction.NORTH)).is(Content.LUMOS.get()));
        assertEquals(List.of(25_000 - 7, 25_000 - 16), List.of(WandVisHelper.getVis(wand, TTAspects.AER), WandVisHelper.getVis(wand, TTAspects.IGNIS)));
    }

    @Test
    void shockwaveShardDarkMatterAndSwarmFociStrikeTheMobInFront() {
        var player = Host.player();
        var zombie = Host.spawn(EntityType.ZOMBIE, player, 5);
        Host.use(player, Host.wandWith(Host.stack("focus_shockwave")));
        assertEquals(18, zombie.getHealth());
        assertEquals(new Vec3(0, 1.5, 5), zombie.getDeltaMovement());
        zombie.setPos(player.getX(), player.getY(), player.getZ() + 5);
        for (String focus : List.of("focus_vis_shard", "focus_dark_matter", "focus_taint_swarm")) {
            Host.use(player, Host.wandWith(Host.stack(focus)));
        }
        assertEquals(List.of(TMSpells.HOMING_SHARD.get(), TMSpells.DARK_MATTER.get()),
                near(MagicProjectile.class, player).stream().map(MagicProjectile::getType).toList());
        TaintSwarm swarm = near(TaintSwarm.class, player).get(0);
        assertSame(zombie, swarm.getTarget());
        assertEquals(player.getUUID(), swarm.getPersistentData().getUUID("taintedmagic_owner"));
    }

    @Test
    void mageMaceAddsMeleeDamageAndPaysPerHit() {
        var player = Host.player();
        var zombie = Host.spawn(EntityType.ZOMBIE, player, 1);
        ItemStack wand = Host.wandWith(Host.stack("focus_mage_mace"));
        player.setItemInHand(InteractionHand.MAIN_HAND, wand);
        player.attack(zombie);
        assertEquals(10, zombie.getHealth());
        assertEquals(25_000 - 7, WandVisHelper.getVis(wand, TTAspects.PERDITIO));
    }

    @Test
    void summonedSwarmNeitherTargetsNorHurtsWhatItsOwnerMayNotAffect() {
        var owner = Host.player();
        var pet = Host.spawn(EntityType.WOLF, owner, 2);
        pet.setOwnerUUID(owner.getUUID());
        var zombie = Host.spawn(EntityType.ZOMBIE, owner, 3);
        var swarm = Host.spawn(com.leclowndu93150.thaumaturge.registry.TTEntities.TAINT_SWARM.get(), owner, 1);
        swarm.getPersistentData().putUUID("taintedmagic_owner", owner.getUUID());
        swarm.setTarget(pet);
        assertNull(swarm.getTarget());
        assertFalse(swarm.doHurtTarget(pet));
        swarm.setTarget(zombie);
        assertSame(zombie, swarm.getTarget());
        assertTrue(swarm.doHurtTarget(zombie));
    }

    @Test
    void focalManipulatorScreenBuysAllowedUpgradesAndTheFocusResyncs() {
        var player = Main.player();
        player.setPos(-50_000, 64, 0);
        BlockPos manipulator = player.blockPosition().offset(0, 0, 2);
        Host.level().setBlock(manipulator, TTBlocks.FOCAL_MANIPULATOR.get().defaultBlockState(), 3);
        ItemStack focus = Host.stack("focus_shockwave");
        ItemStack wand = Host.wand(TMWands.WARPWOOD.get());
        player.getInventory().setItem(1, wand);
        player.experienceLevel = 10;
        player.setItemInHand(InteractionHand.MAIN_HAND, focus);
        player.gameMode.useItemOn(player, Host.level(), focus, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atLowerCornerOf(manipulator), Direction.UP, manipulator, false));
        var screen = (FocusUpgradeScreen) Minecraft.getInstance().screen;
        Minecraft.getInstance().tick();
        var buttons = screen.children();
        assertFalse(buttons.get(FocusProgress.Upgrade.ANTIBODY.ordinal()).active);
        assertTrue(buttons.get(FocusProgress.Upgrade.FRUGAL.ordinal()).getTooltip().message().getString().contains(": "));
        screen.render(new GuiGraphics(Minecraft.getInstance()), 0, 0, 0);
        buttons.get(FocusProgress.Upgrade.FRUGAL.ordinal()).onPress();
        var progress = FocusProgress.of(focus);
        assertEquals(List.of(FocusProgress.Upgrade.FRUGAL), progress.steps());
        assertEquals(2, player.experienceLevel);
        assertTrue(TTAspects.PRIMALS.stream().anyMatch(primal -> WandVisHelper.getVis(wand, primal) < 25_000));
        assertEquals(FocusProgress.spell(LegacyFocusItem.Kind.SHOCKWAVE, progress), Spells.spellOf(focus));

        focus.set(TMComponents.FOCUS_PROGRESS, new FocusProgress(List.of(FocusProgress.Upgrade.ANTIBODY)));
        Host.tick(player, 20 - player.tickCount % 20);
        assertEquals(LegacyFocusItem.spell(LegacyFocusItem.Kind.SHOCKWAVE), Spells.spellOf(focus));
    }
}
