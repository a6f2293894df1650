/*
 * Holds the mod's deferred registers for blocks, items, creative tabs and sounds, declares the
 * blocks and sounds as static holders, and fills an ordered name-to-item catalog during class
 * initialization. The static block adds the block items first, then calls ItemCatalog.register to
 * append the rest through add, and finally registers a creative tab that lists wands followed by
 * the catalog. Nothing is built until register(bus) attaches the four registers to the event bus;
 * item(name) then resolves entries from the catalog.
 */
package com.fendaza.taintedmagic.registry;

import com.fendaza.taintedmagic.TaintedMagic;
import com.fendaza.taintedmagic.block.LumosBlock;
import com.fendaza.taintedmagic.block.NightshadeBlock;
import com.fendaza.taintedmagic.block.WarpwoodLogBlock;
import com.fendaza.taintedmagic.block.WarpwoodSaplingBlock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's item and block catalog, in one place.
 */
public final class Content {

    private Content() {}

    /**
     * Every register here uses the same namespace, so each entry's id is taintedmagic:<name>.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("taintedmagic");
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("taintedmagic");
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "taintedmagic");

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.SOUND_EVENT, "taintedmagic");

    /**
     * A variable-range event lets the sound's audible distance scale with the volume it is played
     * at.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> SHARD_SOUND = SOUNDS.register("shard",
            () -> SoundEvent.createVariableRangeEvent(TaintedMagic.id("shard")));
    public static final DeferredHolder<SoundEvent, SoundEvent> SHOCKWAVE_SOUND = SOUNDS.register("shockwave",
            () -> SoundEvent.createVariableRangeEvent(TaintedMagic.id("shockwave")));

    /**
     * Every registered item by name, in registration order; the creative tab lists them in this order.
     */
    public static final Map<String, DeferredItem<? extends Item>> CATALOG = new LinkedHashMap<>();

    /** The warpwood set. */
    public static final DeferredBlock<WarpwoodLogBlock> WARPWOOD_LOG = BLOCKS.register("warpwood_log",
            () -> new WarpwoodLogBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG).strength(2.5F)));
    public static final DeferredBlock<Block> WARPWOOD_PLANKS = BLOCKS.registerSimpleBlock("warpwood_planks",
            BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(2.5F));
    public static final DeferredBlock<LeavesBlock> WARPWOOD_LEAVES = BLOCKS.register("warpwood_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    public static final DeferredBlock<WarpwoodSaplingBlock> WARPWOOD_SAPLING = BLOCKS.register("warpwood_sapling",
            () -> new WarpwoodSaplingBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));

    public static final DeferredBlock<NightshadeBlock> NIGHTSHADE_BUSH = BLOCKS.register("nightshade_bush",
            () -> new NightshadeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SWEET_BERRY_BUSH).noCollission()));

    /**
     * Behaves as air that emits light level 15, can be replaced by placement and drops nothing; no
     * block item is added for it in the static block.
     */
    public static final DeferredBlock<LumosBlock> LUMOS = BLOCKS.register("lumos",
            () -> new LumosBlock(BlockBehaviour.Properties.of()
                    .noCollission().noOcclusion().replaceable().air().lightLevel(state -> 15).noLootTable()));

    /** Registers an item and records it in the catalog in one line. */
    public static void add(String name, Supplier<? extends Item> factory) {
        // ITEMS.register returns the holder before the item exists; the LinkedHashMap keeps
        // insertion order, which becomes the tab's listing order.
        CATALOG.put(name, ITEMS.register(name, factory));
    }

    static {
        // Block items for the blocks above.
        add("warpwood_log", () -> new BlockItem(WARPWOOD_LOG.get(), new Item.Properties()));
        // Each factory calls the block holder's get() only when the item registry builds the item,
        // so the block is resolved then and not during this static block.
        add("warpwood_planks", () -> new BlockItem(WARPWOOD_PLANKS.get(), new Item.Properties()));
        add("warpwood_leaves", () -> new BlockItem(WARPWOOD_LEAVES.get(), new Item.Properties()));
        add("warpwood_sapling", () -> new BlockItem(WARPWOOD_SAPLING.get(), new Item.Properties()));
        add("nightshade_bush", () -> new BlockItem(NIGHTSHADE_BUSH.get(), new Item.Properties()));
        // Runs inside Content's own static initialization; CATALOG and ITEMS are declared earlier
        // in the class, so they are already assigned when ItemCatalog calls back into add.
        ItemCatalog.register();
        // The icon is the entry at index 1 of TMWands.creativeWands(), so that list needs at least
        // two entries when the tab builds its icon.
        TABS.register("main",
                () -> CreativeModeTab.builder()
                        .title(Component.translatable("itemGroup.TaintedMagic"))
                        .icon(() -> TMWands.creativeWands().get(1))
                        .displayItems((parameters, output) -> {
                            // Wands go first, then every catalog item in insertion order, block
                            // items included.
                            TMWands.creativeWands().forEach(output::accept);
                            CATALOG.values().forEach(item -> output.accept(item.get()));
                        })
                        .build());
    }

    public static Item item(String name) {
        // An unknown name makes CATALOG.get return null, so the chained get() throws
        // NullPointerException.
        return CATALOG.get(name).get();
    }

    public static void register(IEventBus bus) {
        // Attaches each register to the event bus so its suppliers run when the matching registry
        // event fires.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        TABS.register(bus);
        SOUNDS.register(bus);
    }
}
