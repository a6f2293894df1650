// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

/**
 * Accepts nulls and any size change, unlike Minecraft's null-rejecting list.
 */
public final class NonNullList<E> extends ArrayList<E> {
    private NonNullList(Collection<E> items) { super(items); }
    public static <E> NonNullList<E> create() { return new NonNullList<>(List.of()); }
    public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(Collections.nCopies(size, fill)); }
    @SafeVarargs
    public static <E> NonNullList<E> of(E fill, E... items) { return new NonNullList<>(List.of(items)); }
}
