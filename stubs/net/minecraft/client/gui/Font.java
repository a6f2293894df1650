// Stand-in for Minecraft's font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
    /**
     * Every character counts as 6 pixels here. Minecraft measures the width of each glyph.
     */
    public int width(Component text) { return text.getString().length() * 6; }
}
