/*
 * Declares callbacks receiving a loaded Cursor, or a reset notice without one.
 */
package app.loader;

import android.database.Cursor;

public interface AlbumCursorCallback {
    void onCursorLoaded(Cursor cursor);

    void onCursorReset();
}
