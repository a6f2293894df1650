// Stand-in for Minecraft's entity renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher entityRenderDispatcher;
    protected float shadowRadius;
    protected EntityRenderer(EntityRendererProvider.Context context) { entityRenderDispatcher = context.getEntityRenderDispatcher(); }
    public abstract ResourceLocation getTextureLocation(T entity);
    /**
     * Empty here; Minecraft's version draws the name tag when one should show.
     */
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {}
}
