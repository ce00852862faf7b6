/*
 * Builds a log line on demand that gives a file's absolute path, its current size and its size
 * change in kilobytes. It implements Function0, so nothing is formatted until invoke runs.
 */
package app.explore3;

import java.io.File;

import androidx.compose.material3.ComposeTraceHelper;

import kotlin.jvm.functions.Function0;

import app.ui.helpers.UiHelpersKt;

public final class CacheDiffMessage implements Function0 {
    public final File file;
    public final double sizeKb;
    public final double diffKb;

    public CacheDiffMessage(final File file, final double sizeKb, final double diffKb) {
        this.file = file;
        this.sizeKb = sizeKb;
        this.diffKb = diffKb;
    }

    @Override
    public final Object invoke() {
        final File file = this.file;
        final String absolutePath = file.getAbsolutePath();
        // Both sizes use the "%.2f" pattern. For example, sizeKb 1536.0 and diffKb 12.5 give
        // "File: <path>, currentSize: 1536.00 KB, Size Difference: 12.50 KB".
        final String format = ComposeTraceHelper.format(new Object[]{sizeKb}, 1, "%.2f", "format(...)");
        final String format2 = ComposeTraceHelper.format(new Object[]{diffKb}, 1, "%.2f", "format(...)");
        return UiHelpersKt.appendTwoStrings(ComposeTraceHelper.builderOf("File: ", absolutePath, ", currentSize: ", format,
                " KB, Size Difference: "), format2, " KB");
    }
}
