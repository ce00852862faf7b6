/*
 * Builds, only when invoked, a log line that checks a QQFilmMusicItem's song name against the
 * expected song and its first singer's name against the expected singer. All four branches,
 * default included, run the same steps, so the index passed in does not change the output. The
 * builder, holding the song comparison, is passed with the singer name, a separator and
 * expectedSinger to OooO00o_2.OooO0oo from androidx.core.text, and invoke returns that call's
 * result. That class differs from the one the other loggers import under the same simple name.
 */
package app.island;

import androidx.core.text.OooO00o_2;

import io.belvinor.android.box.data.QQFilmMusicItem;
import io.belvinor.android.box.data.QQFilmMusicSinger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class QqLyricLogger2 implements Function0 {
    public final int switching_field;
    public final String expectedSong;
    public final String expectedSinger;
    public final QQFilmMusicItem musicItem;

    /**
     * The arguments map in order to musicItem, expectedSong and expectedSinger; unlike the other
     * loggers, this one carries no request id or duration.
     */
    public QqLyricLogger2(QQFilmMusicItem qQFilmMusicItem, String str, String str2, int i) {
        this.switching_field = i;
        this.musicItem = qQFilmMusicItem;
        this.expectedSong = str;
        this.expectedSinger = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                QQFilmMusicItem qQFilmMusicItem = this.musicItem;
                String songname = qQFilmMusicItem.getSongname();
                QQFilmMusicSinger qQFilmMusicSinger = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem.getSinger());
                // firstOrNull gives null for an empty singer list, so name is null and is passed
                // on as null to OooO0oo.
                String name = qQFilmMusicSinger != null ? qQFilmMusicSinger.getName() : null;
                StringBuilder sb = new StringBuilder("requestLyric searchMusic ");
                sb.append(songname);
                sb.append(" == ");
                sb.append(this.expectedSong);
                sb.append(", ");
                // For example, song Rain expected as Rain leaves "requestLyric searchMusic Rain ==
                // Rain, " in sb, so the builder ends with a comma and space when OooO0oo receives
                // it.
                return OooO00o_2.OooO0oo(sb, name, " == ", this.expectedSinger);
            case 1:
                QQFilmMusicItem qQFilmMusicItem2 = this.musicItem;
                String songname2 = qQFilmMusicItem2.getSongname();
                QQFilmMusicSinger qQFilmMusicSinger2 = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem2.getSinger());
                String name2 = qQFilmMusicSinger2 != null ? qQFilmMusicSinger2.getName() : null;
                StringBuilder sb2 = new StringBuilder("requestLyric searchMusic ");
                sb2.append(songname2);
                sb2.append(" == ");
                sb2.append(this.expectedSong);
                sb2.append(", ");
                return OooO00o_2.OooO0oo(sb2, name2, " == ", this.expectedSinger);
            case 2:
                QQFilmMusicItem qQFilmMusicItem3 = this.musicItem;
                String songname3 = qQFilmMusicItem3.getSongname();
                QQFilmMusicSinger qQFilmMusicSinger3 = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem3.getSinger());
                String name3 = qQFilmMusicSinger3 != null ? qQFilmMusicSinger3.getName() : null;
                StringBuilder sb3 = new StringBuilder("requestLyric searchMusic ");
                sb3.append(songname3);
                sb3.append(" == ");
                sb3.append(this.expectedSong);
                sb3.append(", ");
                return OooO00o_2.OooO0oo(sb3, name3, " == ", this.expectedSinger);
            default:
                QQFilmMusicItem qQFilmMusicItem4 = this.musicItem;
                String songname4 = qQFilmMusicItem4.getSongname();
                QQFilmMusicSinger qQFilmMusicSinger4 = (QQFilmMusicSinger) CollectionsKt.firstOrNull(qQFilmMusicItem4.getSinger());
                String name4 = qQFilmMusicSinger4 != null ? qQFilmMusicSinger4.getName() : null;
                StringBuilder sb4 = new StringBuilder("requestLyric searchMusic ");
                sb4.append(songname4);
                sb4.append(" == ");
                sb4.append(this.expectedSong);
                sb4.append(", ");
                return OooO00o_2.OooO0oo(sb4, name4, " == ", this.expectedSinger);
        }
    }
}
