// Stand-in for Minecraft's entity renderer factory, for running Tainted Magic without the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    record Context(EntityRenderDispatcher getEntityRenderDispatcher) {}
}
