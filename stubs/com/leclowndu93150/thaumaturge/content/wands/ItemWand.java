// Stand-in for Thaumaturge's ItemWand.
package com.leclowndu93150.thaumaturge.content.wands;

import com.google.gson.*;
import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.api.casters.*;
import com.leclowndu93150.thaumaturge.api.spell.*;
import com.leclowndu93150.thaumaturge.api.spell.behavior.*;
import com.leclowndu93150.thaumaturge.api.spell.cast.*;
import com.leclowndu93150.thaumaturge.api.spell.event.*;
import com.leclowndu93150.thaumaturge.api.spell.part.*;
import com.leclowndu93150.thaumaturge.api.wands.*;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;

public class ItemWand extends Item implements FocusCaster {
    public ItemWand(Properties properties) { super(properties); }
    public static ItemStack create(Item item, WandCap cap, WandRod rod, boolean sceptre) {
        var stack = new ItemStack(item);
        stack.set(TTDataComponents.WAND_PARTS, new WandParts(cap, rod, sceptre));
        return stack;
    }
    public static void socket(ItemStack wand, ItemStack focus) { wand.set(TTDataComponents.FOCUS, focus.copy()); }
    public ItemStack socketedFocus(ItemStack wand) { return wand.getOrDefault(TTDataComponents.FOCUS, ItemStack.EMPTY); }
    public boolean drawVis(ItemStack wand, Player player, float vis, boolean simulate, boolean crafting) {
        var even = new LinkedHashMap<ResourceKey<IAspect>, Integer>();
        TTAspects.PRIMALS.forEach(primal -> even.put(primal, 1));
        return WandVisHelper.payCosts(wand, player, WandVisHelper.spread(Math.round(vis * 100), even), !simulate, crafting);
    }
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        var parts = WandVisHelper.getParts(stack);
        if (parts != null && parts.rod().updates() && entity instanceof Player player) parts.rod().update().accept(stack, player);
    }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        var wand = player.getItemInHand(hand);
        var focus = socketedFocus(wand);
        var spell = Spells.spellOf(focus);
        if (spell == null || !(level instanceof ServerLevel server)) return InteractionResultHolder.pass(wand);
        var parts = BuiltInRegistries.of(SpellPart.REGISTRY_KEY);
        float cost = (float) spell.nodes().stream().map(node -> parts.get(node.part()))
                .filter(Objects::nonNull).mapToDouble(SpellPart::visCost).sum();
        var event = NeoForge.EVENT_BUS.post(new SpellCastEvent.Pre(player, focus, spell, 1F, cost));
        if (event.isCanceled() || !drawVis(wand, player, event.visCost(), false, false)) return InteractionResultHolder.fail(wand);
        run(server, player, spell.root(), List.of(new SpellTarget(player)), Integer.MAX_VALUE);
        return InteractionResultHolder.consume(wand);
    }
    private static void run(ServerLevel level, LivingEntity caster, SpellNode node, List<SpellTarget> targets, int max) {
        for (var child : node.children().stream().limit(max).toList()) {
            var part = BuiltInRegistries.of(SpellPart.REGISTRY_KEY).get(child.part());
            if (part == null) continue;
            var behavior = BuiltInRegistries.of(SpellBehaviorType.REGISTRY_KEY).get(part.behavior()).codec().decode(new JsonObject());
            behavior.execute(new CastContext(caster, level, child, 1F), targets);
            run(level, caster, child, targets, behavior.maxChildren());
        }
    }
}
