// Stand-in for Thaumaturge's WandParts, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.content.wands;

import com.leclowndu93150.thaumaturge.api.wands.*;

public record WandParts(WandCap cap, WandRod rod, boolean sceptre) {}
