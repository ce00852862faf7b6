/*
 * Builds log message text about a GsonHolder player: type 0 describes the playback position
 * against the duration, and any other type names the image URL.
 */
package app.music.ui;

import androidx.compose.material3.OooO00o_2;

import kotlin.jvm.functions.Function0;

// Lambda from GsonHolder
public final class MusicPositionMessage implements Function0 {
    public final int $type;
    public final GsonHolder player;

    public MusicPositionMessage(GsonHolder player, int type) {
        this.$type = type;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        switch ($type) {
            case 0:
                long j = this.player.currentPosition;
                long j2 = this.player.duration;
                // The ratio is computed in float, so position 30000 with duration 120000 appends
                // 0.25, and a zero duration yields NaN or infinity instead of throwing.
                return OooO00o_2.OooOOoo(j, "updateMusicPositionUI ", " ").append(j2).append(" ")
                        .append((float) j / j2).toString();
            default:
                return androidx.appcompat.view.menu.OooO00o_2.OooOOOO("FilmMusicPlayDetailFragment loadImage ",
                        this.player.imageUrl);
        }
    }
}
