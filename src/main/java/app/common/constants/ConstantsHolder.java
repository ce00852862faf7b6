/*
 * Holds one int constant, DEFAULT_VALUE, set to zero in a static initializer.
 */
package app.common.constants;

public abstract class ConstantsHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ConstantsHolder.class.getClassLoader();
    }
}
