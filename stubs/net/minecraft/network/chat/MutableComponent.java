// Stand-in for Minecraft's MutableComponent: text or a translated key, with its styles kept.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    private final String key;
    private final String text;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String key, String text, Object... args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    public List<ChatFormatting> getStyle() {
        return style;
    }

    public MutableComponent withStyle(ChatFormatting formatting) {
        style.add(formatting);
        return this;
    }

    public String getString() {
        if (key == null) return text;
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        return String.format(Language.getInstance().getOrDefault(key), values);
    }

    @Override
    public String toString() {
        return getString();
    }
}
