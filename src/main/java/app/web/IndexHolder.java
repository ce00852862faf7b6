/*
 * Wraps one int index that is set at construction and cannot change.
 */
package app.web;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
