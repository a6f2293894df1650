/*
 * A wand focus in several kinds whose stored spell follows the upgrades recorded on the stack.
 * Using it on a focal manipulator opens an upgrade menu bound to that block and hand. While the
 * focus sits in an inventory, the server rechecks its spell about once a second and rewrites it to
 * match the current upgrades. The tooltip reads the same upgrade state to show rank, per-aspect
 * casting costs and the chosen upgrades.
 */
package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import com.leclowndu93150.thaumaturge.api.spell.Spell;
import com.leclowndu93150.thaumaturge.api.spell.Spells;
import com.leclowndu93150.thaumaturge.content.spell.item.FocusItem;
import com.leclowndu93150.thaumaturge.registry.TTBlocks;
import com.leclowndu93150.thaumaturge.registry.TTDataComponents;
import com.fendaza.taintedmagic.menu.FocusUpgradeMenu;
import com.fendaza.taintedmagic.spell.LegacyFocusCasting;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public final class LegacyFocusItem extends FocusItem {

    public enum Kind {
        TAINT_SWARM,
        DARK_MATTER,
        MAGE_MACE,
        SHOCKWAVE,
        VIS_SHARD,
        LUMOS;

        /**
         * Lower-cased constant name, built with Locale.ROOT so that locale case rules cannot
         * change it (for example DARK_MATTER gives dark_matter).
         */
        public String path() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private final Kind kind;

    public LegacyFocusItem(Properties properties, Kind kind) {
        // New stacks start with the kind's base spell, before any upgrades, in their spell
        // component.
        super(properties.stacksTo(1).component(TTDataComponents.SPELL.get(), spell(kind)));
        this.kind = kind;
    }

    public Kind kind() {
        return kind;
    }

    /**
     * This is the spell for a kind with no upgrades applied.
     */
    public static Spell spell(Kind kind) {
        return FocusProgress.spell(kind, FocusProgress.EMPTY);
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        // This check on any other block returns PASS, so normal use and placement go ahead.
        if (!context.getLevel().getBlockState(context.getClickedPos())
                .is(TTBlocks.FOCAL_MANIPULATOR.get())) {
            return InteractionResult.PASS;
        }
        if (context.getPlayer() instanceof ServerPlayer player) {
            BlockPos pos = context.getClickedPos();
            InteractionHand hand = context.getHand();
            // Opening the menu is server-only. The extra buffer carries the block position and
            // then the hand, and whatever decodes it must read them in that order.
            player.openMenu(
                    new SimpleMenuProvider(
                            (id, inv, p) -> new FocusUpgradeMenu(id, inv, pos, hand),
                            Component.translatable("gui.taintedmagic.focus_upgrades")),
                    buf -> {
                        buf.writeBlockPos(pos);
                        buf.writeEnum(hand);
                    });
        }
        // The client gets SUCCESS and the server CONSUME, so the hand swings and no further use
        // handling runs.
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // The check runs only on the server, on ticks where the holder's tickCount is a multiple
        // of 20, about once per second.
        if (level.isClientSide || entity.tickCount % 20 != 0) {
            return;
        }
        // Falls back to the base spell when the stored upgrades don't fit this kind
        FocusProgress progress = FocusProgress.of(stack);
        Spell expected = FocusProgress.spell(kind, progress.valid(kind) ? progress : FocusProgress.EMPTY);
        // The component is written only when the spell differs, so an unchanged stack is left as
        // is.
        if (!expected.equals(Spells.spellOf(stack))) {
            Spells.setSpell(stack, expected);
        }
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            List<Component> lines,
            TooltipFlag flag) {
        lines.add(Component.translatable(
                        "tooltip.taintedmagic.focus",
                        Component.keybind("key.thaumaturge.change_focus"))
                .withStyle(ChatFormatting.GRAY));
        lines.add(Component.translatable(
                        "tooltip.taintedmagic.focus_rank",
                        FocusProgress.of(stack).rank()));
        // Costs are computed for the current upgrades. The third argument is passed as 1.
        Map<ResourceKey<IAspect>, Integer> costs = LegacyFocusCasting.costs(
                kind,
                FocusProgress.of(stack),
                1);
        for (Map.Entry<ResourceKey<IAspect>, Integer> cost : costs.entrySet()) {
            lines.add(Component.literal(
                            cost.getKey().location().getPath()
                                    + ": "
                                    + String.format(Locale.ROOT, "%.2f", cost.getValue() / 100F))
                    .withStyle(ChatFormatting.GOLD));
        }
        // Each recorded upgrade step gets its own translated line, in the order steps() returns
        // them.
        for (FocusProgress.Upgrade upgrade : FocusProgress.of(stack).steps()) {
            lines.add(Component.translatable(upgrade.translation())
                    .withStyle(ChatFormatting.DARK_PURPLE));
        }
        lines.add(Component.translatable("tooltip.taintedmagic.focus_upgrade_use")
                .withStyle(ChatFormatting.GRAY));
    }
}
