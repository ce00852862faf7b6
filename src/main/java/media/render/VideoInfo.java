/*
 * Immutable video metadata: dimensions, rotation, bit rate, frame rate and duration. It has value
 * equality. copyWith derives an edited copy, and getSize gives the size as it appears after
 * rotation. The start is treated as a fixed 0 and the end as the duration.
 */
package media.render;

import android.util.Size;

public final class VideoInfo {
    public final int width;
    public final int height;
    public final int rotation;
    public final int bitRate;
    public final float frameRate;
    public final long duration;
    /**
     * Always equal to duration, and left out of equals because of that.
     */
    public final long endTime;

    public VideoInfo(int width, int height, int rotation, int bitRate, float frameRate, long duration) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.duration = duration;
        this.endTime = duration;
    }

    // Bits 8 and 16 of the mask keep the source's bit rate and frame rate
    public static VideoInfo copyWith(VideoInfo info, int width, int height, int newBitRate, float newFrameRate, int bitmap) {

        int rotation = info.rotation;
        if ((bitmap & 8) != 0) {
            newBitRate = info.bitRate;
        }
        if ((bitmap & 16) != 0) {
            newFrameRate = info.frameRate;
        }
        long duration = info.duration;

        return new VideoInfo(width, height, rotation, newBitRate, newFrameRate, duration);
    }

    public final Size getSize() {
        // Only exactly 90 or 270 swap the sides, so 1920x1080 at rotation 90 gives 1080x1920.
        // Values such as -90 or 450 do not swap.
        return (rotation == 90 || rotation == 270) ? new Size(height, width) : new Size(width, height);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoInfo)) return false;
        VideoInfo that = (VideoInfo) other;
        if (this.width != that.width) return false;
        if (this.height != that.height) return false;
        if (this.rotation != that.rotation) return false;
        if (this.bitRate != that.bitRate) return false;
        // Float.compare makes NaN equal to NaN but 0.0 unequal to -0.0, which keeps equals
        // consistent with Float.hashCode.
        if (Float.compare(this.frameRate, that.frameRate) != 0) return false;
        return this.duration == that.duration;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.width);
        result = result * 31 + Integer.hashCode(this.height);
        result = result * 31 + Integer.hashCode(this.rotation);
        result = result * 31 + Integer.hashCode(this.bitRate);
        result = result * 31 + Float.hashCode(this.frameRate);
        // The constant 0 stands for the fixed start, matching the "start=0" printed by toString.
        result = result * 31 + Long.hashCode(0L);
        result = result * 31 + Long.hashCode(this.duration);
        return result;
    }

    public final String toString() {
        return "VideoInfo(width=" + this.width + ", height=" + this.height + ", rotation=" + this.rotation + ", bitRate=" + this.bitRate + ", frameRate=" + this.frameRate + ", start=" + 0 + ", end=" + this.duration + ')';
    }
}
