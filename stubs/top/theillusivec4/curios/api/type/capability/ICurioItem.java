// Stand-in for Curios' ICurioItem, for running Tainted Magic without the game.
package top.theillusivec4.curios.api.type.capability;

public interface ICurioItem {}
