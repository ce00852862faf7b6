/*
 * Builds, only when invoked, a log line that sets a FilmMusicItem from a search against the song a
 * lyric request expected, followed by the item's duration. The index fixed at construction decides
 * whether the item's own name or its first artist's name is compared, and the rest of the line is
 * the same in every branch. Each branch finishes by passing the builder, the request id and a " ==
 * " separator to OooO00o_2.OooO0oO, and invoke returns that call's result.
 */
package app.island;

import com.google.android.gms.internal.play_billing.OooO00o_2;

import io.belvinor.android.box.data.FilmMusicArtists;
import io.belvinor.android.box.data.FilmMusicItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FilmMusicLyricLogger implements Function0 {
    /**
     * Indices 0 and 2 log the item name; 1 and every other value, through default, log the first
     * artist's name.
     */
    public final int switching_field;
    public final String expectedSong;
    public final FilmMusicItem musicItem;
    public final long requestId;

    public FilmMusicLyricLogger(FilmMusicItem filmMusicItem, String str, long j, int i) {
        this.switching_field = i;
        this.musicItem = filmMusicItem;
        this.expectedSong = str;
        this.requestId = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb;
        StringBuilder sb2;
        switch (this.switching_field) {
            case 0:
                FilmMusicItem filmMusicItem = this.musicItem;
                String name = filmMusicItem.getName();
                long duration = filmMusicItem.getDuration();
                sb = new StringBuilder("requestLyric searchMusic ");
                sb.append(name);
                sb.append(" == ");
                sb.append(this.expectedSong);
                sb.append(", ");
                sb.append(duration);
                // For example, name Rain, expected Rain and duration 240 leave "requestLyric
                // searchMusic Rain == Rain, 240" in the builder when OooO0oO receives it.
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb);
            case 1:
                FilmMusicItem filmMusicItem2 = this.musicItem;
                // firstOrNull yields null for an empty artist list, so name2 is null and
                // StringBuilder appends the text null instead of failing.
                FilmMusicArtists filmMusicArtists = (FilmMusicArtists) CollectionsKt.firstOrNull(filmMusicItem2.getArtists());
                String name2 = filmMusicArtists != null ? filmMusicArtists.getName() : null;
                long duration2 = filmMusicItem2.getDuration();
                sb2 = new StringBuilder("requestLyric searchMusic ");
                sb2.append(name2);
                sb2.append(" == ");
                sb2.append(this.expectedSong);
                sb2.append(", ");
                sb2.append(duration2);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb2);
            case 2:
                FilmMusicItem filmMusicItem3 = this.musicItem;
                String name3 = filmMusicItem3.getName();
                long duration3 = filmMusicItem3.getDuration();
                sb = new StringBuilder("requestLyric searchMusic ");
                sb.append(name3);
                sb.append(" == ");
                sb.append(this.expectedSong);
                sb.append(", ");
                sb.append(duration3);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb);
            default:
                FilmMusicItem filmMusicItem4 = this.musicItem;
                // This branch is identical to case 1, as case 2 is to case 0, so changing one form
                // of the line means changing both branches of that form.
                FilmMusicArtists filmMusicArtists2 = (FilmMusicArtists) CollectionsKt.firstOrNull(filmMusicItem4.getArtists());
                String name4 = filmMusicArtists2 != null ? filmMusicArtists2.getName() : null;
                long duration4 = filmMusicItem4.getDuration();
                sb2 = new StringBuilder("requestLyric searchMusic ");
                sb2.append(name4);
                sb2.append(" == ");
                sb2.append(this.expectedSong);
                sb2.append(", ");
                sb2.append(duration4);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb2);
        }
    }
}
