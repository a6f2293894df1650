// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class Mob extends LivingEntity {
    private LivingEntity target;
    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) {
        // Drops any target a handler substitutes, where NeoForge applies the event's new target.
        if (!NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target)).isCanceled()) this.target = target;
    }
    public boolean doHurtTarget(Entity target) {
        return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}
