// Stand-in for Thaumaturge's CastStyle.
package com.leclowndu93150.thaumaturge.api.spell;

public enum CastStyle { INSTANT, CHANNELED }
