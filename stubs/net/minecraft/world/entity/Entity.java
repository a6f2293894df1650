// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    protected Level level;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float xRot, yRot;
    private boolean onGround, shiftKeyDown, removed, noGravity;
    private int remainingFireTicks;
    private final CompoundTag persistentData = new CompoundTag();
    public int tickCount;
    public float fallDistance;
    public boolean hurtMarked;
    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public DamageSources damageSources() { return level.damageSources(); }
    public RandomSource getRandom() { return level.random; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0) remainingFireTicks--;
        // Checks only the block at the feet and deals no fire damage, where Minecraft checks every
        // block the box touches and hurts burning entities.
        if (!level.isClientSide) level.getBlockState(blockPosition()).entityInside(level, blockPosition(), this);
    }
    public Vec3 position() { return position; }
    /**
     * Ignores partialTick, where Minecraft interpolates from the previous tick's position.
     */
    public Vec3 getPosition(float partialTick) { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }
    public AABB getBoundingBox() {
        double w = type.getWidth() / 2;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w);
    }
    public float getBbHeight() { return type.getHeight(); }
    public float getEyeHeight() { return type.getHeight() * 0.85F; }
    public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Vec3 getLookAngle() {
        float pitch = xRot * (float) Math.PI / 180, yaw = -yRot * (float) Math.PI / 180;
        return new Vec3(Mth.sin(yaw) * Mth.cos(pitch), -Mth.sin(pitch), Mth.cos(yaw) * Mth.cos(pitch));
    }
    /**
     * The fluids flag is ignored and fluids are never hit, where Minecraft uses ANY when it is
     * true.
     */
    public HitResult pick(double distance, float partialTick, boolean fluids) {
        Vec3 eye = getEyePosition();
        return level.clip(new ClipContext(eye, eye.add(getLookAngle().scale(distance)),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
    }
    public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }
    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }
    public boolean onGround() { return onGround; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    /**
     * Tracks the shift key, whereas Minecraft checks for the crouching pose.
     */
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean isPassenger() { return false; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
    public boolean isSpectator() { return false; }
    public boolean isInvisible() { return false; }
    public boolean isAlliedTo(Entity other) { return false; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Writes separate X/Y/Z and Motion keys, where Minecraft saves Pos and Motion as lists.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", getX());
        tag.putDouble("Y", getY());
        tag.putDouble("Z", getZ());
        tag.putDouble("MotionX", deltaMovement.x);
        tag.putDouble("MotionY", deltaMovement.y);
        tag.putDouble("MotionZ", deltaMovement.z);
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        setDeltaMovement(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        // A missing UUID sets null here, where Minecraft keeps the current one.
        uuid = tag.getUUID("UUID");
        readAdditionalSaveData(tag);
    }
    public void addAdditionalSaveData(CompoundTag tag) {}
    public void readAdditionalSaveData(CompoundTag tag) {}
}
