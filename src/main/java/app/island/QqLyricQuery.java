/*
 * Lazily builds a text that sets a search result against the expected track: its songname against
 * expectedTitle, its first singer's name against expectedArtist, then its interval, and last " ==
 * " and the requested duration through OooO0oO. The item's getters are called only when invoke
 * runs. All four switch branches perform identical steps, so mode 0, 1, 2 or any other value
 * yields the same text.
 */
package app.island;

import androidx.compose.material3.OooO00o_2;

import kotlin.collections.CollectionsKt;

import io.belvinor.android.box.data.QQFilmMusicItem;
import io.belvinor.android.box.data.QQFilmMusicSinger;

import kotlin.jvm.functions.Function0;

public final class QqLyricQuery implements Function0 {
    public final int mode;
    public final QQFilmMusicItem item;
    public final String expectedTitle;
    public final String expectedArtist;
    /**
     * Requested duration, which the final step places after " == " following the item's interval.
     */
    public final long duration;

    /**
     * Mode is the last argument; the title and artist hints come before the requested duration.
     */
    public QqLyricQuery(QQFilmMusicItem qQFilmMusicItem, String str, String str2, long j, int i) {
        this.mode = i;
        this.item = qQFilmMusicItem;
        this.expectedTitle = str;
        this.expectedArtist = str2;
        this.duration = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder buildTraceMessage;
        switch (this.mode) {
            case 0: {
                QQFilmMusicItem qQFilmMusicItem = this.item;
                String songname = qQFilmMusicItem.getSongname();
                // Only the first singer is used; when the singer list is empty, firstOrNull
                // returns null and the artist part becomes null rather than failing.
                QQFilmMusicSinger qQFilmMusicSinger = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem.getSinger());
                String str = qQFilmMusicSinger != null ? qQFilmMusicSinger.getName() : null;
                // getInterval supplies the item's length, appended as a long straight after the
                // artist comparison.
                long interval = qQFilmMusicItem.getInterval();
                buildTraceMessage = OooO00o_2.OooOo("requestLyric searchMusic ", songname, " == ", this.expectedTitle, ", ");
                // This class puts three spaces before the interval, where the similar film-music
                // duration variant puts one.
                androidx.core.text.OooO00o_2.OooOoO0(buildTraceMessage, str, " == ", this.expectedArtist, "   ");
                buildTraceMessage.append(interval);
                break;
            }
            case 1: {
                QQFilmMusicItem qQFilmMusicItem = this.item;
                String songname = qQFilmMusicItem.getSongname();
                QQFilmMusicSinger qQFilmMusicSinger = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem.getSinger());
                String str = qQFilmMusicSinger != null ? qQFilmMusicSinger.getName() : null;
                long interval = qQFilmMusicItem.getInterval();
                buildTraceMessage = OooO00o_2.OooOo("requestLyric searchMusic ", songname, " == ", this.expectedTitle, ", ");
                androidx.core.text.OooO00o_2.OooOoO0(buildTraceMessage, str, " == ", this.expectedArtist, "   ");
                buildTraceMessage.append(interval);
                break;
            }
            case 2: {
                QQFilmMusicItem qQFilmMusicItem = this.item;
                String songname = qQFilmMusicItem.getSongname();
                QQFilmMusicSinger qQFilmMusicSinger = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem.getSinger());
                String str = qQFilmMusicSinger != null ? qQFilmMusicSinger.getName() : null;
                long interval = qQFilmMusicItem.getInterval();
                buildTraceMessage = OooO00o_2.OooOo("requestLyric searchMusic ", songname, " == ", this.expectedTitle, ", ");
                androidx.core.text.OooO00o_2.OooOoO0(buildTraceMessage, str, " == ", this.expectedArtist, "   ");
                buildTraceMessage.append(interval);
                break;
            }
            // The default branch covers every mode above 2 and any negative mode.
            default: {
                QQFilmMusicItem qQFilmMusicItem = this.item;
                String songname = qQFilmMusicItem.getSongname();
                QQFilmMusicSinger qQFilmMusicSinger = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem.getSinger());
                String str = qQFilmMusicSinger != null ? qQFilmMusicSinger.getName() : null;
                long interval = qQFilmMusicItem.getInterval();
                buildTraceMessage = OooO00o_2.OooOo("requestLyric searchMusic ", songname, " == ", this.expectedTitle, ", ");
                androidx.core.text.OooO00o_2.OooOoO0(buildTraceMessage, str, " == ", this.expectedArtist, "   ");
                buildTraceMessage.append(interval);
                break;
            }
        }
        // The builder is handed to OooO0oO together with the requested duration and " == "; its
        // return value is what invoke returns.
        return com.google.android.gms.internal.play_billing.OooO00o_2.OooO0oO(this.duration, " == ", buildTraceMessage);
    }
}
