/*
 * Holds one static bound check for an exclusive end index, plus two empty constructors.
 */
package app.collection;

import androidx.appcompat.view.menu.OooO00o_2;

public class IndexChecks {
    public IndexChecks() {
    }

    public static final void checkToIndex(int index, int size) {
        // Equal values pass: index 5 with size 5 is allowed, while 6 with size 5 throws.
        if (index > size) {
            int size2 = size;
            throw new IndexOutOfBoundsException(OooO00o_2.OooO0oo(index, size2, "toIndex (", ") is greater than size (", ")."));
        }
    }

    public IndexChecks(int i) {
    }
}
