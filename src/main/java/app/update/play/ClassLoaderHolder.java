/*
 * Holds a constant zero; its static initializer also queries the class's own class loader.
 */
package app.update.play;

public abstract class ClassLoaderHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
