// Stand-in for Minecraft's button widget.
package net.minecraft.client.gui.components;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class Button {
    private final Builder b;
    private Tooltip tooltip;
    public boolean active = true;
    protected Button(Builder builder) { b = builder; }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
    /**
     * Checks active itself; Minecraft's Button.onPress always fires, and inactive buttons are
     * skipped on click instead.
     */
    public void onPress() { if (active) b.onPress.onPress(this); }
    /**
     * Draws only the centred label, with no button background.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderString(graphics, Minecraft.getInstance().font, active ? 0xFFFFFFFF : 0xFFA0A0A0); }
    public void renderString(GuiGraphics graphics, Font font, int color) {
        graphics.drawCenteredString(font, b.message, b.x + b.width / 2, b.y + (b.height - 8) / 2, color);
    }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    public Tooltip getTooltip() { return tooltip; }
    public Component getMessage() { return b.message; }
    public int getX() { return b.x; }
    public int getY() { return b.y; }
    public int getWidth() { return b.width; }
    public int getHeight() { return b.height; }
    public interface OnPress { void onPress(Button button); }
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;
        private Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
