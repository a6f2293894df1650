// Stand-in for Thaumaturge's Spell.
package com.leclowndu93150.thaumaturge.api.spell;

import com.leclowndu93150.thaumaturge.api.spell.part.*;
import java.util.*;
import net.minecraft.resources.*;

public record Spell(CastStyle style, SpellNode root) {
    public static final ResourceKey<SpellPart> ORIGIN = ResourceKey.create(SpellPart.REGISTRY_KEY,
            ResourceLocation.fromNamespaceAndPath("thaumaturge", "origin"));
    public List<SpellNode> nodes() { var out = new ArrayList<SpellNode>(); collect(root, out); return out; }
    private static void collect(SpellNode node, List<SpellNode> out) {
        out.add(node);
        node.children().forEach(child -> collect(child, out));
    }
}
