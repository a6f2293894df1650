// Stand-in for Thaumaturge's particle textures.
package com.leclowndu93150.thaumaturge.client.render.aspect;

import net.minecraft.resources.*;

public final class ParticleTextures {
    public static final ResourceLocation GOLEM_ORB_RED = texture("golem_orb_red");
    public static final ResourceLocation ORB_GLOW = texture("orb_glow");
    public static final ResourceLocation ELDRITCH_ORB = texture("eldritch_orb");
    private static ResourceLocation texture(String name) {
        return ResourceLocation.fromNamespaceAndPath("thaumaturge", "textures/particle/" + name + ".png");
    }
}
