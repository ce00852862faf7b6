package dvb.subtitle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

/**
 * The cues of one decoded display set, shown from time 0 on: a single event whose cues hold for
 * every playback time (ExoPlayer's own equivalent, PgsSubtitle, is package-private).
 */
public final class CueListSubtitle implements Subtitle {

    private final List<Cue> cues;

    public CueListSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return C.INDEX_UNSET;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }
}
