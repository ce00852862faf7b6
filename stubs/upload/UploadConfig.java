// Stand-in for the Qiniu uploader's FixedZone.localsZoneInfo() (the SDK is not served): the upload
// zones the SDK ships with (east, north and south China, North America, Singapore), as the SDK
// publishes them. The DNS check resolves their hosts ahead of an upload.
package upload;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class UploadConfig {
    private static final UploadConfig INSTANCE = new UploadConfig();

    /** The zones of this configuration. */
    public final Zones data = new Zones(Arrays.asList(
            new UploadEntry("z0", new String[]{"upload.qiniup.com", "up.qiniup.com"},
                    new String[]{"upload.qbox.me", "up.qbox.me"}),
            new UploadEntry("z1", new String[]{"upload-z1.qiniup.com", "up-z1.qiniup.com"},
                    new String[]{"upload-z1.qbox.me", "up-z1.qbox.me"}),
            new UploadEntry("z2", new String[]{"upload-z2.qiniup.com", "up-z2.qiniup.com"},
                    new String[]{"upload-z2.qbox.me", "up-z2.qbox.me"}),
            new UploadEntry("na0", new String[]{"upload-na0.qiniup.com", "up-na0.qiniup.com"},
                    new String[]{"upload-na0.qbox.me", "up-na0.qbox.me"}),
            new UploadEntry("as0", new String[]{"upload-as0.qiniup.com", "up-as0.qiniup.com"},
                    new String[]{"upload-as0.qbox.me", "up-as0.qbox.me"})));

    private UploadConfig() {
    }

    public static UploadConfig getInstance() {
        return INSTANCE;
    }

    /** The SDK's ZonesInfo: a fixed list of zones. */
    public static final class Zones {
        public final List<UploadEntry> entries;

        Zones(List<UploadEntry> entries) {
            this.entries = Collections.unmodifiableList(entries);
        }
    }
}
