// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final T first;
    public Property(String name, T first) { this.name = name; this.first = first; }
    public String getName() { return name; }
    public T first() { return first; }
}
