/*
 * Builds, on demand, a log line with a file's absolute path and a size in gigabytes.
 */
package app.explore3;

import androidx.compose.material3.ComposeTraceHelper;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileSizeMessage implements Function0 {
    public final File file;
    public final double sizeGb;

    public FileSizeMessage(final File file, final double sizeGb) {
        this.file = file;
        this.sizeGb = sizeGb;
    }

    @Override
    public final Object invoke() {
        final File file = this.file;
        final String absolutePath = file.getAbsolutePath();
        // The size is printed as passed, with no unit conversion. For example, 1.5 reads
        // "currentSize: 1.50 GB".
        return ComposeTraceHelper.concat("File: ", absolutePath, ", currentSize: ",
                ComposeTraceHelper.format(new Object[]{sizeGb}, 1, "%.2f", "format(...)"), " GB");
    }
}
