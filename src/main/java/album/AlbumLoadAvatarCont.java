/*
 * Holds the suspended state of SharedAlbumWidget.loadAvatar. On resumption invokeSuspend records
 * the value it was resumed with and re-enters loadAvatar with itself, passing null for both
 * arguments because the call then continues from the state saved in this object.
 */
package album;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.album.SharedAlbumWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AlbumLoadAvatarCont extends ContinuationImpl {

    public RemoteViews remoteViews;

    public Object result;

    public int label;

    public final SharedAlbumWidget widget;

    public AlbumLoadAvatarCont(SharedAlbumWidget widget, Continuation continuation2) {
        super(continuation2);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.widget.loadAvatar(null, null, this);
    }
}
