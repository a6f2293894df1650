// Stand-in for Thaumaturge's CastStyle, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.spell;

public enum CastStyle { INSTANT, CHANNELED }
