// Stand-in for Thaumaturge's LateWorldRenderQueue.
package com.leclowndu93150.thaumaturge.client.effect;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.phys.*;

public final class LateWorldRenderQueue {
    private static final List<Consumer<MultiBufferSource>> QUEUE = new ArrayList<>();
    public static void enqueue(Vec3 pos, BiConsumer<PoseStack, MultiBufferSource> draw) {
        QUEUE.add(buffers -> {
            var pose = new PoseStack();
            pose.translate(pos.x, pos.y, pos.z);
            draw.accept(pose, buffers);
        });
    }
    public static int flush() {
        var queued = List.copyOf(QUEUE);
        QUEUE.clear();
        queued.forEach(draw -> draw.accept(type -> new VertexConsumer() {}));
        return queued.size();
    }
}
