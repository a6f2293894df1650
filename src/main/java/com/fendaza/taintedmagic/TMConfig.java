/*
 * Builds the server config spec once in a static initializer, defining a Warpwood recharge
 * interval, a disassembler capacity and a flight toggle, each bounded where ranged.
 */
package com.fendaza.taintedmagic;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class TMConfig {
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.IntValue WARP_WAND_REFRESH_BASE;
	public static final ModConfigSpec.IntValue DISASSEMBLER_CAPACITY;
	public static final ModConfigSpec.BooleanValue FLIGHT_ENABLED;

	static {
		var builder = new ModConfigSpec.Builder();
		WARP_WAND_REFRESH_BASE =
				builder.comment("Ticks between Warpwood recharge pulses, divided by permanent warp.")
						.defineInRange("warpwoodRechargeBase", 100, 1, 100_000);
		DISASSEMBLER_CAPACITY = builder.defineInRange("disassemblerCapacity", 50_000, 1_000, 10_000_000);
		FLIGHT_ENABLED = builder.define("flyteCharmFlight", true);
		// build() must follow every define call, since only values defined before it end up in
		// SPEC.
		SPEC = builder.build();
	}

	private TMConfig() {
	}
}
