/*
 * Builds one diagnostic line of cache sizes when invoked. The total, disk and memory sizes are
 * fixed at construction, while three further sizes (disk image cache, gif-to-video directory and
 * system cache) are measured anew on each invoke.
 */
package app.explore3;

import android.content.Context;

import androidx.compose.material3.ComposeTraceHelper;

import androidx.core.text.TextBuilderUtils;

import kotlin.jvm.functions.Function0;

public final class CacheSizeMessage implements Function0 {
    public final Context context;
    public final long totalSize;
    public final long diskCacheSize;
    public final int memoryCacheSize;

    /**
     * The imageHelper argument is not stored. Only the three sizes and the context are kept.
     */
    public CacheSizeMessage(final long total, final long diskCacheSize, final int memoryCacheSize, final ImageHelper imageHelper, final Context context) {
        this.totalSize = total;
        this.diskCacheSize = diskCacheSize;
        this.memoryCacheSize = memoryCacheSize;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // These three measurements run on every invoke, so two calls on the same instance can
        // report different values for them.
        final long glideDiskCacheSize = ImageHelper.getGlideDiskCacheSize(context);
        final long sizeOfDirectory = ImageHelper.sizeOfDirectory(DateFormats.INSTANCE.getGifToVideoDirectory());
        final long systemCacheSize = ImageHelper.getSystemCacheSize();
        // Labels and values alternate in a fixed order: total, disk, memory, disk image cache,
        // gif-to-video, picture. The line ends with a trailing space.
        final StringBuilder builder = ComposeTraceHelper.builderWithLong(totalSize, "getCacheSize total:", " diskCacheSize:");
        builder.append(diskCacheSize);
        builder.append(" memoryCacheSize:");
        builder.append(memoryCacheSize);
        // Appends the disk image cache size between its label and the gif-to-video label, so the
        // next append supplies the gif-to-video value.
        TextBuilderUtils.appendLabeled(builder, " glideCacheSize:", glideDiskCacheSize, " gifToVideoCacheSize:");
        builder.append(sizeOfDirectory);
        builder.append(" pictureCacheSize:");
        builder.append(systemCacheSize);
        builder.append(" ");
        return builder.toString();
    }
}
