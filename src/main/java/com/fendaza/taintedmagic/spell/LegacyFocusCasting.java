package com.fendaza.taintedmagic.spell;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.api.casters.FocusCaster;
import com.leclowndu93150.thaumaturge.api.spell.event.SpellCastEvent;
import com.leclowndu93150.thaumaturge.content.wands.ItemWand;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;
import com.fendaza.taintedmagic.item.FocusProgress;
import com.fendaza.taintedmagic.item.LegacyFocusItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;

/**
 * Casting glue for the migrated foci: cost calculation from the socketed
 * progress, re-validation against re-socketing, and the gate that blocks any
 * TM-only spell that is not one of the migrated six. Listens at
 * {@link net.neoforged.bus.api.EventPriority#LOWEST} so it runs last.
 */
public final class LegacyFocusCasting {
    private LegacyFocusCasting() {
    }

    /** Per-cast aspect costs in aspect points (100 per vis), scaled by the
     * frugal upgrade and diffusion channelling. */
    public static Map<ResourceKey<IAspect>, Integer> costs(LegacyFocusItem.Kind kind,
                                                            FocusProgress progress, int channelTicks) {
        // Insertion order keeps the aspects in the order they are listed below.
        Map<ResourceKey<IAspect>, Integer> cost = new LinkedHashMap<>();
        switch (kind) {
            case VIS_SHARD -> {
                cost.put(TTAspects.AER, 10);
                cost.put(TTAspects.IGNIS, 10);
                cost.put(TTAspects.PERDITIO, 10);
                if (progress.has(FocusProgress.Upgrade.PERSISTENT)) {
                    cost.put(TTAspects.AQUA, 10);
                }
            }
            case LUMOS -> {
                cost.put(TTAspects.AER, 10);
                cost.put(TTAspects.IGNIS, 25);
            }
            case MAGE_MACE -> cost.put(TTAspects.PERDITIO, 10);
            case SHOCKWAVE -> {
                cost.put(TTAspects.AER, 150);
                cost.put(TTAspects.PERDITIO, 100);
            }
            case TAINT_SWARM -> {
                cost.put(TTAspects.TERRA, 50);
                cost.put(TTAspects.AQUA, 50);
                if (progress.has(FocusProgress.Upgrade.ANTIBODY)) {
                    cost.put(TTAspects.ORDO, 10);
                }
            }
            case DARK_MATTER -> {
                cost.put(TTAspects.PERDITIO, 150);
                cost.put(TTAspects.IGNIS, 100);
                // Sanity takes precedence, so a focus with both upgrades costs ordo and no aqua.
                if (progress.has(FocusProgress.Upgrade.SANITY)) {
                    cost.put(TTAspects.ORDO, 50);
                } else if (progress.has(FocusProgress.Upgrade.CORROSIVE)) {
                    cost.put(TTAspects.AQUA, 50);
                }
            }
        }
        // frugal discount (10%/level, floor 10%); diffusion's 10% base per channel tick
        double frugal = Math.max(0.1, 1.0 - progress.level(FocusProgress.Upgrade.FRUGAL) * 0.1);
        boolean channels = kind == LegacyFocusItem.Kind.DARK_MATTER
                && progress.has(FocusProgress.Upgrade.DIFFUSION);
        // With diffusion, each aspect keeps about a tenth per tick: 150 becomes 15, so 20 ticks
        // cost 300 before frugal. Every aspect costs at least 1 point.
        cost.replaceAll((a, v) -> Math.max(1, (int) Math.round(
                (channels ? Math.max(1, v - (int) (v * 0.9)) * Math.max(1, channelTicks) : v) * frugal)));
        return cost;
    }

    /** The held caster whose socketed focus is this stack, if any. */
    private static ItemStack heldCaster(ServerPlayer player, ItemStack focus) {
        // The main hand is checked before the off hand.
        for (ItemStack held : List.of(player.getMainHandItem(), player.getOffhandItem())) {
            if (held.getItem() instanceof FocusCaster caster
                    && ItemStack.isSameItemSameComponents(caster.socketedFocus(held), focus)) {
                return held;
            }
        }
        return ItemStack.EMPTY;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void beforeCast(SpellCastEvent.Pre event) {
        if (event.isCanceled()) return;
        if (event.focus().getItem() instanceof LegacyFocusItem item) {
            // Non-player casters pass through unchanged.
            if (!(event.caster() instanceof ServerPlayer player)) return;
            var progress = FocusProgress.of(event.focus());
            // re-validate against re-socketing: progress must match this stack
            // and the granted application must still be the socketed spell
            boolean plausible = progress.valid(item.kind())
                    && FocusProgress.spell(item.kind(), progress).equals(event.spell());
            // A focus that carries diffusion is vetoed once the player's research no longer allows
            // it.
            if (!plausible || (progress.has(FocusProgress.Upgrade.DIFFUSION)
                    && !FocusProgress.researchAllows(player, FocusProgress.Upgrade.DIFFUSION))) {
                event.setCanceled(true);
                return;
            }
            // entity-targeted foci need a living target in reach
            if (item.kind() == LegacyFocusItem.Kind.TAINT_SWARM || item.kind() == LegacyFocusItem.Kind.VIS_SHARD) {
                if (Combat.pointed(player, 32) == null) {
                    event.setCanceled(true);
                    return;
                }
            }
            // lumos needs a replaceable spot or the cast is vetoed
            if (item.kind() == LegacyFocusItem.Kind.LUMOS) {
                // Fluids are ignored. The block on the hit face's side must be replaceable for the
                // light to go there.
                var hit = player.pick(16, 1, false);
                if (!(hit instanceof BlockHitResult bhr) || hit.getType() != HitResult.Type.BLOCK
                        || !player.level().getBlockState(bhr.getBlockPos().relative(bhr.getDirection())).canBeReplaced()) {
                    event.setCanceled(true);
                    return;
                }
            }
            if (item.kind() == LegacyFocusItem.Kind.MAGE_MACE) {
                // The mace returns before the wand lookup, so it casts even when no held caster
                // has it socketed.
                event.setVisCost(0.0F); // the mace costs no vis
                return;
            }
            // pay the actual cost from the socketing wand's in-hand vis, or bounce
            ItemStack wand = heldCaster(player, event.focus());
            // No held caster has this focus socketed, for example after it was moved.
            if (wand.isEmpty()) {
                event.setCanceled(true);
                return;
            }
            int ticks = progress.has(FocusProgress.Upgrade.DIFFUSION)
                    ? Math.max(1, Math.round((event.power() / 1.2F) * 20)) : 1;
            var cost = costs(item.kind(), progress, ticks);
            // Creative players skip payment but still pass the checks above.
            boolean paid = player.isCreative();
            if (!paid && wand.getItem() instanceof ItemWand) {
                paid = WandVisHelper.payCosts(wand, player, cost, true, false);
            } else if (!paid && wand.getItem() instanceof FocusCaster caster) {
                // Other casters draw the total as vis at 100 points per vis, so 250 points draw
                // 2.5.
                int total = cost.values().stream().mapToInt(Integer::intValue).sum();
                paid = caster.drawVis(wand, player, total / 100.0F, false, false);
            }
            if (!paid) {
                event.setCanceled(true);
                // Stopping item use ends any channel that has run dry.
                player.stopUsingItem();
                player.displayClientMessage(Component.translatable(
                        "message.taintedmagic.not_enough_vis"), true);
            } else {
                event.setVisCost(0.0F); // already paid; keep the callback from double-charging
            }
            return;
        }
        // any other TM-only spell is not migrated: never castable
        if (event.spell().nodes().stream().anyMatch(n ->
                n.part().location().getNamespace().equals("taintedmagic"))) {
            event.setCanceled(true);
        }
    }
}
