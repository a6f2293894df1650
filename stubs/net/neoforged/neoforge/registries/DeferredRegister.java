// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    /**
     * Not part of NeoForge: every registry key a register is built for is recorded here.
     */
    public static final Set<ResourceKey<? extends Registry<?>>> KEYS = new LinkedHashSet<>();
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<ResourceKey<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
        KEYS.add(registryKey);
    }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static DataComponents createDataComponents(String namespace) { return new DataComponents(namespace); }
    protected ResourceKey<T> key(String name, Supplier<? extends T> supplier) {
        ResourceKey<T> key = ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name));
        // A repeated name replaces the earlier supplier here; NeoForge throws
        // IllegalArgumentException for a duplicate registration.
        entries.put(key, supplier);
        return key;
    }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) { return new DeferredHolder<>(key(name, supplier)); }
    /**
     * May be called for several buses, and entries added after the event still go in the map,
     * whereas NeoForge throws in both cases.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (!event.getRegistryKey().equals(registryKey)) return;
            Registry<T> registry = BuiltInRegistries.of(registryKey);
            entries.forEach((key, supplier) -> registry.register(key, supplier.get()));
        });
    }
    public static final class Items extends DeferredRegister<Item> {
        private Items(String namespace) { super(Registries.ITEM, namespace); }
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return new DeferredItem<>(key(name, supplier)); }
    }
    public static final class Blocks extends DeferredRegister<Block> {
        private Blocks(String namespace) { super(Registries.BLOCK, namespace); }
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) { return new DeferredBlock<>(key(name, supplier)); }
        public DeferredBlock<Block> registerSimpleBlock(String name, BlockBehaviour.Properties properties) { return register(name, () -> new Block(properties)); }
    }
    public static final class DataComponents extends DeferredRegister<DataComponentType<?>> {
        private DataComponents(String namespace) { super(Registries.DATA_COMPONENT_TYPE, namespace); }
        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(
                String name, UnaryOperator<DataComponentType.Builder<D>> builder) { return register(name, () -> builder.apply(DataComponentType.builder()).build()); }
    }
    public static class RegisterEvent extends Event {
        private final ResourceKey<? extends Registry<?>> registryKey;
        public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }
        public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }
    }
}
