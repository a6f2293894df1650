// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public static final ResourceKey<Level> NETHER = dimension("the_nether");
    public static final ResourceKey<Level> END = dimension("the_end");
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager;
    private final DamageSources damageSources;
    private final WorldBorder worldBorder = new WorldBorder();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, Long> scheduled = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime, dayTime;
    protected boolean raining;
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected Level(ResourceKey<Level> dimension, boolean isClientSide, RegistryAccess registryAccess, RecipeManager recipes) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
        this.recipeManager = recipes;
        damageSources = new DamageSources(registryAccess);
    }
    private static ResourceKey<Level> dimension(String name) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name));
    }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public DamageSources damageSources() { return damageSources; }
    public WorldBorder getWorldBorder() { return worldBorder; }
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    /**
     * Only the build height is checked; the game asks whether the chunk holding pos is loaded.
     */
    public boolean hasChunkAt(BlockPos pos) { return pos.getY() >= getMinBuildHeight() && pos.getY() < getMaxBuildHeight(); }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Flags are ignored: there are no neighbour updates, block entities or client sync as in the
     * game.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!hasChunkAt(pos)) return false;
        if (state.is(Blocks.AIR)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }
    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduled.putIfAbsent(pos, gameTime + delay); }
    public long getDayTime() { return dayTime; }
    /**
     * A fixed time window; the game derives day from sky darkness instead.
     */
    public boolean isDay() { long time = dayTime % 24000; return time < 13000 || time >= 23000; }
    public boolean isRaining() { return raining; }
    /**
     * Always accepts; the game can refuse an entity, for example when a NeoForge join event is
     * cancelled.
     */
    public boolean addFreshEntity(Entity entity) { entities.add(entity); return true; }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, entity -> entity != except && filter.test(entity));
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) { found.add(type.cast(entity)); }
        }
        return found;
    }
    public List<Player> players() {
        return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList();
    }
    public Player getPlayerByUUID(UUID id) {
        return players().stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null);
    }
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    /**
     * Samples eight points per block and treats solid blocks as full cubes, unlike the game's
     * exact shape-based trace.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo(), delta = to.subtract(from);
        int steps = Mth.floor(delta.length() * 8) + 1;
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.add(delta.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = getBlockState(pos);
            if (state.isAir() || context.block() == ClipContext.Block.COLLIDER && !state.hasCollision()) continue;
            var box = new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
            Vec3 hit = box.clip(from, to).orElse(point);
            return new BlockHitResult(hit, face(hit, pos), pos, false);
        }
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
    }
    private static Direction face(Vec3 hit, BlockPos pos) {
        double[] distances = {hit.y - pos.getY(), pos.getY() + 1 - hit.y, hit.z - pos.getZ(), pos.getZ() + 1 - hit.z,
                hit.x - pos.getX(), pos.getX() + 1 - hit.x};
        int best = 0;
        for (int i = 1; i < 6; i++) if (distances[i] < distances[best]) best = i;
        return Direction.values()[best];
    }
    /**
     * Only living entities are damaged and pushed: no blocks break, fire is ignored and no
     * line-of-sight exposure scales the hit, all of which the game does.
     */
    public void explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Vec3 center = new Vec3(x, y, z);
        double reach = radius * 2;
        for (LivingEntity entity : getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(reach + 1), e -> true)) {
            double distance = entity.position().distanceTo(center) / reach;
            if (distance > 1) continue;
            double impact = 1 - distance;
            Entity owner = source instanceof net.minecraft.world.entity.projectile.ThrowableItemProjectile p ? p.getOwner() : source;
            entity.hurt(damageSources.explosion(source, owner), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
            Vec3 push = entity.position().subtract(center).normalize().scale(impact);
            entity.push(push.x, push.y, push.z);
        }
    }
    public enum ExplosionInteraction { NONE }
    public static class WorldBorder {
        public boolean isWithinBounds(BlockPos pos) { return Math.abs(pos.getX() + 0.5) < 2.9999984E7 && Math.abs(pos.getZ() + 0.5) < 2.9999984E7; }
    }
}
