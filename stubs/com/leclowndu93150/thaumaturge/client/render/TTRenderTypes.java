// Stand-in for Thaumaturge's effect render types.
package com.leclowndu93150.thaumaturge.client.render;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

public final class TTRenderTypes {
    public static RenderType fxAdditive(ResourceLocation texture) { return new RenderType("thaumaturge_fx_additive", texture); }
    public static RenderType fxTranslucent(ResourceLocation texture) { return new RenderType("thaumaturge_fx_translucent", texture); }
}
