// Stand-in for Thaumaturge's SpellPartKind, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.spell.part;

public enum SpellPartKind { EFFECT }
