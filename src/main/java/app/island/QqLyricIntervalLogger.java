/*
 * Builds, only when invoked, a log line that sets a QQFilmMusicItem from a search against the song
 * a lyric request expected, followed by the item's interval. The index fixed at construction only
 * chooses between the item's song name and its first singer's name; otherwise every branch builds
 * the same text. Each branch ends by handing its builder, the request id and a " == " separator to
 * OooO00o_2.OooO0oO, whose result invoke returns, and requestId is read nowhere else.
 */
package app.island;

import com.google.android.gms.internal.play_billing.OooO00o_2;

import io.belvinor.android.box.data.QQFilmMusicItem;
import io.belvinor.android.box.data.QQFilmMusicSinger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class QqLyricIntervalLogger implements Function0 {
    /**
     * The index selects among eight branches: even values 0, 2, 4 and 6 log getSongname, the odd
     * values 1, 3 and 5 log the first singer, and default catches 7 and every value outside 0 to
     * 6.
     */
    public final int switching_field;
    public final String expectedSong;
    public final QQFilmMusicItem musicItem;
    public final long requestId;

    public QqLyricIntervalLogger(QQFilmMusicItem qQFilmMusicItem, String str, long j, int i) {
        this.switching_field = i;
        this.musicItem = qQFilmMusicItem;
        this.expectedSong = str;
        this.requestId = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch has its own builder variable, but case 6 and default both assign sb7.
        // Because each branch returns before any other can run, that reuse cannot mix text.
        StringBuilder sb;
        StringBuilder sb2;
        StringBuilder sb3;
        StringBuilder sb4;
        StringBuilder sb5;
        StringBuilder sb6;
        StringBuilder sb7;
        switch (this.switching_field) {
            case 0:
                QQFilmMusicItem qQFilmMusicItem = this.musicItem;
                String songname = qQFilmMusicItem.getSongname();
                // The interval is read as a long and appended as decimal digits; for example, song
                // Rain expected as Rain with interval 240 gives "requestLyric searchMusic Rain ==
                // Rain, 240".
                long interval = qQFilmMusicItem.getInterval();
                sb = new StringBuilder("requestLyric searchMusic ");
                sb.append(songname);
                sb.append(" == ");
                sb.append(this.expectedSong);
                sb.append(", ");
                sb.append(interval);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb);
            case 1:
                QQFilmMusicItem qQFilmMusicItem2 = this.musicItem;
                // firstOrNull returns null when the singer list is empty, and the ternary then
                // leaves name null, which StringBuilder appends as the text null, so an item with
                // no singers still produces a line.
                QQFilmMusicSinger qQFilmMusicSinger = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem2.getSinger());
                String name = qQFilmMusicSinger != null ? qQFilmMusicSinger.getName() : null;
                long interval2 = qQFilmMusicItem2.getInterval();
                sb2 = new StringBuilder("requestLyric searchMusic ");
                sb2.append(name);
                sb2.append(" == ");
                sb2.append(this.expectedSong);
                sb2.append(", ");
                sb2.append(interval2);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb2);
            case 2:
                QQFilmMusicItem qQFilmMusicItem3 = this.musicItem;
                String songname2 = qQFilmMusicItem3.getSongname();
                long interval3 = qQFilmMusicItem3.getInterval();
                sb3 = new StringBuilder("requestLyric searchMusic ");
                sb3.append(songname2);
                sb3.append(" == ");
                sb3.append(this.expectedSong);
                sb3.append(", ");
                sb3.append(interval3);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb3);
            // Case 3 repeats case 1 exactly, as case 2 repeats case 0, so changing one form of the
            // line means changing every branch of that parity.
            case 3:
                QQFilmMusicItem qQFilmMusicItem4 = this.musicItem;
                QQFilmMusicSinger qQFilmMusicSinger2 = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem4.getSinger());
                String name2 = qQFilmMusicSinger2 != null ? qQFilmMusicSinger2.getName() : null;
                long interval4 = qQFilmMusicItem4.getInterval();
                sb4 = new StringBuilder("requestLyric searchMusic ");
                sb4.append(name2);
                sb4.append(" == ");
                sb4.append(this.expectedSong);
                sb4.append(", ");
                sb4.append(interval4);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb4);
            case 4:
                QQFilmMusicItem qQFilmMusicItem5 = this.musicItem;
                String songname3 = qQFilmMusicItem5.getSongname();
                long interval5 = qQFilmMusicItem5.getInterval();
                sb5 = new StringBuilder("requestLyric searchMusic ");
                sb5.append(songname3);
                sb5.append(" == ");
                sb5.append(this.expectedSong);
                sb5.append(", ");
                sb5.append(interval5);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb5);
            case 5:
                QQFilmMusicItem qQFilmMusicItem6 = this.musicItem;
                QQFilmMusicSinger qQFilmMusicSinger3 = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem6.getSinger());
                String name3 = qQFilmMusicSinger3 != null ? qQFilmMusicSinger3.getName() : null;
                long interval6 = qQFilmMusicItem6.getInterval();
                sb6 = new StringBuilder("requestLyric searchMusic ");
                sb6.append(name3);
                sb6.append(" == ");
                sb6.append(this.expectedSong);
                sb6.append(", ");
                sb6.append(interval6);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb6);
            case 6:
                QQFilmMusicItem qQFilmMusicItem7 = this.musicItem;
                String songname4 = qQFilmMusicItem7.getSongname();
                long interval7 = qQFilmMusicItem7.getInterval();
                sb7 = new StringBuilder("requestLyric searchMusic ");
                sb7.append(songname4);
                sb7.append(" == ");
                sb7.append(this.expectedSong);
                sb7.append(", ");
                sb7.append(interval7);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb7);
            // Default mirrors the odd cases, so an index of 7, 100 or -1 logs the first singer's
            // name.
            default:
                QQFilmMusicItem qQFilmMusicItem8 = this.musicItem;
                QQFilmMusicSinger qQFilmMusicSinger4 = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem8.getSinger());
                String name4 = qQFilmMusicSinger4 != null ? qQFilmMusicSinger4.getName() : null;
                long interval8 = qQFilmMusicItem8.getInterval();
                sb7 = new StringBuilder("requestLyric searchMusic ");
                sb7.append(name4);
                sb7.append(" == ");
                sb7.append(this.expectedSong);
                sb7.append(", ");
                sb7.append(interval8);
                return OooO00o_2.OooO0oO(this.requestId, " == ", sb7);
        }
    }
}
