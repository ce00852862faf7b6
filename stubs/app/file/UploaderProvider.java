// Stand-in holder of the Qiniu UploadManager (the SDK is not served), under the name UploadSingle gives
// it: one manager for the app.
package app.file;

import app.misc.EntityInsertionAdapter2;
import app.misc.UploadConfig;

public final class UploaderProvider {
    public static final EntityInsertionAdapter2 uploader = new EntityInsertionAdapter2(new UploadConfig());

    private UploaderProvider() {
    }
}
