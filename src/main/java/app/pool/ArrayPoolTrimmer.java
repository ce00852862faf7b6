package app.pool;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.TreeMap;

import app.core2.ArrayPoolKind;

/**
 * Pool of byte arrays reused by the compressor's buffered streams, bounded by a total size in
 * bytes; the oldest sizes are dropped first when it is over the bound.
 */
public final class ArrayPoolTrimmer {
    private final ArrayPoolKind adapter = new ArrayPoolKind(0);
    private final TreeMap<Integer, ArrayDeque<byte[]>> arrays = new TreeMap<>();
    private final int maxSize;
    private int currentSize;

    public ArrayPoolTrimmer(int maxSize) {
        this.maxSize = maxSize;
    }

    /** A pooled array at least size long, or a new one when none fits. */
    public synchronized byte[] get(int size) {
        Map.Entry<Integer, ArrayDeque<byte[]>> entry = arrays.ceilingEntry(size);
        if (entry != null) {
            byte[] array = entry.getValue().poll();
            if (entry.getValue().isEmpty()) {
                arrays.remove(entry.getKey());
            }
            if (array != null) {
                currentSize -= adapter.lengthOf(array) * adapter.getElementSize();
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        int bytes = adapter.lengthOf(array) * adapter.getElementSize();
        if (bytes > maxSize / 2) {
            return;
        }
        ArrayDeque<byte[]> queue = arrays.get(array.length);
        if (queue == null) {
            queue = new ArrayDeque<>();
            arrays.put(array.length, queue);
        }
        queue.add(array);
        currentSize += bytes;
        evictToSize(maxSize);
    }

    /** Drops pooled arrays, largest first, until at most size bytes are held. */
    public synchronized void evictToSize(int size) {
        while (currentSize > size && !arrays.isEmpty()) {
            Map.Entry<Integer, ArrayDeque<byte[]>> entry = arrays.lastEntry();
            byte[] array = entry.getValue().poll();
            if (entry.getValue().isEmpty()) {
                arrays.remove(entry.getKey());
            }
            if (array != null) {
                currentSize -= adapter.lengthOf(array) * adapter.getElementSize();
            }
        }
    }
}
