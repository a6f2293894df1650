// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.level.*;

public class TamableAnimal extends Mob {
    private UUID owner;
    public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public void setOwnerUUID(UUID owner) { this.owner = owner; }
    public boolean isOwnedBy(LivingEntity entity) { return owner != null && owner.equals(entity.getUUID()); }
}
