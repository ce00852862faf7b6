/*
 * Subclass of IndexChecks whose constructors both call super(0), ignoring the int argument.
 */
package app.collection;

public class ShortBuffer2 extends IndexChecks {
    public ShortBuffer2() {
        super(0);
    }

    public ShortBuffer2(int i) {
        super(0);
    }
}
