// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

public final class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) { this.list = list; }
    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        return new NonNullList<>(Arrays.asList(Collections.nCopies(size, fill).toArray((E[]) new Object[0])));
    }

    @SafeVarargs
    public static <E> NonNullList<E> of(E fill, E... items) { return new NonNullList<>(Arrays.asList(items)); }
    public E get(int index) { return list.get(index); }
    public E set(int index, E value) { return list.set(index, value); }
    public void add(int index, E value) { list.add(index, value); }
    public E remove(int index) { return list.remove(index); }
    public int size() { return list.size(); }
}
