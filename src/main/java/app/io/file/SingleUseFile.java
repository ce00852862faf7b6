package app.io.file;

import java.io.File;

public final class SingleUseFile extends DeepLinkIntents {
    /**
     * Public and writable; setting it back to false makes the file available again.
     */
    public boolean consumed;

    public SingleUseFile(File file) {
        super(file);
    }

    /** Hands out the file only on the first call, null afterwards. */
    @Override
    public final File getFile() {
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return file;
        }
    }
}
