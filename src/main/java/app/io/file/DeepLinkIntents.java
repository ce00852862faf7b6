package app.io.file;

import java.io.File;

/**
 * A holder of one file (SingleUseFile's base): built with the file, which getFile() hands out;
 * a subclass may hand it out differently (SingleUseFile: once only).
 */
public class DeepLinkIntents {
    protected final File file;

    public DeepLinkIntents(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
