/*
 * Subclass of TypedBuffer whose constructors both call super(0), ignoring the int argument.
 */
package app.collection;

public class PooledBuffer extends TypedBuffer {
    public PooledBuffer() {
        super(0);
    }

    public PooledBuffer(int i) {
        super(0);
    }
}
