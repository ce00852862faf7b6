/*
 * Lazily builds a text that sets a candidate track's name against expectedTitle and its first
 * artist's name against expectedArtist, reading the item only when invoke runs. Unlike the
 * duration variant, no durations are included, and the final piece is assembled by OooO0oo from
 * the builder, the artist name, " == " and expectedArtist. Both branches match, so mode has no
 * effect on the output.
 */
package app.island;

import androidx.compose.material3.OooO00o_2;

import kotlin.collections.CollectionsKt;

import io.belvinor.android.box.data.FilmMusicArtists;
import io.belvinor.android.box.data.FilmMusicItem;

import kotlin.jvm.functions.Function0;

public final class FilmMusicLyricQuery implements Function0 {
    public final int mode;
    public final FilmMusicItem item;
    public final String expectedTitle;
    public final String expectedArtist;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String name;
        String artistName;
        switch (this.mode) {
            case 0: {
                FilmMusicItem filmMusicItem = this.item;
                name = filmMusicItem.getName();
                // An empty artist list yields a null artist name rather than an exception.
                FilmMusicArtists artists = (FilmMusicArtists) CollectionsKt.firstOrNull(filmMusicItem.getArtists());
                artistName = artists != null ? artists.getName() : null;
                break;
            }
            default: {
                FilmMusicItem filmMusicItem = this.item;
                name = filmMusicItem.getName();
                FilmMusicArtists artists = (FilmMusicArtists) CollectionsKt.firstOrNull(filmMusicItem.getArtists());
                artistName = artists != null ? artists.getName() : null;
                break;
            }
        }
        return androidx.core.text.OooO00o_2.OooO0oo(OooO00o_2.OooOo("requestLyric searchMusic ", name, " == ", this.expectedTitle, ", "), artistName, " == ", this.expectedArtist);
    }

    public FilmMusicLyricQuery(FilmMusicItem filmMusicItem, String str, String str2, int i) {
        this.mode = i;
        this.item = filmMusicItem;
        this.expectedTitle = str;
        this.expectedArtist = str2;
    }
}
