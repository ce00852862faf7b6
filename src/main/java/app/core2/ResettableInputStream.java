package app.core2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.pool.ArrayPoolTrimmer;

/**
 * Buffered stream marked at its start, so a cached one can be reset and read again from the
 * beginning; its buffer comes from, and goes back to, the array pool.
 */
public final class ResettableInputStream extends BufferedInputStream {
    private final ArrayPoolTrimmer pool;

    public ResettableInputStream(InputStream in, ArrayPoolTrimmer pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(64 * 1024);
        mark(Integer.MAX_VALUE);
    }

    @Override
    public void close() throws IOException {
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            pool.put(buffer);
        }
    }
}
