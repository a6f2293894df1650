// Stand-in for Curios' ICurioItem.
package top.theillusivec4.curios.api.type.capability;

public interface ICurioItem {}
