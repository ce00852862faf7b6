/*
 * Loader callbacks that query the media store for album rows and hand the cursor to a
 * MatisseActivity. onCreateLoader builds a MediaCursorLoader whose query depends on the API level;
 * onLoadFinished swaps the cursor into the activity's OooOO0o and posts a TaskDispatcher to the
 * main thread; onLoaderReset swaps in null. All three do nothing once the weakly held context is
 * gone.
 */
package app.loader;

import app.billing.TaskDispatcher;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;

import app.media.MediaCursorLoader;

public final class AlbumLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public MatisseActivity activity;
    public WeakReference contextRef;
    public boolean loadFinished;
    public int loaderId;
    public LoaderManager loaderManager;

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final Loader onCreateLoader(int i, Bundle bundle) {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return null;
        }
        // Clearing the flag here lets the next onLoadFinished for this new loader be applied.
        this.loadFinished = false;
        Uri contentUri = MediaCursorLoader.CONTENT_URI;
        String str;
        // Below API 29 the selection closes the WHERE clause early to group rows by bucket
        if (Build.VERSION.SDK_INT < 29) {
            str = "(media_type=? OR media_type=?) AND _size>0) GROUP BY (bucket_id";
        } else {
            str = "(media_type=? OR media_type=?) AND _size>0";
        }
        // The projection follows the same API-level split as the selection, and rows are ordered
        // most recently modified first.
        return new MediaCursorLoader(context, contentUri, Build.VERSION.SDK_INT < 29 ? MediaCursorLoader.PROJECTION_LEGACY : MediaCursorLoader.PROJECTION, str, MediaCursorLoader.SELECTION_ARGS, "date_modified DESC");
    }

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final void onLoadFinished(Loader loader, Object obj) {
        Cursor cursor = (Cursor) obj;
        // Only the first delivery after onCreateLoader is applied; any later results stay ignored
        // until another loader is created.
        if (((Context) this.contextRef.get()) != null && !this.loadFinished) {
            this.loadFinished = true;
            MatisseActivity matisseActivity = this.activity;
            matisseActivity.OooOO0o.swapCursor(cursor);
            // Posting runs the follow-up on a later main-loop turn, after swapCursor has returned.
            new Handler(Looper.getMainLooper()).post(new TaskDispatcher(11, matisseActivity, false, cursor));
        }
    }

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final void onLoaderReset(Loader loader) {
        if (((Context) this.contextRef.get()) == null) {
            return;
        }
        this.activity.OooOO0o.swapCursor(null);
    }
}
