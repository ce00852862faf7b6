/*
 * Wraps a UserSession and a kind code as a no-argument function whose invoke passes the stored
 * session to a formatting method of one of the two album widget classes. Nothing is formatted
 * until invoke is called, and the session is handed on exactly as stored.
 */
package album;

import io.belvinor.android.box.widget.album.CommonSharedAlbumWidget;
import io.belvinor.android.box.widget.album.SharedAlbumWidget;

import app.user.UserSession;

import kotlin.jvm.functions.Function0;

public final class AlbumThumbnailTask implements Function0 {

    public final int kind;
    public final UserSession session;

    public AlbumThumbnailTask(UserSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        // 0 selects the common widget, anything else the shared album widget
        switch (this.kind) {
            case 0:
                return CommonSharedAlbumWidget.formatLoginLog(this.session);
            default:
                return SharedAlbumWidget.describeLoginState(this.session);
        }
    }
}
