/*
 * Exception subtype that passes its file, directory and message unchanged to
 * QuotaExceededException.
 */
package app.io.file;

import java.io.File;

import quota.QuotaExceededException;

public final class SourceMissingException extends QuotaExceededException {
    public SourceMissingException(File file, File dir, String message) {
        super(file, dir, message);
    }
}
