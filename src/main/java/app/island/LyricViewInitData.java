/*
 * Lazily builds one of two texts, chosen by which constructor ran: mode 0 combines the tag, a
 * second string and the time, while mode 1 combines the time, a MusicLyricView's getLine1Y value
 * and the tag.
 */
package app.island;

import androidx.compose.material3.OooO00o_2;

import io.belvinor.android.box.view.MusicLyricView;

import app.ui.helpers.UiHelpersKt;

import kotlin.jvm.functions.Function0;

public final class LyricViewInitData implements Function0 {
    public final int mode;
    public final long time;
    /**
     * Holds a String in mode 0 and a MusicLyricView in mode 1; invoke casts by mode, so each
     * constructor must keep that pairing.
     */
    public final Object owner;
    public final String tag;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return OooO00o_2.OooOo("requestLyric searchMusic ", this.tag, ", ", (String) this.owner, " ").append(this.time).toString();
            default:
                return UiHelpersKt.appendTwoStrings(new StringBuilder("MusicLyricView initData ").append(this.time).append(" ").append(((MusicLyricView) this.owner).getLine1Y()), "  ", this.tag);
        }
    }

    public LyricViewInitData(String str, String str2, long j) {
        this.mode = 0;
        this.tag = str;
        this.owner = str2;
        this.time = j;
    }

    public LyricViewInitData(long j, MusicLyricView musicLyricView, String str) {
        this.mode = 1;
        this.time = j;
        this.owner = musicLyricView;
        this.tag = str;
    }
}
