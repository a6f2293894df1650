/*
 * Mod entrypoint built by the loader with the mod event bus. It attaches each deferred register
 * and registration hook to that bus, subscribes three static handler classes to the game event
 * bus, and registers the server config spec. It also supplies id(), which builds resource
 * locations in the mod's namespace.
 */
package com.fendaza.taintedmagic;

import com.fendaza.taintedmagic.event.GameEvents;
import com.fendaza.taintedmagic.menu.FocusUpgradeMenu;
import com.fendaza.taintedmagic.network.VisualEquipmentSync;
import com.fendaza.taintedmagic.recipe.VoidBloodRecipe;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;
import com.fendaza.taintedmagic.registry.TMMaterials;
import com.fendaza.taintedmagic.registry.TMWands;
import com.fendaza.taintedmagic.spell.LegacyFocusCasting;
import com.fendaza.taintedmagic.spell.TMSpells;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

/** Common entrypoint for Tainted Magic. */
@Mod(TaintedMagic.MOD_ID)
public final class TaintedMagic {
	public static final String MOD_ID = "taintedmagic";

	public TaintedMagic(IEventBus modBus, ModContainer container) {
		TMComponents.REGISTER.register(modBus);
		TMMaterials.ARMOR.register(modBus);
		TMWands.register(modBus);
		TMSpells.register(modBus);
		VisualEquipmentSync.register(modBus);
		Content.register(modBus);
		FocusUpgradeMenu.MENUS.register(modBus);
		VoidBloodRecipe.SERIALIZERS.register(modBus);
		// Passing a Class registers that class's static @SubscribeEvent methods rather than
		// instance methods.
		NeoForge.EVENT_BUS.register(GameEvents.class);
		NeoForge.EVENT_BUS.register(LegacyFocusCasting.class);
		NeoForge.EVENT_BUS.register(VisualEquipmentSync.class);
		// As a SERVER config, TMConfig values are loaded with the server.
		container.registerConfig(ModConfig.Type.SERVER, TMConfig.SPEC);
	}

	/**
	 * For example, id("katana_charge") yields taintedmagic:katana_charge.
	 */
	public static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
	}
}
