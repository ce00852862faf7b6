// Stand-in for the Qiniu uploader's FixedZone/ZonesInfo (the SDK is not served): the upload zones it
// knows. The stand-in ships none (Qiniu's servers are not used here), so the DNS check resolves only
// the query hosts of UploadHosts and the log host.
package upload;

import java.util.Collections;
import java.util.List;

public final class UploadConfig {
    private static final UploadConfig INSTANCE = new UploadConfig();

    /** The zones of this configuration. */
    public final Zones data = new Zones(Collections.<UploadEntry>emptyList());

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
