/*
 * ContentObserver that passes each change notice carrying a Uri to the track function of a
 * ScreenRecordObserver and drops notices without one.
 */
package app.birth;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriChangeObserver extends ContentObserver {
    public final ScreenRecordObserver this$0;

    public UriChangeObserver(Handler handler, ScreenRecordObserver screenRecordObserver) {
        // The handler decides which thread onChange runs on.
        super(handler);
        this.this$0 = screenRecordObserver;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if(uri == null) {
            return;
        }
        this.this$0.getTrack().invoke(uri);
    }
}
