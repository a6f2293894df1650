// Stand-in for Minecraft's entity render dispatcher, for running Tainted Magic without the game.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.EntityType;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf cameraOrientation() { return cameraOrientation; }
}
