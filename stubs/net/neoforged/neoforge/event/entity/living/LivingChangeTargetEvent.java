// Stand-in for NeoForge's LivingChangeTargetEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public class LivingChangeTargetEvent extends LivingEvent implements ICancellableEvent {
    private final LivingEntity target;
    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity target) { super(entity); this.target = target; }
    public LivingEntity getNewAboutToBeSetTarget() { return target; }
}
