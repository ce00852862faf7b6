/*
 * Lazily builds a status text from "requestLyric " and the owner's lyricContent by way of OooOOOO.
 * Each mode reads the same field, so mode leaves the output unchanged.
 */
package app.island;

import androidx.appcompat.view.menu.OooO00o_2;

import kotlin.jvm.functions.Function0;

public final class LyricStatusLabel implements Function0 {
    public final int mode;
    public final LyricFetcher owner;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String content;
        switch (this.mode) {
            case 0:
                // The field is read when invoke runs, so content changed after construction shows
                // up in the text.
                content = this.owner.lyricContent;
                break;
            case 1:
                content = this.owner.lyricContent;
                break;
            case 2:
                content = this.owner.lyricContent;
                break;
            default:
                content = this.owner.lyricContent;
                break;
        }
        return OooO00o_2.OooOOOO("requestLyric ", content);
    }

    public LyricStatusLabel(LyricFetcher lyricFetcher, int i) {
        this.mode = i;
        this.owner = lyricFetcher;
    }
}
