/*
 * Log message for a playback-state emission, built only when invoked from the emit flag, key,
 * timestamp and the metadata's media id.
 */
package app.dispatch3;

import android.media.MediaMetadata;

import kotlin.jvm.functions.Function0;

public final class PlaybackEmitLogSupplier implements Function0 {
    public final boolean emitting;
    public final String key;
    public final MediaMetadata metadata;
    public final long timestamp;

    public PlaybackEmitLogSupplier(boolean z, String key, long j, MediaMetadata mediaMetadata) {
        this.emitting = z;
        this.key = key;
        this.timestamp = j;
        this.metadata = mediaMetadata;
    }

    @Override
    public final Object invoke() {
        // The metadata must not be null here. A missing media id makes getString return null, and
        // append then writes "null". For example, true, key k and timestamp 1000 give
        // "onPlaybackStateChanged emit true k 1000 null".
        String mediaId = this.metadata.getString("android.media.metadata.MEDIA_ID");
        StringBuilder sb = new StringBuilder();
        sb.append("onPlaybackStateChanged emit ");
        sb.append(this.emitting);
        sb.append(" ");
        sb.append(this.key);
        sb.append(" ");
        sb.append(this.timestamp);
        sb.append(" ");
        sb.append(mediaId);
        return sb.toString();
    }
}
