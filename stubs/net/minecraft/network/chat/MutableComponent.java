// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.*;
import java.util.*;

public final class MutableComponent implements Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final String text;
    private final Object[] args;
    MutableComponent(String key, String text, Object... args) { this.key = key; this.text = text; this.args = args; }
    public String getKey() { return key; }
    public MutableComponent withStyle(ChatFormatting formatting) { return this; }
    public String getString() {
        if (key == null) return text;
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        return String.format(LANGUAGE.getOrDefault(key, key), values);
    }
    public String toString() { return getString(); }
}
