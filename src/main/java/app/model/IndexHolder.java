/*
 * Holds one int index, set once in the constructor and never changed.
 */
package app.model;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int i) {
        this.index = i;
    }
}
