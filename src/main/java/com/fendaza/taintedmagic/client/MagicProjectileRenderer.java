/*
 * Renders magic projectiles as camera-facing animated sprites, queued to `LateWorldRenderQueue`
 * instead of being drawn in the entity pass. The entity type picks the texture, frame count, size,
 * colour and blend mode; fire orb, homing shard and diffusion have their own settings, and other
 * types use the default values.
 */
package com.fendaza.taintedmagic.client;

import com.leclowndu93150.thaumaturge.client.effect.LateWorldRenderQueue;
import com.leclowndu93150.thaumaturge.client.render.TTRenderTypes;
import com.leclowndu93150.thaumaturge.client.render.aspect.ParticleTextures;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.fendaza.taintedmagic.entity.MagicProjectile;
import com.fendaza.taintedmagic.spell.TMSpells;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public final class MagicProjectileRenderer extends EntityRenderer<MagicProjectile> {

    public MagicProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Projectiles cast no shadow.
        shadowRadius = 0;
    }

    @Override
    public ResourceLocation getTextureLocation(MagicProjectile entity) {
        // Fire orbs use the red golem orb, homing shards use the glow orb, and every other type
        // uses the eldritch orb.
        return entity.getType() == TMSpells.FIRE_ORB.get() ? ParticleTextures.GOLEM_ORB_RED
                : entity.getType() == TMSpells.HOMING_SHARD.get() ? ParticleTextures.ORB_GLOW : ParticleTextures.ELDRITCH_ORB;
    }

    @Override
    public void render(MagicProjectile entity, float yaw, float partial, PoseStack pose, MultiBufferSource buffers, int light) {
        super.render(entity, yaw, partial, pose, buffers, light);
        boolean shard = entity.getType() == TMSpells.HOMING_SHARD.get();
        boolean diffusion = entity.getType() == TMSpells.DIFFUSION.get();
        int frames = entity.getType() == TMSpells.FIRE_ORB.get() ? 6 : (shard ? 16 : 13);
        // The frame cycles with `tickCount` across a horizontal strip; for example, a fire orb at
        // tick 14 shows frame 2, so u runs from 0.333 to 0.5.
        int frame = Math.floorMod(entity.tickCount, frames);
        float u0 = (float) frame / frames;
        float u1 = (float) (frame + 1) / frames;
        float size = shard ? 0.25F : (diffusion ? 0.25F : 0.375F);
        // For diffusion, the alpha fades over 20 ticks: tick 0 gives 20/40*255 = 127 in the top
        // byte over grey 0x191919, and tick 20 or later gives 0.
        int alpha = Math.max(0, 20 - entity.tickCount);
        int color = shard ? -9956474 : (diffusion ? (int) (alpha / 40.0F * 255.0F) << 24 | 0x191919 : -1118465);
        ResourceLocation texture = getTextureLocation(entity);
        // Values are computed before the lambda because it runs later from the queue; the sprite
        // is centred at half the entity height.
        LateWorldRenderQueue.enqueue(entity.getPosition(partial).add(0, entity.getBbHeight() * 0.5, 0), (stack, fx) -> {
            // Applying the camera orientation turns the quad to face the viewer.
            stack.mulPose(this.entityRenderDispatcher.cameraOrientation());
            Matrix4f mat = stack.last().pose();
            // Shards and fire orbs blend additively; other types use translucent blending.
            VertexConsumer vertex = fx.getBuffer(shard || entity.getType() == TMSpells.FIRE_ORB.get()
                    ? TTRenderTypes.fxAdditive(texture) : TTRenderTypes.fxTranslucent(texture));
            // V is 1 at the bottom corners and 0 at the top, so the frame is drawn upright.
            vertex.addVertex(mat, -size, -size, 0).setUv(u0, 1).setColor(color).setLight(LightTexture.FULL_BRIGHT);
            vertex.addVertex(mat, size, -size, 0).setUv(u1, 1).setColor(color).setLight(LightTexture.FULL_BRIGHT);
            vertex.addVertex(mat, size, size, 0).setUv(u1, 0).setColor(color).setLight(LightTexture.FULL_BRIGHT);
            vertex.addVertex(mat, -size, size, 0).setUv(u0, 0).setColor(color).setLight(LightTexture.FULL_BRIGHT);
        });
    }
}
