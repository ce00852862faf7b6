// Stand-in for the Qiniu uploader's Configuration (the SDK is not served; UploadSingle reads it as the
// manager's billingContext): the zone (connection), the progress recorder (symbol; none kept, so every
// large upload starts over) and the record key generator (hasher).
package app.misc;

import app.file.FileNameReverser;

public final class UploadConfig {
    public final UploadZone connection = new UploadZone();
    public final Object symbol = null;
    public final FileHasher hasher = FileNameReverser.INSTANCE::reversePath;
}
