// Stand-in for Thaumaturge's SpellNode.
package com.leclowndu93150.thaumaturge.api.spell;

import com.leclowndu93150.thaumaturge.api.spell.part.*;
import java.util.*;
import net.minecraft.resources.*;

public record SpellNode(ResourceKey<SpellPart> part, Map<String, Integer> settings, List<SpellNode> children) {
    public static SpellNode of(ResourceKey<SpellPart> part) { return new SpellNode(part, Map.of(), List.of()); }
    public SpellNode withSetting(String name, int value) {
        var next = new HashMap<>(settings);
        next.put(name, value);
        return new SpellNode(part, Map.copyOf(next), children);
    }
    public SpellNode then(SpellNode child) {
        var next = new ArrayList<>(children);
        next.add(child);
        return new SpellNode(part, settings, List.copyOf(next));
    }
    public int setting(String name) { return settings.getOrDefault(name, 0); }
}
