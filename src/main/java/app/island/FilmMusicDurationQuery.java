/*
 * Lazily builds a text that sets a candidate track against what was searched for: the item's name
 * against songHint, its first artist's name against artistHint, then the item's duration, and
 * finally the requested duration. Nothing is computed until invoke runs, so the item's getters are
 * read at that moment. Both switch branches perform the same steps, so mode does not change the
 * result.
 */
package app.island;

import androidx.compose.material3.OooO00o_2;

import kotlin.collections.CollectionsKt;

import io.belvinor.android.box.data.FilmMusicArtists;
import io.belvinor.android.box.data.FilmMusicItem;

import kotlin.jvm.functions.Function0;

public final class FilmMusicDurationQuery implements Function0 {
    public final int mode;
    public final FilmMusicItem item;
    public final String songHint;
    public final String artistHint;
    /**
     * Requested duration, joined with " == " after the item's own duration by OooO0oO, whose
     * result invoke returns.
     */
    public final long duration;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder buildTraceMessage;
        switch (this.mode) {
            case 0: {
                FilmMusicItem filmMusicItem = this.item;
                String name = filmMusicItem.getName();
                // Only the first artist counts; an empty artist list gives null from firstOrNull,
                // and the artist part is then null instead of failing.
                FilmMusicArtists filmMusicArtists = (FilmMusicArtists) CollectionsKt.firstOrNull(filmMusicItem.getArtists());
                String str = filmMusicArtists != null ? filmMusicArtists.getName() : null;
                long duration = filmMusicItem.getDuration();
                buildTraceMessage = OooO00o_2.OooOo("requestLyric searchMusic ", name, " == ", this.songHint, ", ");
                androidx.core.text.OooO00o_2.OooOoO0(buildTraceMessage, str, " == ", this.artistHint, " ");
                buildTraceMessage.append(duration);
                break;
            }
            default: {
                FilmMusicItem filmMusicItem2 = this.item;
                String name = filmMusicItem2.getName();
                FilmMusicArtists filmMusicArtists = (FilmMusicArtists) CollectionsKt.firstOrNull(filmMusicItem2.getArtists());
                String str = filmMusicArtists != null ? filmMusicArtists.getName() : null;
                long duration = filmMusicItem2.getDuration();
                buildTraceMessage = OooO00o_2.OooOo("requestLyric searchMusic ", name, " == ", this.songHint, ", ");
                androidx.core.text.OooO00o_2.OooOoO0(buildTraceMessage, str, " == ", this.artistHint, " ");
                buildTraceMessage.append(duration);
                break;
            }
        }
        return com.google.android.gms.internal.play_billing.OooO00o_2.OooO0oO(this.duration, " == ", buildTraceMessage);
    }

    /**
     * Argument order is item, song hint, artist hint, requested duration, then mode.
     */
    public FilmMusicDurationQuery(FilmMusicItem filmMusicItem, String str, String str2, long j, int i) {
        this.mode = i;
        this.item = filmMusicItem;
        this.songHint = str;
        this.artistHint = str2;
        this.duration = j;
    }
}
