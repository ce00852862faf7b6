/*
 * Wraps one int value, assigned in the constructor and final afterward.
 */
package app.model;

public final class ValueHolder {
    public final int value;

    public ValueHolder(int i) {
        this.value = i;
    }
}
