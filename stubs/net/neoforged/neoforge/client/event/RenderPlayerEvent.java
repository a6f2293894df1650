// Stand-in for NeoForge's player render event.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public abstract class RenderPlayerEvent extends Event {
    public static class Post extends RenderPlayerEvent {
        private final Player player;
        private final float partialTick;
        private final PoseStack poseStack;
        private final MultiBufferSource multiBufferSource;
        private final int packedLight;
        public Post(Player player, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
            this.player = player;
            this.partialTick = partialTick;
            this.poseStack = poseStack;
            this.multiBufferSource = multiBufferSource;
            this.packedLight = packedLight;
        }
        public Player getEntity() { return player; }
        public float getPartialTick() { return partialTick; }
        public PoseStack getPoseStack() { return poseStack; }
        public MultiBufferSource getMultiBufferSource() { return multiBufferSource; }
        public int getPackedLight() { return packedLight; }
    }
}
