// Stand-in for Minecraft's entity render dispatcher.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import org.joml.*;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    /**
     * Stays the identity rotation and never follows the camera.
     */
    private final Quaternionf cameraOrientation = new Quaternionf();
    public Quaternionf cameraOrientation() { return cameraOrientation; }
}
