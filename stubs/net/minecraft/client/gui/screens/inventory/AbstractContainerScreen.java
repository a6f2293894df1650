// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle = Component.translatable("container.inventory");
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos, inventoryLabelY = imageHeight - 94;
    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }
    protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
    public final void tick() { containerTick(); }
    protected void containerTick() {}
    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {}
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {}
    /**
     * Slots and the carried item are not drawn here, unlike Minecraft's container screen, which
     * renders both.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        super.render(graphics, mouseX, mouseY, partialTick);
        renderLabels(graphics, mouseX, mouseY);
    }
}
