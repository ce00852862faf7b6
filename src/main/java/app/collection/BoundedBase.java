/*
 * Base class whose two constructors do nothing; the int argument is ignored.
 */
package app.collection;

public class BoundedBase {
    public BoundedBase() {
    }

    public BoundedBase(int i) {
    }
}
