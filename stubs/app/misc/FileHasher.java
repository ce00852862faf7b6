// Stand-in for the Qiniu uploader's KeyGenerator (the SDK is not served), under the name UploadSingle
// gives it: the key a resumable upload's progress record is kept under for a file.
package app.misc;

import java.io.File;

public interface FileHasher {
    String hash(File file);
}
