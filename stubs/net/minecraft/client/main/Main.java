// Stand-in for Minecraft's client main.
package net.minecraft.client.main;

import com.google.gson.*;
import com.leclowndu93150.thaumaturge.*;
import com.leclowndu93150.thaumaturge.api.spell.behavior.*;
import com.leclowndu93150.thaumaturge.api.spell.part.*;
import com.leclowndu93150.thaumaturge.api.wands.*;
import java.io.*;
import java.lang.annotation.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class Main {
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static MinecraftServer server;
    private static ServerPlayer player;
    /**
     * Unlike Minecraft's client main, which reads launch arguments and opens the game window, this
     * boots mods and prints each creative tab's items.
     */
    public static void main(String[] args) {
        boot();
        for (ModContainer mod : MODS) { System.out.println("Loaded mod " + mod.getModId()); }
        for (CreativeModeTab tab : BuiltInRegistries.of(Registries.CREATIVE_MODE_TAB)) {
            System.out.println("Creative tab " + BuiltInRegistries.of(Registries.CREATIVE_MODE_TAB).getKey(tab)
                    + " \"" + tab.getDisplayName().getString() + "\":");
            tab.getDisplayItems().forEach(stack -> System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem())
                    + " - " + stack.getHoverName().getString()));
        }
    }
    public static synchronized void boot() {
        if (server != null) return;
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Stream.of(Blocks.AIR, Items.AIR, MobEffects.POISON, Attributes.MAX_HEALTH, EntityType.PLAYER, DamageTypes.GENERIC).count();
        IEventBus modBus = BusBuilder.builder().build();
        Thaumaturge.bootstrap(modBus);
        for (Class<?> type : scan(Mod.class)) {
            ModContainer container = new ModContainer(type.getAnnotation(Mod.class).value());
            try {
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            } catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot construct mod " + type, e); }
            MODS.add(container);
        }
        for (Class<?> type : scan(EventBusSubscriber.class)) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        List<ResourceKey<? extends Registry<?>>> order = new ArrayList<>(List.of(Registries.DATA_COMPONENT_TYPE,
                Registries.SOUND_EVENT, Registries.ARMOR_MATERIAL, Registries.MOB_EFFECT, Registries.BLOCK, Registries.ITEM,
                Registries.ENTITY_TYPE, Registries.MENU, Registries.RECIPE_SERIALIZER, Registries.CREATIVE_MODE_TAB,
                WandRod.REGISTRY_KEY, WandCap.REGISTRY_KEY, SpellBehaviorType.REGISTRY_KEY));
        DeferredRegister.KEYS.stream().filter(key -> !order.contains(key)).forEach(order::add);
        order.forEach(key -> modBus.post(new DeferredRegister.RegisterEvent(key)));
        modBus.post(new RegisterPayloadHandlersEvent());
        Minecraft.registerClient(modBus);
        RecipeManager recipes = new RecipeManager();
        loadData(recipes);
        Thaumaturge.wandRecipes(recipes);
        server = new MinecraftServer(recipes);
        ServerLevel level = server.overworld();
        player = new ServerPlayer(level, "Player");
        level.addFreshEntity(player);
        Minecraft.getInstance().connect(level, player);
    }
    public static ServerLevel level() { boot(); return server.overworld(); }
    public static ServerPlayer player() { boot(); return player; }
    public static List<ModContainer> mods() { return MODS; }
    public static List<Class<?>> scan(Class<? extends Annotation> annotation) {
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root())) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root().relativize(file).toString().replace('/', '.').replace(".class", "");
                try {
                    Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
                    if (type.isAnnotationPresent(annotation)) found.add(type);
                } catch (Throwable skipped) {
                    // classes whose dependencies are absent at run time (such as the mixin) are not the host's
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return found;
    }
    private static Path root() {
        try {
            return Paths.get(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) { throw new IllegalStateException(e); }
    }
    /**
     * Only these five data kinds and English text are read; Minecraft's reload also loads other
     * kinds, such as item tags and loot tables.
     */
    private static void loadData(RecipeManager recipes) {
        each("assets", "lang/en_us.json", (ns, name, json) ->
                json.entrySet().forEach(e -> MutableComponent.LANGUAGE.put(e.getKey(), e.getValue().getAsString())));
        // Only message_id and exhaustion are read; Minecraft's damage type format also has
        // scaling, effects and death_message_type.
        each("data", "damage_type/", (ns, name, json) -> BuiltInRegistries.of(Registries.DAMAGE_TYPE).register(
                ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath(ns, name)),
                new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat())));
        // Entries are read as plain ids; Minecraft's tag loader also takes #tag references,
        // optional entries and the replace flag.
        each("data", "tags/block/", (ns, name, json) -> json.getAsJsonArray("values").forEach(value ->
                TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(ns, name)).add(ResourceLocation.parse(value.getAsString()))));
        each("data", "thaumaturge/spell_part/", (ns, name, json) -> BuiltInRegistries.of(SpellPart.REGISTRY_KEY).register(
                ResourceKey.create(SpellPart.REGISTRY_KEY, ResourceLocation.fromNamespaceAndPath(ns, name)), SpellPart.fromJson(json)));
        // Recipes are decoded without any condition checks; NeoForge skips recipes whose
        // neoforge:conditions fail.
        each("data", "recipe/", (ns, name, json) -> recipes.add(new RecipeHolder<>(
                ResourceLocation.fromNamespaceAndPath(ns, name), BuiltInRegistries.of(Registries.RECIPE_SERIALIZER)
                        .get(ResourceLocation.parse(json.get("type").getAsString())).codec().decode(json))));
    }
    private static void each(String kind, String folder, DataReader reader) {
        Path base = root().resolve(kind);
        try (Stream<Path> files = Files.walk(base)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                String relative = base.relativize(file).toString().replace('\\', '/');
                String namespace = relative.substring(0, relative.indexOf('/'));
                String path = relative.substring(namespace.length() + 1);
                if (!path.startsWith(folder)) continue;
                String name = folder.endsWith("/") ? path.substring(folder.length(), path.length() - 5) : path;
                reader.read(namespace, name, JsonParser.parseString(Files.readString(file)).getAsJsonObject());
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    private interface DataReader { void read(String namespace, String name, JsonObject json); }
}
