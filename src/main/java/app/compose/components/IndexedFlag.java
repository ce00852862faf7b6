/*
 * An immutable pair of an int index and a boolean; the constructor takes the index first.
 */
package app.compose.components;

public final class IndexedFlag {
    public final boolean flag;
    public final int index;

    public IndexedFlag(int i, boolean z) {
        this.flag = z;
        this.index = i;
    }

}
