/*
 * Subclass of BaseWidget whose constructors both call super(0), ignoring the int argument.
 */
package app.collection;

public class ChunkBuffer extends BaseWidget {
    public ChunkBuffer() {
        super(0);
    }

    public ChunkBuffer(int i) {
        super(0);
    }
}
