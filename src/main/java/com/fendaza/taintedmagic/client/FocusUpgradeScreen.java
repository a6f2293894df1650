/*
 * A container screen for upgrading a wand focus. It draws its own flat panel, the focus item, the
 * current rank and the experience cost of the next rank, and lays out one button per upgrade kind
 * in a two-column grid. A click sends the upgrade's ordinal to the server-side menu as a button
 * id. Each tick enables only the upgrades the menu offers and, when the rank changes, rebuilds
 * every tooltip from the next rank's cost.
 */
package com.fendaza.taintedmagic.client;

import com.fendaza.taintedmagic.item.FocusProgress;
import com.fendaza.taintedmagic.menu.FocusUpgradeMenu;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/** Upgrade panel for wand foci. */
public final class FocusUpgradeScreen extends AbstractContainerScreen<FocusUpgradeMenu> {
	private final Map<FocusProgress.Upgrade, Button> choices = new EnumMap<>(FocusProgress.Upgrade.class);
	/**
	 * Rank the tooltips were last built for; -1 makes the first tick build them.
	 */
	private int tooltipRank = -1;

	public FocusUpgradeScreen(FocusUpgradeMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		imageWidth = 176;
		imageHeight = 214;
		inventoryLabelY = 120;
	}

	@Override
	protected void init() {
		super.init();
		// init runs again on resize, so the map is emptied and tooltips are rebuilt for the new
		// buttons.
		choices.clear();
		tooltipRank = -1;
		int i = 0;
		for (FocusProgress.Upgrade upgrade : FocusProgress.Upgrade.values()) {
			// The ordinal is the id the menu receives, so reordering the enum changes which
			// upgrade a click picks.
			int id = upgrade.ordinal();
			// Column is i % 2 and row i / 2: the third upgrade (i = 2) lands at leftPos + 8,
			// topPos + 54.
			Button button = addRenderableWidget(new FittingButton(Button.builder(Component.translatable(upgrade.translation()), b -> {
				if (minecraft.gameMode != null)
					minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
			}).bounds(leftPos + 8 + i % 2 * 82, topPos + 34 + i / 2 * 20, 78, 18)));
			choices.put(upgrade, button);
			i++;
		}
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		int current = menu.progress().rank();
		choices.forEach((upgrade, button) -> {
			button.active = menu.offered(upgrade);
			if (minecraft.player != null && tooltipRank != current) {
				// Clamped so at max rank the tooltip shows the last rank's cost rather than a rank
				// past it.
				int rank = Math.min(FocusProgress.MAX_RANK, current + 1);
				// Each cost is divided by 100 and shown with two decimals, so 250 shows as 2.50.
				button.setTooltip(Tooltip.create(Component.literal(
						FocusProgress.upgradeCost(minecraft.player.registryAccess(), rank, upgrade).entrySet().stream()
								.map(e -> e.getKey().location().getPath() + ": " + String.format(Locale.ROOT,
										"%.2f", e.getValue() / 100F))
								.collect(Collectors.joining("\n")))));
			}
		});
		// Set after the loop so every button gets tooltips for the same rank before the change
		// check closes.
		tooltipRank = current;
	}

	@Override
	protected void renderBg(GuiGraphics g, float tick, int mx, int my) {
		g.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF21182D);
		g.fill(leftPos + 3, topPos + 3, leftPos + imageWidth - 3, topPos + imageHeight - 3, 0xFFC5BED0);
		g.renderItem(menu.focus(), leftPos + 8, topPos + 8);
		g.drawString(font, Component.translatable("tooltip.taintedmagic.focus_rank",
				menu.progress().rank()), leftPos + 30, topPos + 9, 0xFF30213A, false);
		int rank = menu.progress().rank() + 1;
		// At max rank there is no next rank, so no cost line is drawn.
		if (rank <= FocusProgress.MAX_RANK) {
			g.pose().pushPose();
			g.pose().translate(leftPos + 30, topPos + 21, 0);
			g.pose().scale(0.8F, 0.8F, 1);
			g.drawString(font, Component.translatable("gui.taintedmagic.upgrade_cost", FocusProgress.xpCost(rank)),
					0, 0, 0xFF4C365D, false);
			g.pose().popPose();
		}
		for (Slot slot : menu.slots) {
			// Slots with negative x get no frame.
			if (slot.x < 0) continue;
			// An 18-pixel dark border behind a 16-pixel lighter fill marks each slot.
			g.fill(leftPos + slot.x - 1, topPos + slot.y - 1, leftPos + slot.x + 17, topPos + slot.y + 17, 0xFF51475B);
			g.fill(leftPos + slot.x, topPos + slot.y, leftPos + slot.x + 16, topPos + slot.y + 16, 0xFF8F8598);
		}
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		g.drawString(font, playerInventoryTitle, 8, inventoryLabelY, 0xFF30213A, false);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float tick) {
		super.render(g, mx, my, tick);
		// Draws the hovered item's tooltip after all widgets.
		renderTooltip(g, mx, my);
	}

	private static final class FittingButton extends Button {
		private FittingButton(Builder builder) {
			super(builder);
		}

		// Shrinks the label so long upgrade names fit inside the button.
		@Override
		public void renderString(GuiGraphics graphics, Font font, int color) {
			// Fits the label within the width minus 8 pixels and never enlarges it: a 78-wide
			// button with a 100-pixel label gives 70/100 = 0.7; Math.max keeps an empty label from
			// dividing by zero.
			float scale = Math.min(1, (getWidth() - 8) / (float) Math.max(1, font.width(getMessage())));
			graphics.pose().pushPose();
			// 9 stands for the text height, so the scaled line is centred vertically.
			graphics.pose().translate(getX() + getWidth() / 2F, getY() + (getHeight() - 9 * scale) / 2F, 0);
			graphics.pose().scale(scale, scale, 1);
			graphics.drawCenteredString(font, getMessage(), 0, 0, color);
			graphics.pose().popPose();
		}
	}
}
