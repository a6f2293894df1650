// Stand-in for Thaumaturge's WandParts.
package com.leclowndu93150.thaumaturge.content.wands;

import com.leclowndu93150.thaumaturge.api.wands.*;

public record WandParts(WandCap cap, WandRod rod, boolean sceptre) {}
