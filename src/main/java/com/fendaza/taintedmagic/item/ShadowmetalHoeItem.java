/*
 * Hoe on the SHADOW material; createAttributes adds a -6.0 damage and 0.0 speed modifier to the
 * material's bonus.
 */
package com.fendaza.taintedmagic.item;

import com.fendaza.taintedmagic.registry.TMMaterials;

import net.minecraft.world.item.HoeItem;

/** The shadowmetal set's hoe. */
public final class ShadowmetalHoeItem extends HoeItem {

    public ShadowmetalHoeItem(Properties properties) {
        super(TMMaterials.SHADOW, properties.attributes(createAttributes(TMMaterials.SHADOW, -6.0F, 0.0F)));
    }
}
