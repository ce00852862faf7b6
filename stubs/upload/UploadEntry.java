// Stand-in for the Qiniu uploader's ZoneInfo (the SDK is not served): one upload zone, its region id
// and all its upload hosts (the current ones first, then the older ones).
package upload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UploadEntry {
    public final String regionId;
    public final List<String> extraHosts;

    public UploadEntry(String regionId, String[] hosts, String[] oldHosts) {
        this.regionId = regionId;
        ArrayList<String> all = new ArrayList<>(Arrays.asList(hosts));
        all.addAll(Arrays.asList(oldHosts));
        this.extraHosts = all;
    }
}
