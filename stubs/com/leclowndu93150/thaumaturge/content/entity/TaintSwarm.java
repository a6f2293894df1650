// Stand-in for Thaumaturge's taint swarm.
package com.leclowndu93150.thaumaturge.content.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class TaintSwarm extends Mob {
    private boolean summoned;
    private int damBonus, cooldown;
    public TaintSwarm(EntityType<? extends TaintSwarm> type, Level level) { super(type, level); setNoGravity(true); }
    public void setSummoned(boolean summoned) { this.summoned = summoned; }
    public void setDamBonus(int damBonus) { this.damBonus = damBonus; }
    public void tick() {
        super.tick();
        if (level().isClientSide) return;
        if (summoned && tickCount > 600) { discard(); return; }
        var target = getTarget();
        if (target == null || !target.isAlive()) return;
        double distance = distanceTo(target);
        if (distance > 1) setPos(position().add(target.position().subtract(position()).normalize().scale(Math.min(0.3, distance - 1))));
        if (--cooldown <= 0 && distanceTo(target) <= 2) { cooldown = 20; doHurtTarget(target); }
    }
    public boolean doHurtTarget(Entity target) {
        return target.hurt(level().damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE) + damBonus);
    }
}
