/*
 * The legacy wand foci are exercised at three levels: full casts through a socketed wand, the
 * focal manipulator screen, and the FocusProgress rules for which upgrades a focus kind may take
 * at which rank. It also checks what those upgrades cost in vis and levels, and how the
 * SpellCastEvent.Pre gate vetoes, charges or passes a cast. The cast helper builds a full wand
 * holding a focus with a given upgrade history, and post fires the pre-cast event directly so the
 * gate can be checked without a real cast. said reads the key of the last chat message, which is
 * how a refused upgrade reports its reason.
 */
package com.fendaza.taintedmagic;

import static com.fendaza.taintedmagic.Host.*;
import static com.fendaza.taintedmagic.item.FocusProgress.*;
import static com.fendaza.taintedmagic.item.FocusProgress.Upgrade.*;
import static com.fendaza.taintedmagic.item.LegacyFocusItem.Kind.*;
import static com.fendaza.taintedmagic.spell.LegacyFocusCasting.costs;
import static com.leclowndu93150.thaumaturge.api.aspect.TTAspects.*;
import static com.leclowndu93150.thaumaturge.registry.TTDataComponents.VIS;
import static org.junit.jupiter.api.Assertions.*;

import com.fendaza.taintedmagic.client.*;
import com.fendaza.taintedmagic.entity.*;
import com.fendaza.taintedmagic.item.*;
import com.fendaza.taintedmagic.registry.*;
import com.fendaza.taintedmagic.spell.*;
import com.google.gson.*;
import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.api.spell.*;
import com.leclowndu93150.thaumaturge.api.spell.event.*;
import com.leclowndu93150.thaumaturge.content.entity.*;
import com.leclowndu93150.thaumaturge.content.research.*;
import com.leclowndu93150.thaumaturge.content.wands.*;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import org.junit.jupiter.api.*;

class FociTest {
    /**
     * Matches entities of the class in a column around the entity's x and z, spanning heights 0 to
     * 256 and widened by 20 on every axis.
     */
    private static <T extends net.minecraft.world.entity.Entity> List<T> near(Class<T> type, net.minecraft.world.entity.Entity entity) {
        return level().getEntitiesOfClass(type, new AABB(entity.getX(), 0, entity.getZ(), entity.getX(), 256, entity.getZ()).inflate(20), e -> true);
    }

    @Test
    void lumosPlacesALightAtTheFaceItHitsAndPaysItsVis() {
        var player = player();
        // The stone is three blocks ahead and one up, so the lumos ray hits its north face and the
        // light goes on the block north of it.
        BlockPos stone = player.blockPosition().offset(0, 1, 3);
        level().setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        ItemStack wand = wandWith(stack("focus_lumos"));
        use(player, wand);
        assertTrue(level().getBlockState(stone.relative(Direction.NORTH)).is(Content.LUMOS.get()));
        // A filled wand holds 25,000 of each aspect, so lumos must have taken exactly 7 aer and 16
        // ignis.
        assertEquals(List.of(25_000 - 7, 25_000 - 16), List.of(WandVisHelper.getVis(wand, TTAspects.AER), WandVisHelper.getVis(wand, TTAspects.IGNIS)));
    }

    @Test
    void shockwaveShardDarkMatterAndSwarmFociStrikeTheMobInFront() {
        var player = player();
        var zombie = spawn(EntityType.ZOMBIE, player, 5);
        use(player, wandWith(stack("focus_shockwave")));
        // The zombie at 5 blocks loses 2 health (20 to 18) and is given a velocity of (0, 1.5, 5).
        assertEquals(18, zombie.getHealth());
        assertEquals(new Vec3(0, 1.5, 5), zombie.getDeltaMovement());
        // The zombie is put back five blocks ahead so that the next three foci all find it in
        // front.
        zombie.setPos(player.getX(), player.getY(), player.getZ() + 5);
        for (String focus : List.of("focus_vis_shard", "focus_dark_matter", "focus_taint_swarm")) {
            use(player, wandWith(stack(focus)));
        }
        // The shard and dark matter projectiles appear in cast order; the taint swarm focus spawns
        // a TaintSwarm instead, so it is not in this list.
        assertEquals(List.of(TMSpells.HOMING_SHARD.get(), TMSpells.DARK_MATTER.get()),
                near(MagicProjectile.class, player).stream().map(MagicProjectile::getType).toList());
        TaintSwarm swarm = near(TaintSwarm.class, player).get(0);
        assertSame(zombie, swarm.getTarget());
        // The swarm records its caster under "taintedmagic_owner" in persistent data, and the
        // owner checks further down read that key.
        assertEquals(player.getUUID(), swarm.getPersistentData().getUUID("taintedmagic_owner"));
    }

    @Test
    void mageMaceAddsMeleeDamageAndPaysPerHit() {
        var player = player();
        var zombie = spawn(EntityType.ZOMBIE, player, 1);
        ItemStack wand = wandWith(stack("focus_mage_mace"));
        player.setItemInHand(InteractionHand.MAIN_HAND, wand);
        player.attack(zombie);
        // The mace hit takes the zombie from 20 to 10 and charges 7 perditio for that one hit.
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
        // The owner's tamed wolf is refused as a target: setTarget leaves the target null and an
        // attack on it fails, while the zombie is accepted and hurt.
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
        // Negative x keeps this player far from the spots Host hands out, which are positive
        // multiples of 10,000.
        player.setPos(-50_000, 64, 0);
        BlockPos manipulator = player.blockPosition().offset(0, 0, 2);
        level().setBlock(manipulator, TTBlocks.FOCAL_MANIPULATOR.get().defaultBlockState(), 3);
        ItemStack focus = stack("focus_shockwave");
        // A wand in slot 1 and 10 levels are enough to pay for one upgrade.
        player.getInventory().setItem(1, wand(TMWands.WARPWOOD.get()));
        player.experienceLevel = 10;
        player.setItemInHand(InteractionHand.MAIN_HAND, focus);
        // Using the focus on the manipulator block opens the upgrade screen on the client.
        player.gameMode.useItemOn(player, level(), focus, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atLowerCornerOf(manipulator), Direction.UP, manipulator, false));
        var screen = (FocusUpgradeScreen) Minecraft.getInstance().screen;
        Minecraft.getInstance().tick();
        // The buttons are ordered by Upgrade ordinal, so an upgrade's ordinal indexes its button.
        var buttons = screen.children();
        assertFalse(buttons.get(FocusProgress.Upgrade.ANTIBODY.ordinal()).active);
        assertTrue(buttons.get(FocusProgress.Upgrade.FRUGAL.ordinal()).getTooltip().message().getString().contains(": "));
        screen.render(new GuiGraphics(Minecraft.getInstance()), 0, 0, 0);
        buttons.get(FocusProgress.Upgrade.FRUGAL.ordinal()).onPress();
        var progress = FocusProgress.of(focus);
        assertEquals(List.of(FocusProgress.Upgrade.FRUGAL), progress.steps());
        // The first upgrade costs 8 levels, taking 10 down to 2.
        assertEquals(2, player.experienceLevel);

        // The focus is given a history that is not valid for shockwave, to see it corrected on the
        // next sync.
        focus.set(TMComponents.FOCUS_PROGRESS, new FocusProgress(List.of(FocusProgress.Upgrade.ANTIBODY)));
        // This ticks up to the next multiple of 20: at tickCount 7 it runs 13 ticks, and at 0 it
        // runs a full 20.
        tick(player, 20 - player.tickCount % 20);
        // After the resync the focus casts the plain shockwave spell, so the invalid history
        // counts for nothing.
        assertEquals(LegacyFocusItem.spell(LegacyFocusItem.Kind.SHOCKWAVE), Spells.spellOf(focus));
    }

    static FocusProgress steps(Upgrade... steps) { return new FocusProgress(List.of(steps)); }

    static String said(ServerPlayer p) { return ((MutableComponent) p.messages().get(p.messages().size() - 1)).getKey().replace("message.taintedmagic.", ""); }

    /**
     * The event bus returns the posted event, so callers can read whether it was canceled and what
     * vis cost it carries after the gate ran.
     */
    static SpellCastEvent.Pre post(ServerPlayer p, ItemStack focus, Spell spell) {
        return NeoForge.EVENT_BUS.post(new SpellCastEvent.Pre(p, focus, spell, 1F, 5F));
    }

    // casts a full wand holding the named focus with this history
    static SpellCastEvent.Pre cast(ServerPlayer p, String name, Upgrade... history) {
        // The history is set on the focus before it is socketed, so the wand carries the upgraded
        // focus.
        ItemStack focus = stack(name);
        focus.set(TMComponents.FOCUS_PROGRESS, steps(history));
        p.getInventory().setItem(0, wandWith(focus)); // the main hand
        // The spell posted is the one the focus kind and history would build, which is what a real
        // cast would carry.
        return post(p, focus, spell(((LegacyFocusItem) focus.getItem()).kind(), steps(history)));
    }

    static boolean vetoed(ServerPlayer p, String name, Upgrade... history) { return cast(p, name, history).isCanceled(); }

    @Test
    void allowedUpgradesValidityAndCodecLimit() {
        // allowed depends on both kind and rank: shockwave can take FRUGAL neither at rank 0 nor
        // at rank 6, and dark matter can take CORROSIVE at rank 3 but not at rank 2.
        assertFalse(allowed(SHOCKWAVE, 0, FRUGAL) || allowed(SHOCKWAVE, 6, FRUGAL));
        assertTrue(allowed(LUMOS, 1, FRUGAL) && allowed(DARK_MATTER, 3, CORROSIVE));
        assertFalse(allowed(LUMOS, 1, POTENCY) || allowed(DARK_MATTER, 2, CORROSIVE));
        // valid checks the whole history: SANITY is accepted after ENLARGE and POTENCY but not on
        // its own.
        assertTrue(steps(ENLARGE, POTENCY, SANITY).valid(DARK_MATTER));
        assertFalse(steps(SANITY).valid(DARK_MATTER));
        String five = "[\"frugal\",\"potency\",\"frugal\",\"potency\",\"frugal\"]";
        // Splicing "frugal" onto the front of the five-entry list gives six entries, which the
        // codec must reject, while five parse to rank 5.
        assertTrue(FocusProgress.CODEC.parse(JsonParser.parseString("[\"frugal\"," + five.substring(1))).isError());
        assertEquals(5, FocusProgress.CODEC.parse(JsonParser.parseString(five)).getOrThrow().rank());
    }

    @Test
    void applyRefusesUnpaidThenPays() {
        ServerPlayer p = player();
        ItemStack wand = wand(TMWands.WARPWOOD.get()), paid = wand.copy(), dark = stack("focus_dark_matter");
        // Four steps are already taken, so DIFFUSION would be the rank 5 upgrade.
        dark.set(TMComponents.FOCUS_PROGRESS, steps(ENLARGE, ENLARGE, CORROSIVE, ENLARGE));
        p.experienceLevel = 39; // and no wand yet
        // The refusals come in a fixed order: missing research first, then too few levels, then
        // too little vis, each with its own message key.
        assertFalse(apply(p, dark, DIFFUSION));
        assertEquals("upgrade_research", said(p));
        ResearchManager.complete(p, TaintedMagic.id("diffusionupgrade"));
        assertFalse(apply(p, dark, DIFFUSION));
        assertEquals("upgrade_xp", said(p));
        p.experienceLevel = 50;
        assertFalse(apply(p, dark, DIFFUSION));
        assertEquals("not_enough_vis", said(p));
        p.getInventory().setItem(0, wand);
        assertTrue(apply(p, dark, DIFFUSION));
        assertEquals(10, p.experienceLevel); // rank 5 costs 40 levels, once
        // The same rank 5 cost is paid on an untouched copy of the wand; equal vis afterwards
        // proves apply charged exactly that cost, once.
        WandVisHelper.payCosts(paid, p, upgradeCost(p, 5, DIFFUSION), true, false);
        assertEquals(paid.get(VIS), wand.get(VIS));
        assertEquals(steps(ENLARGE, ENLARGE, CORROSIVE, ENLARGE, DIFFUSION), of(dark));
        // A successful apply also rebuilds the focus's spell from its new history.
        assertEquals(spell(DARK_MATTER, of(dark)), Spells.spellOf(dark));
    }

    @Test
    void costsDoubleByRankAndFollowUpgrades() {
        // Sums every aspect in the SANITY upgrade's vis cost at a given rank.
        IntUnaryOperator total = rank -> upgradeCost(level().registryAccess(), rank, SANITY).values().stream().mapToInt(i -> i).sum();
        assertEquals(400, total.applyAsInt(1)); // cognitio + victus, 200 each
        // The cost doubles from rank 1 to rank 2, 400 to 800.
        assertEquals(800, total.applyAsInt(2));
        // Each case pins the exact aspect map a focus kind and upgrade history give, so any change
        // to the cost rules shows up here.
        assertEquals(Map.of(AER, 10, IGNIS, 10, PERDITIO, 10, AQUA, 10), costs(VIS_SHARD, steps(PERSISTENT), 1));
        assertEquals(Map.of(TERRA, 50, AQUA, 50, ORDO, 10), costs(TAINT_SWARM, steps(ANTIBODY), 1));
        assertEquals(Map.of(PERDITIO, 120, IGNIS, 80, AQUA, 40), costs(DARK_MATTER, steps(FRUGAL, FRUGAL, CORROSIVE), 1));
        assertEquals(Map.of(PERDITIO, 150, IGNIS, 100, ORDO, 50), costs(DARK_MATTER, steps(CORROSIVE, SANITY), 1));
        assertEquals(Map.of(PERDITIO, 45, IGNIS, 30), costs(DARK_MATTER, steps(DIFFUSION), 3));
    }

    @Test
    void castGateBarsUnfitOrUnresearchedUpgrades() {
        ServerPlayer p = player();
        // ANTIBODY is not allowed on shockwave, and a DIFFUSION history is vetoed until its
        // research is complete, even when the history itself is valid.
        assertTrue(vetoed(p, "focus_shockwave", ANTIBODY));
        assertTrue(vetoed(p, "focus_dark_matter", ENLARGE, ENLARGE, SANITY, ENLARGE, DIFFUSION));
        ResearchManager.complete(p, TaintedMagic.id("diffusionupgrade"));
        assertFalse(vetoed(p, "focus_dark_matter", ENLARGE, ENLARGE, SANITY, ENLARGE, DIFFUSION));
    }

    @Test
    void castGateNeedsTargetOrLumosSpot() {
        ServerPlayer p = player();
        // With nothing in front, the shard and swarm have no target and lumos has no block to
        // light, so all three are vetoed.
        assertTrue(vetoed(p, "focus_vis_shard") && vetoed(p, "focus_taint_swarm") && vetoed(p, "focus_lumos"));
        // The stone six blocks ahead gives lumos a face; the zombie four blocks ahead gives the
        // shard and swarm a target.
        level().setBlock(p.blockPosition().offset(0, 1, 6), Blocks.STONE.defaultBlockState(), 3);
        assertFalse(vetoed(p, "focus_lumos"));
        spawn(EntityType.ZOMBIE, p, 4);
        assertFalse(vetoed(p, "focus_vis_shard") || vetoed(p, "focus_taint_swarm"));
    }

    @Test
    void castGatePaysOnceRefusesPoorAndBarsOtherTmSpells() {
        ServerPlayer p = player();
        SpellCastEvent.Pre event = cast(p, "focus_shockwave");
        // A second wand is filled with the same focus and then charged the base shockwave cost,
        // for comparison.
        ItemStack wand = p.getMainHandItem(), paid = wandWith(event.focus());
        WandVisHelper.payCosts(paid, p, costs(SHOCKWAVE, EMPTY, 1), true, false);
        assertFalse(event.isCanceled());
        // The gate pays the vis itself and sets the event's cost to zero, so the cast is charged
        // only once.
        assertEquals(0F, event.visCost());
        assertEquals(paid.get(VIS), wand.get(VIS));
        wand.set(VIS, Map.of());
        // Emptying the wand's vis makes the same cast fail with the not_enough_vis message.
        assertTrue(post(p, event.focus(), event.spell()).isCanceled());
        assertEquals("not_enough_vis", said(p));
        ItemStack shard = stack("warped_shard"); // not a legacy focus
        // A legacy focus spell is vetoed when it comes from an item that is not a legacy focus,
        // while an unrelated spell from that item passes untouched.
        assertTrue(post(p, shard, LegacyFocusItem.spell(DARK_MATTER)).isCanceled());
        assertFalse(post(p, shard, new Spell(CastStyle.INSTANT, SpellNode.of(Spell.ORIGIN))).isCanceled());
    }

    @Test
    void mayAffectSkipsSelfDeadPetsAndCreative() {
        ServerPlayer p = player(), other = place(new ServerPlayer(level(), "Other"), p, 3);
        var zombie = spawn(EntityType.ZOMBIE, p, 5);
        var wolf = spawn(EntityType.WOLF, p, 6);
        assertTrue(Combat.mayAffect(p, zombie) && Combat.mayAffect(p, wolf) && Combat.mayAffect(p, other));
        assertFalse(Combat.mayAffect(p, p));
        wolf.setOwnerUUID(p.getUUID());
        other.setGameMode(GameType.CREATIVE);
        zombie.setHealth(0);
        // Each of these is a different reason for mayAffect to refuse: an owned pet, a creative
        // player and a dead mob.
        assertFalse(Combat.mayAffect(p, wolf) || Combat.mayAffect(p, other) || Combat.mayAffect(p, zombie));
    }
}
