// Stand-in for Minecraft's GameType.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.*;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
    public void updatePlayerAbilities(Player.Abilities abilities) {
        abilities.instabuild = abilities.invulnerable = abilities.mayfly = this == CREATIVE || this == SPECTATOR;
        abilities.instabuild &= this == CREATIVE;
        // Spectators are not set flying, as they are in the game.
        abilities.flying &= abilities.mayfly;
        abilities.mayBuild = this == SURVIVAL || this == CREATIVE;
    }
}
