// Stand-in for Minecraft's ThrowableItemProjectile.
package net.minecraft.world.entity.projectile;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Entity {
    private UUID owner;
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    protected abstract Item getDefaultItem();
    protected double getDefaultGravity() { return 0.03; }
    public void setOwner(Entity owner) { this.owner = owner == null ? null : owner.getUUID(); }
    public Entity getOwner() {
        return owner != null && level instanceof ServerLevel server ? server.getEntity(owner) : null;
    }
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z).normalize().add(getRandom().triangle(0, 0.0172275 * inaccuracy),
                getRandom().triangle(0, 0.0172275 * inaccuracy), getRandom().triangle(0, 0.0172275 * inaccuracy));
        setDeltaMovement(direction.scale(velocity));
    }
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float f = (float) Math.PI / 180;
        shoot(-Math.sin(yRot * f) * Math.cos(xRot * f), -Math.sin((xRot + roll) * f), Math.cos(yRot * f) * Math.cos(xRot * f),
                velocity, inaccuracy);
        Vec3 motion = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(motion.x, shooter.onGround() ? 0 : motion.y, motion.z));
    }
    public void addAdditionalSaveData(CompoundTag tag) { if (owner != null) tag.putUUID("Owner", owner); }
    public void readAdditionalSaveData(CompoundTag tag) { owner = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null; }
    /**
     * Never hits its owner; the game allows it once the projectile has left the owner's box.
     */
    protected boolean canHitEntity(Entity entity) {
        return !entity.isSpectator() && entity.isAlive() && (owner == null || !owner.equals(entity.getUUID()));
    }
    protected void onHitEntity(EntityHitResult result) {}
    protected void onHitBlock(BlockHitResult result) {}
    public void tick() {
        super.tick();
        Vec3 from = position(), to = from.add(getDeltaMovement());
        HitResult hit = level.clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(this, from, hit.getLocation(),
                getBoundingBox().expandTowards(getDeltaMovement()).inflate(1), this::canHitEntity, Double.MAX_VALUE);
        if (entityHit != null) onHitEntity(entityHit);
        else if (hit instanceof BlockHitResult block && hit.getType() == HitResult.Type.BLOCK) onHitBlock(block);
        if (isRemoved()) return;
        Vec3 motion = getDeltaMovement();
        setPos(position().add(motion));
        // Air drag always applies here; the game slows projectiles in water by 0.8 instead of
        // 0.99.
        setDeltaMovement(motion.scale(0.99).add(0, isNoGravity() ? 0 : -getDefaultGravity(), 0));
    }
}
