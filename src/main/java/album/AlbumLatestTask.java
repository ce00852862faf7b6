/*
 * Wraps a SharedAlbumLatestResponse and a kind code as a no-argument function whose invoke passes
 * the stored response to a formatting method of one of the two album widget classes. Nothing is
 * formatted at construction, so the formatting work is done only if invoke is actually called.
 */
package album;

import io.belvinor.android.box.data.SharedAlbumLatestResponse;
import io.belvinor.android.box.widget.album.CommonSharedAlbumWidget;
import io.belvinor.android.box.widget.album.SharedAlbumWidget;

import kotlin.jvm.functions.Function0;

public final class AlbumLatestTask implements Function0 {

    public final int kind;
    public final SharedAlbumLatestResponse response;

    public AlbumLatestTask(SharedAlbumLatestResponse response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // 0 selects the common widget, anything else the shared album widget
        switch (this.kind) {
            case 0:
                return CommonSharedAlbumWidget.formatResponseLog(this.response);
            default:
                return SharedAlbumWidget.describeLatestResponse(this.response);
        }
    }
}
