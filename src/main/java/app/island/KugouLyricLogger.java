/*
 * Builds, only when invoked, a log line that sets a KugouFilmMusicItem's song name or singer name
 * against the expected song, followed by the item's duration. It then hands the builder, the
 * request id and a separator to OooO00o_2.OooO0oO and returns that call's result.
 */
package app.island;

import com.google.android.gms.internal.play_billing.OooO00o_2;

import io.belvinor.android.box.data.KugouFilmMusicItem;

import kotlin.jvm.functions.Function0;

public final class KugouLyricLogger implements Function0 {
    public final int switching_field;
    public final String expectedSong;
    public final KugouFilmMusicItem musicItem;
    public final long requestId;

    public KugouLyricLogger(KugouFilmMusicItem kugouFilmMusicItem, String str, long j, int i) {
        this.switching_field = i;
        this.musicItem = kugouFilmMusicItem;
        this.expectedSong = str;
        this.requestId = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb;
        StringBuilder sb2;
        // Index 0 logs getSongName. Every other value, negatives included, falls to default and
        // logs getSingerName, yet both are compared against expectedSong.
        switch (this.switching_field) {
            case 0:
                KugouFilmMusicItem kugouFilmMusicItem = this.musicItem;
                String songName = kugouFilmMusicItem.getSongName();
                long duration = kugouFilmMusicItem.getDuration();
                sb = new StringBuilder("requestLyric searchMusic ");
                sb.append(songName);
                sb.append(" == ");
                sb.append(this.expectedSong);
                sb.append(", ");
                // For song Rain, expected Rain and duration 240, the builder holds "requestLyric
                // searchMusic Rain == Rain, 240" at this point.
                sb.append(duration);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb);
            default:
                KugouFilmMusicItem kugouFilmMusicItem2 = this.musicItem;
                String singerName = kugouFilmMusicItem2.getSingerName();
                long duration2 = kugouFilmMusicItem2.getDuration();
                sb2 = new StringBuilder("requestLyric searchMusic ");
                sb2.append(singerName);
                sb2.append(" == ");
                sb2.append(this.expectedSong);
                sb2.append(", ");
                sb2.append(duration2);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb2);
        }
    }
}
