/*
 * Holds a static SparseArray whose only initial entry maps 0 to "_all".
 */
package app.cache3;

import android.util.SparseArray;

public abstract class SparseKeys {
    public static final SparseArray names = new SparseArray(1);

    static {
        names.put(0, "_all");
    }
}
