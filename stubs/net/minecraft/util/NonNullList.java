// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list of fixed size whose empty places hold a fill value. */
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> values;

	private NonNullList(List<E> values) {
		this.values = values;
	}

	public static <E> NonNullList<E> withSize(int size, E fill) {
		return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)));
	}

	@Override
	public E get(int index) {
		return values.get(index);
	}

	@Override
	public E set(int index, E value) {
		return values.set(index, value);
	}

	@Override
	public int size() {
		return values.size();
	}
}
