/*
 * Holds the suspended state of CommonSharedAlbumWidget.render. On resumption invokeSuspend records
 * the resumed value and re-enters render with itself, passing null, 0 and null because the call
 * then continues from the values saved in these fields rather than from its arguments.
 */
package album;

import android.widget.RemoteViews;

import io.belvinor.android.box.data.SharedAlbumLatestResponse;
import io.belvinor.android.box.widget.album.CommonSharedAlbumWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonAlbumRenderCont extends ContinuationImpl {

    /**
     * innerViews, savedWidget, remoteViews, response and savedValue are not set in this class;
     * they carry render's values across a suspension.
     */
    public RemoteViews innerViews;

    public CommonSharedAlbumWidget savedWidget;

    public RemoteViews remoteViews;

    public SharedAlbumLatestResponse response;

    public int savedValue;

    public Object result;

    public int label;

    public final CommonSharedAlbumWidget widget;

    public CommonAlbumRenderCont(CommonSharedAlbumWidget widget, Continuation continuation2) {
        super(continuation2);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.widget.render(null, 0, null, this);
    }
}
