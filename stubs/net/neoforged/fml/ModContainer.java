// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public record ModContainer(String getModId, Map<ModConfig.Type, ModConfigSpec> getConfigs) {
    public ModContainer(String modId) { this(modId, new EnumMap<>(ModConfig.Type.class)); }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { getConfigs.put(type, spec); }
}
