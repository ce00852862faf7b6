/*
 * Holds the suspended state of SharedAlbumWidget.onRequest. invokeSuspend records the resumed
 * value and calls onRequest again with a null first argument and itself, so the work picks up from
 * the saved label.
 */
package album;

import io.belvinor.android.box.widget.album.SharedAlbumWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AlbumRequestCont extends ContinuationImpl {

    /**
     * Carries a value across a suspension; nothing in this class sets it.
     */
    public SharedAlbumWidget savedWidget;

    public Object result;

    public int label;

    public final SharedAlbumWidget widget;

    public AlbumRequestCont(SharedAlbumWidget widget, Continuation continuation2) {
        super(continuation2);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.widget.onRequest(null, this);
    }
}
