/*
 * Immutable snapshot of ten values: a position, a current and a next period, host and track index,
 * a start time, a duration and a buffered amount. equals and hashCode both cover all ten fields,
 * so two snapshots built from equal values compare equal and hash alike.
 */
package app.stream;

import java.util.Arrays;

import app.upload.PeriodHandle;

import app.callbacks.ComposableDialogHost;

import app.common.ResourceHelper;

public final class PlaybackWindowState {
    public final long bufferedUs;
    public final PeriodHandle currentPeriod;
    public final ComposableDialogHost currentHost;
    public final long durationUs;
    public final PeriodHandle nextPeriod;
    public final ComposableDialogHost nextHost;
    public final long positionUs;
    public final int nextTrackIndex;
    public final long startTimeUs;
    public final int trackIndex;

    /**
     * Fields are stored as given with no checks, so null periods or hosts are accepted.
     */
    public PlaybackWindowState(long positionUs, PeriodHandle currentPeriod, int trackIndex, ComposableDialogHost currentHost, long startTimeUs, PeriodHandle nextPeriod, int nextTrackIndex, ComposableDialogHost nextHost, long durationUs, long bufferedUs) {
        this.positionUs = positionUs;
        this.currentPeriod = currentPeriod;
        this.trackIndex = trackIndex;
        this.currentHost = currentHost;
        this.startTimeUs = startTimeUs;
        this.nextPeriod = nextPeriod;
        this.nextTrackIndex = nextTrackIndex;
        this.nextHost = nextHost;
        this.durationUs = durationUs;
        this.bufferedUs = bufferedUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class. The six primitive fields are compared first, and && stops
        // at the first mismatch, so the ResourceHelper.isEqual calls on the four object fields run
        // only when all six match.
        if (obj != null && PlaybackWindowState.class == obj.getClass()) {
            PlaybackWindowState playbackWindowState = (PlaybackWindowState) obj;
            return this.positionUs == playbackWindowState.positionUs && this.trackIndex == playbackWindowState.trackIndex && this.startTimeUs == playbackWindowState.startTimeUs && this.nextTrackIndex == playbackWindowState.nextTrackIndex && this.durationUs == playbackWindowState.durationUs && this.bufferedUs == playbackWindowState.bufferedUs && ResourceHelper.isEqual(this.currentPeriod, playbackWindowState.currentPeriod) && ResourceHelper.isEqual(this.currentHost, playbackWindowState.currentHost) && ResourceHelper.isEqual(this.nextPeriod, playbackWindowState.nextPeriod) && ResourceHelper.isEqual(this.nextHost, playbackWindowState.nextHost);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boxes the fields in constructor order and hashes them with Arrays.hashCode, which counts
        // a null element as 0. This stays consistent with equals only while ResourceHelper.isEqual
        // agrees with each object field's own equals.
        Object[] objArr = new Object[10];
        objArr[0] = Long.valueOf(this.positionUs);
        objArr[1] = this.currentPeriod;
        objArr[2] = Integer.valueOf(this.trackIndex);
        objArr[3] = this.currentHost;
        objArr[4] = Long.valueOf(this.startTimeUs);
        objArr[5] = this.nextPeriod;
        objArr[6] = Integer.valueOf(this.nextTrackIndex);
        objArr[7] = this.nextHost;
        objArr[8] = Long.valueOf(this.durationUs);
        objArr[9] = Long.valueOf(this.bufferedUs);
        return Arrays.hashCode(objArr);
    }
}
