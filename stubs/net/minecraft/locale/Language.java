// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.util.*;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> strings = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }
    public void put(String key, String value) { strings.put(key, value); }
    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
}
