/*
 * Immutable pair of a boolean flag and an int, with identity-based equality.
 */
package device.state;

public final class BooleanIntPair {
    public final boolean flag;
    public final int value;

    public BooleanIntPair(boolean flag, int value) {
        this.flag = flag;
        this.value = value;
    }
}
