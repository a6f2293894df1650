// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    static MutableComponent literal(String text) { return new MutableComponent(null, text); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, null, args); }
    /**
     * Shows the raw key text, not the bound key's name.
     */
    static MutableComponent keybind(String key) { return new MutableComponent(null, key); }
}
