// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record GuiGraphics(Minecraft minecraft, PoseStack pose) {
    public GuiGraphics(Minecraft minecraft) { this(minecraft, new PoseStack()); }
    public int guiWidth() { return minecraft.guiWidth; }
    public int guiHeight() { return minecraft.guiHeight; }
    /**
     * This, blit, renderItem and drawCenteredString draw nothing here; Minecraft's GuiGraphics
     * renders them.
     */
    public void fill(int minX, int minY, int maxX, int maxY, int color) {}
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return x + font.width(text); }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {}
    public void renderItem(ItemStack stack, int x, int y) {}
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
}
