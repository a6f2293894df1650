// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class SoundEvents {
    /**
     * Keyless here, so is() gives false, unlike Minecraft.
     */
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = new Holder.Reference<>(null, sound("item.armor.equip_netherite"));
    public static final SoundEvent AMETHYST_BLOCK_CHIME = sound("block.amethyst_block.chime");
    private static SoundEvent sound(String name) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)); }
}
