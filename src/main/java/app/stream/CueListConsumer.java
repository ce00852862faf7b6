/*
 * Function1 whose behaviour depends on which constructor built it. The constructor taking a
 * PlaybackWindowState sets kind 0, which only checks that the argument is a non-null EventTag. The
 * list-only constructor sets kind 1, which passes the stored cue list to a
 * PositionChangeCallback's onCues.
 */
package app.stream;

import java.util.List;

import app.upload.PositionChangeCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CueListConsumer implements Function1 {
    public final int kind;
    public final List cues;

    public CueListConsumer(PlaybackWindowState playbackWindowState, List list) {
        this.kind = 0;
        this.cues = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventTag) obj).getClass();
                return Unit.INSTANCE;
            default:
                List list = this.cues;
                ((PositionChangeCallback) obj).onCues(list);
                return Unit.INSTANCE;
        }
    }

    public CueListConsumer(List list) {
        this.kind = 1;
        this.cues = list;
    }
}
