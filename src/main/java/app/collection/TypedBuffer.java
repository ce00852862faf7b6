/*
 * Subclass of CollectionUtils whose constructors both call super(0), ignoring the int argument.
 */
package app.collection;

public class TypedBuffer extends CollectionUtils {
    public TypedBuffer() {
        super(0);
    }

    public TypedBuffer(int i) {
        super(0);
    }
}
