// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public record DamageSource(Holder<DamageType> type, Entity getDirectEntity, Entity getEntity) {
    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }
    public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
    public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
}
