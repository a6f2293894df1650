// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.*;
import java.util.*;

public record MutableComponent(String getKey, String text, Object... args) implements Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    /**
     * The formatting is dropped here, while Minecraft applies it to the style.
     */
    public MutableComponent withStyle(ChatFormatting formatting) { return this; }
    public String getString() {
        if (getKey == null) return text;
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        return String.format(LANGUAGE.getOrDefault(getKey, getKey), values);
    }
}
