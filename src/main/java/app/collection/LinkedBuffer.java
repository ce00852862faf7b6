/*
 * Subclass of ChunkBuffer whose constructors both call super(0), ignoring the int argument.
 */
package app.collection;

public class LinkedBuffer extends ChunkBuffer {
    public LinkedBuffer() {
        super(0);
    }

    public LinkedBuffer(int i) {
        super(0);
    }
}
