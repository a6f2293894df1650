// Stand-in for Minecraft's EntityType, with the few vanilla types the host needs.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public record EntityType<T extends Entity>(EntityFactory<T> factory, float getWidth, float getHeight) {
    /**
     * The null factory makes create throw here, where Minecraft's player type creates nothing and
     * returns null.
     */
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<Mob> ZOMBIE = vanilla("zombie", Mob::new, 0.6F, 1.95F);
    public static final EntityType<TamableAnimal> WOLF = vanilla("wolf", TamableAnimal::new, 0.6F, 0.85F);
    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height) {
        EntityType<T> type = new EntityType<>(factory, width, height);
        Registry<EntityType<?>> registry = BuiltInRegistries.ENTITY_TYPE;
        registry.register(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name)), type);
        return type;
    }
    public T create(Level level) { return factory.create(this, level); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is dropped, and clientTrackingRange and updateInterval store nothing,
         * unlike Minecraft's builder.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, width, height); }
    }
}
