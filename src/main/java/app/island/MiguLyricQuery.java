/*
 * Lazily builds a text that sets one field of a search result against tag, appends the result's
 * duration, then adds " == " and the requested duration through OooO0oO. Mode 0 compares the song
 * name; every other mode compares the singer instead, against the same tag.
 */
package app.island;

import androidx.compose.material3.OooO00o_2;

import io.belvinor.android.box.data.MiguFilmMusicItem;

import kotlin.jvm.functions.Function0;

public final class MiguLyricQuery implements Function0 {
    public final int mode;
    public final MiguFilmMusicItem item;
    public final String tag;
    public final long duration;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder builder;
        switch (this.mode) {
            case 0: {
                MiguFilmMusicItem miguFilmMusicItem = item;
                String songName = miguFilmMusicItem.getSongName();
                long itemDuration = miguFilmMusicItem.getDuration();
                builder = OooO00o_2.OooOo("requestLyric searchMusic ", songName, " == ", this.tag, ", ");
                builder.append(itemDuration);
                break;
            }
            default: {
                MiguFilmMusicItem miguFilmMusicItem2 = item;
                // This branch differs from mode 0 only in calling getSinger, so any mode other
                // than 0 makes the text describe the singer.
                String singer = miguFilmMusicItem2.getSinger();
                long itemDuration = miguFilmMusicItem2.getDuration();
                builder = OooO00o_2.OooOo("requestLyric searchMusic ", singer, " == ", this.tag, ", ");
                builder.append(itemDuration);
                break;
            }
        }
        // The duration here is the requested one held by this object, not the item's.
        return com.google.android.gms.internal.play_billing.OooO00o_2.OooO0oO(this.duration, " == ", builder);
    }

    public MiguLyricQuery(MiguFilmMusicItem miguFilmMusicItem, String str, long j, int i) {
        this.mode = i;
        this.item = miguFilmMusicItem;
        this.tag = str;
        this.duration = j;
    }
}
