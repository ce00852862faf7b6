package primitives;

import java.util.AbstractList;

/**
 * A fixed-size list view of the ints from start (inclusive) to end (exclusive) of a backing array;
 * CoroutineUtils.toIntArray copies that slice directly.
 */
public final class IntArrayView extends AbstractList<Integer> {
    public final int[] array;
    public final int start;
    public final int end;

    public IntArrayView(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        return array[start + index];
    }

    @Override
    public int size() {
        return end - start;
    }
}
