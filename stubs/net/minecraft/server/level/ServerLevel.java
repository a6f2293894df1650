// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false, server.registryAccess(), server.getRecipeManager());
        this.server = server;
    }
    public MinecraftServer getServer() { return server; }
    public Entity getEntity(UUID id) {
        return entities.stream().filter(entity -> entity.getUUID().equals(id)).findFirst().orElse(null);
    }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    public void setDayTime(long time) { dayTime = time; }
    /**
     * Only raining is kept; the times and thundering are dropped, unlike Minecraft.
     */
    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.raining = raining;
    }
    /**
     * Sends nothing and always returns 0, where Minecraft returns how many players received
     * particles.
     */
    public int sendParticles(Object type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) { return 0; }
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) { if (!entity.isRemoved()) entity.tick(); }
        entities.removeIf(Entity::isRemoved);
        var due = new HashMap<BlockPos, Long>();
        scheduled.entrySet().removeIf(entry -> entry.getValue() <= gameTime && due.put(entry.getKey(), entry.getValue()) == null);
        due.keySet().forEach(pos -> getBlockState(pos).tick(this, pos, random));
        for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
            var state = getBlockState(pos);
            if (state.isRandomlyTicking() && random.nextInt(4096) < 3) state.randomTick(this, pos, random);
        }
    }
}
