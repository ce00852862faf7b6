/*
 * Callback that takes a lyric lookup result and installs it on the owning LyricFetcher, with mode
 * deciding how to read the argument. Apart from mode 3, every path stores the text through
 * updateLyricContent, builds a CallbackDispatcher from owner.lyricContent, keeps it in
 * lyricListener and calls loadLyrics, then hands a LyricStatusLabel to ResourceHelper.logWithTag.
 * Every path returns Unit.INSTANCE.
 */
package app.island;

import app.util2.ResourceHelper;

import io.belvinor.android.box.data.FilmMusicLrc;
import io.belvinor.android.box.data.KugouFilmMusicLrc;

import app.callback2.CallbackDispatcher;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LyricResultHandler implements Function1 {
    public final int mode;
    public final LyricFetcher owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // The cast fixes what each mode accepts: mode 0 a result read with getLyrics,
                // modes 1 and 2 FilmMusicLrc, the default a plain String; a mismatched argument
                // throws ClassCastException.
                String lyrics = ((KugouFilmMusicLrc) obj).getLyrics();
                LyricFetcher lyricFetcher = this.owner;
                // The dispatcher reads lyricContent after updateLyricContent has run, and it is
                // stored in lyricListener before loadLyrics is called.
                lyricFetcher.updateLyricContent(lyrics);
                (lyricFetcher.lyricListener = new CallbackDispatcher(lyricFetcher.lyricContent)).loadLyrics();
                // Label numbers do not follow the handler's mode: mode 0 passes 3, modes 1 and 2
                // pass their own number, and the default passes 0.
                ResourceHelper.logWithTag(null, new LyricStatusLabel(lyricFetcher, 3));
                break;
            }
            case 1: {
                String lyric = ((FilmMusicLrc) obj).getLyric();
                LyricFetcher lyricFetcher3 = this.owner;
                lyricFetcher3.updateLyricContent(lyric);
                (lyricFetcher3.lyricListener = new CallbackDispatcher(lyricFetcher3.lyricContent)).loadLyrics();
                ResourceHelper.logWithTag(null, new LyricStatusLabel(lyricFetcher3, 1));
                break;
            }
            case 2: {
                String lyric2 = ((FilmMusicLrc) obj).getLyric();
                LyricFetcher lyricFetcher5 = this.owner;
                lyricFetcher5.updateLyricContent(lyric2);
                (lyricFetcher5.lyricListener = new CallbackDispatcher(lyricFetcher5.lyricContent)).loadLyrics();
                ResourceHelper.logWithTag(null, new LyricStatusLabel(lyricFetcher5, 2));
                break;
            }
            case 3: {
                LyricFetcher lyricFetcher7 = this.owner;
                // Mode 3 ignores the argument, clears the content to an empty string and drops the
                // listener, without building a dispatcher or passing a label.
                lyricFetcher7.updateLyricContent("");
                lyricFetcher7.lyricListener = null;
                break;
            }
            default: {
                String content = (String) obj;
                LyricFetcher lyricFetcher8 = this.owner;
                lyricFetcher8.updateLyricContent(content);
                (lyricFetcher8.lyricListener = new CallbackDispatcher(lyricFetcher8.lyricContent)).loadLyrics();
                ResourceHelper.logWithTag(null, new LyricStatusLabel(lyricFetcher8, 0));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public LyricResultHandler(LyricFetcher lyricFetcher, int i) {
        this.mode = i;
        this.owner = lyricFetcher;
    }
}
