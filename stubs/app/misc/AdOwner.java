// Stand-in for the Qiniu uploader's GlobalConfiguration (the SDK is not served): where its DNS cache
// is kept, a folder under the app's cache directory (java.io.tmpdir is the cache directory in an
// Android app process).
package app.misc;

import java.io.File;

public final class AdOwner {
    public static final AdOwner config = new AdOwner();

    /** The DNS cache folder. */
    public final String path;

    private AdOwner() {
        this.path = new File(new File(System.getProperty("java.io.tmpdir"), "qiniu"), "dnsCache").getPath();
    }
}
