// Stand-in for NeoForge's EntityRenderersEvent.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class EntityRenderersEvent extends Event {
    public static final class RegisterRenderers extends EntityRenderersEvent {
        /**
         * Builds the renderer now; NeoForge stores the provider to build later.
         */
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            var dispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
            dispatcher.renderers.put(type, provider.create(new EntityRendererProvider.Context(dispatcher)));
        }
    }
    public static final class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) { Minecraft.getInstance().layerDefinitions.put(layer, supplier.get()); }
    }
    public static final class AddLayers extends EntityRenderersEvent {
        public EntityModelSet getEntityModels() { return new EntityModelSet(Minecraft.getInstance().layerDefinitions); }
    }
    public record EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
        /**
         * An unregistered layer fails with NullPointerException here, not the real
         * IllegalArgumentException.
         */
        public ModelPart bakeLayer(ModelLayerLocation layer) { return roots.get(layer).bakeRoot(); }
    }
}
