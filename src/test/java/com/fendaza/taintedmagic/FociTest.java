package com.fendaza.taintedmagic;

import static com.fendaza.taintedmagic.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.client.*;
import com.fendaza.taintedmagic.entity.*;
import com.fendaza.taintedmagic.item.*;
import com.fendaza.taintedmagic.registry.*;
import com.fendaza.taintedmagic.spell.*;
import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.api.spell.*;
import com.leclowndu93150.thaumaturge.content.entity.*;
import com.leclowndu93150.thaumaturge.content.wands.*;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class FociTest {
    private static <T extends net.minecraft.world.entity.Entity> List<T> near(Class<T> type, net.minecraft.world.entity.Entity entity) {
        return level().getEntitiesOfClass(type, new AABB(entity.getX(), 0, entity.getZ(), entity.getX(), 256, entity.getZ()).inflate(20), e -> true);
    }

    @Test
    void lumosPlacesALightAtTheFaceItHitsAndPaysItsVis() {
        var player = player();
        BlockPos stone = player.blockPosition().offset(0, 1, 3);
        level().setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        ItemStack wand = wandWith(stack("focus_lumos"));
        use(player, wand);
        assertTrue(level().getBlockState(stone.relative(Direction.NORTH)).is(Content.LUMOS.get()));
        assertEquals(List.of(25_000 - 7, 25_000 - 16), List.of(WandVisHelper.getVis(wand, TTAspects.AER), WandVisHelper.getVis(wand, TTAspects.IGNIS)));
    }

    @Test
    void shockwaveShardDarkMatterAndSwarmFociStrikeTheMobInFront() {
        var player = player();
        var zombie = spawn(EntityType.ZOMBIE, player, 5);
        use(player, wandWith(stack("focus_shockwave")));
        assertEquals(18, zombie.getHealth());
        assertEquals(new Vec3(0, 1.5, 5), zombie.getDeltaMovement());
        zombie.setPos(player.getX(), player.getY(), player.getZ() + 5);
        for (String focus : List.of("focus_vis_shard", "focus_dark_matter", "focus_taint_swarm")) {
            use(player, wandWith(stack(focus)));
        }
        assertEquals(List.of(TMSpells.HOMING_SHARD.get(), TMSpells.DARK_MATTER.get()),
                near(MagicProjectile.class, player).stream().map(MagicProjectile::getType).toList());
        TaintSwarm swarm = near(TaintSwarm.class, player).get(0);
        assertSame(zombie, swarm.getTarget());
        assertEquals(player.getUUID(), swarm.getPersistentData().getUUID("taintedmagic_owner"));
    }

    @Test
    void mageMaceAddsMeleeDamageAndPaysPerHit() {
        var player = player();
        var zombie = spawn(EntityType.ZOMBIE, player, 1);
        ItemStack wand = wandWith(stack("focus_mage_mace"));
        player.setItemInHand(InteractionHand.MAIN_HAND, wand);
        player.attack(zombie);
        assertEquals(10, zombie.getHealth());
        assertEquals(25_000 - 7, WandVisHelper.getVis(wand, TTAspects.PERDITIO));
    }

    @Test
    void summonedSwarmNeitherTargetsNorHurtsWhatItsOwnerMayNotAffect() {
        var owner = player();
        var pet = spawn(EntityType.WOLF, owner, 2);
        pet.setOwnerUUID(owner.getUUID());
        var zombie = spawn(EntityType.ZOMBIE, owner, 3);
        var swarm = spawn(com.leclowndu93150.thaumaturge.registry.TTEntities.TAINT_SWARM.get(), owner, 1);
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
        level().setBlock(manipulator, TTBlocks.FOCAL_MANIPULATOR.get().defaultBlockState(), 3);
        ItemStack focus = stack("focus_shockwave");
        player.getInventory().setItem(1, wand(TMWands.WARPWOOD.get()));
        player.experienceLevel = 10;
        player.setItemInHand(InteractionHand.MAIN_HAND, focus);
        player.gameMode.useItemOn(player, level(), focus, InteractionHand.MAIN_HAND,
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

        focus.set(TMComponents.FOCUS_PROGRESS, new FocusProgress(List.of(FocusProgress.Upgrade.ANTIBODY)));
        tick(player, 20 - player.tickCount % 20);
        assertEquals(LegacyFocusItem.spell(LegacyFocusItem.Kind.SHOCKWAVE), Spells.spellOf(focus));
    }
}
