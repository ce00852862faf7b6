/*
 * Lazily builds an updateMusicPosition text from LyricFetcher's static enabled flag, the owner's
 * song name and tag, all read at invoke time. Mode 0 joins them with single spaces, so true, X and
 * t give "updateMusicPosition true X t"; mode 1 and other modes pass the tag to appendTwoStrings
 * with "  2" or "  3" as the second string.
 */
package app.island;

import app.ui.helpers.UiHelpersKt;

import kotlin.jvm.functions.Function0;

public final class MusicPositionLogger implements Function0 {
    public final int mode;
    public final LyricFetcher owner;
    public final String tag;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "updateMusicPosition " + LyricFetcher.isLyricEnabled() + " " + this.owner.getSongName() + " " + this.tag;
            case 1: {
                // isLyricEnabled is static, so the flag does not depend on which owner was given.
                boolean enabled = LyricFetcher.isLyricEnabled();
                String songName = this.owner.getSongName();
                return UiHelpersKt.appendTwoStrings(new StringBuilder("updateMusicPosition ").append(enabled).append(" ").append(songName)
                        .append(" "), this.tag, "  2");
            }
            default: {
                boolean enabled = LyricFetcher.isLyricEnabled();
                String songName = this.owner.getSongName();
                return UiHelpersKt.appendTwoStrings(new StringBuilder("updateMusicPosition ").append(enabled).append(" ").append(songName)
                        .append(" "), this.tag, "  3");
            }
        }
    }

    public MusicPositionLogger(LyricFetcher lyricFetcher, String str, int i) {
        this.mode = i;
        this.owner = lyricFetcher;
        this.tag = str;
    }
}
