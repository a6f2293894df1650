// Stand-in for Thaumaturge's WarpType, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.warp;

public enum WarpType { PERMANENT, NORMAL, TEMPORARY }
