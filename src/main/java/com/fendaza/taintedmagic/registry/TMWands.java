/*
 * Registers two warpwood rods and four caps into their own deferred registers and builds charged
 * creative-tab wands from them. register(bus) must run before any holder's get(), which
 * creativeWands relies on. Both rods come from one factory whose tick callback refills the wand
 * with primal vis, faster the more permanent warp its holder carries.
 */
package com.fendaza.taintedmagic.registry;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import com.leclowndu93150.thaumaturge.api.aspect.TTAspects;
import com.leclowndu93150.thaumaturge.api.wands.WandCap;
import com.leclowndu93150.thaumaturge.api.wands.WandRod;
import com.leclowndu93150.thaumaturge.api.warp.WarpHelper;
import com.leclowndu93150.thaumaturge.api.warp.WarpType;
import com.leclowndu93150.thaumaturge.content.wands.ItemWand;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;
import com.leclowndu93150.thaumaturge.registry.TTItems;
import com.leclowndu93150.thaumaturge.registry.TTMobEffects;
import com.fendaza.taintedmagic.TMConfig;
import com.fendaza.taintedmagic.TaintedMagic;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Wand parts. The warpwood rod refills one vis of each primal aspect at an
 * interval that shortens with the holder's permanent warp; it does nothing
 * without permanent warp or while warp ward is active.
 */
public final class TMWands {

    private TMWands() {
    }

    public static final DeferredRegister<WandRod> RODS = DeferredRegister.create(
            WandRod.REGISTRY_KEY, "taintedmagic");
    public static final DeferredRegister<WandCap> CAPS = DeferredRegister.create(
            WandCap.REGISTRY_KEY, "taintedmagic");

    /**
     * The staff has double the capacity and a higher craft cost, and it turns on the two staff
     * flags.
     */
    public static final DeferredHolder<WandRod, WandRod> WARPWOOD = rod("warpwood", 250, 16, false);
    public static final DeferredHolder<WandRod, WandRod> WARPWOOD_STAFF = rod("warpwood_staff", 500, 20, true);

    public static final DeferredHolder<WandCap, WandCap> SHADOWMETAL = cap("shadowmetal", 0.65f, 12, "model_wand_cap_shadowmetal");
    public static final DeferredHolder<WandCap, WandCap> CLOTH = cap("cloth", 0.97f, 2, "model_wand_cap_cloth");
    public static final DeferredHolder<WandCap, WandCap> CRIMSON_CLOTH = cap("crimson_cloth", 0.93f, 3, "model_wand_cap_crimson_cloth");
    public static final DeferredHolder<WandCap, WandCap> SHADOW_CLOTH = cap("shadow_cloth", 0.93f, 4, "model_wand_cap_shadow_cloth");

    private static DeferredHolder<WandRod, WandRod> rod(String name, int capacity, int craftCost, boolean staff) {
        // Both rods use the same rod texture, and only the final model id differs between wand and
        // staff.
        return RODS.register(name, () -> new WandRod(capacity, craftCost,
                TaintedMagic.id("textures/models/model_wand_rod_warpwood.png"),
                (stack, player) -> {
                    // Runs only on the server and does nothing while warp ward is active.
                    if (player.level().isClientSide || player.hasEffect(TTMobEffects.WARP_WARD)) return;
                    int warp = WarpHelper.getWarp(player).get(WarpType.PERMANENT);
                    if (warp <= 0) return;
                    // The float cast stops the division from truncating before rounding. max(1, …)
                    // stops the modulus below from being zero once warp is more than twice the
                    // base. With a base of 200, warp 10 gives 20 ticks, warp 30 gives round(6.67)
                    // = 7, and warp 500 gives 1.
                    int refresh = Math.max(1, Math.round((float) TMConfig.WARP_WAND_REFRESH_BASE.get() / warp));
                    // The timing follows the player's own tick counter, so refills land on every
                    // refresh-th tick of that count.
                    if (player.tickCount % refresh != 0) return;
                    for (ResourceKey<IAspect> primal : TTAspects.PRIMALS) {
                        WandVisHelper.addVis(stack, primal, 1, true);
                    }
                },
                true, staff, staff,
                TaintedMagic.id(staff ? "rod_warpwood_staff" : "rod_warpwood")));
    }

    private static DeferredHolder<WandCap, WandCap> cap(String name, float discount, int craftCost, String texture) {
        return CAPS.register(name, () -> new WandCap(discount, List.of(), discount, craftCost,
                TaintedMagic.id("textures/models/" + texture + ".png")));
    }

    /** Fully charged shadowmetal-capped warpwood wands for the creative tab. */
    public static List<ItemStack> creativeWands() {
        // Reads the holders, so it works only after register(bus). The list holds a staff, a wand
        // and a sceptre, all capped with shadowmetal.
        return List.of(
                charged(WARPWOOD_STAFF.get(), false),
                charged(WARPWOOD.get(), false),
                charged(WARPWOOD.get(), true));
    }

    private static ItemStack charged(WandRod rod, boolean sceptre) {
        var stack = ItemWand.create(TTItems.WAND.get(), SHADOWMETAL.get(), rod, sceptre);
        // Filled after creation so the creative stack starts at full vis.
        WandVisHelper.fill(stack);
        return stack;
    }

    public static void register(IEventBus bus) {
        RODS.register(bus);
        CAPS.register(bus);
    }
}
