/*
 * Lazily formats download progress as a percentage; for example, 512 of 2048 yields 25.0%.
 */
package app.home;

import kotlin.jvm.functions.Function0;

public final class DownloadProgressMessage implements Function0 {
    public final long downloaded;
    public final long total;

    public DownloadProgressMessage(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public final Object invoke() {
        // The division is done in double, so a total of 0 gives Infinity or NaN instead of
        // throwing.
        return "下载中，当前进度：" + ((double) downloaded / total) * 100 + '%';
    }
}
