// Stand-in for the Qiniu uploader's ZoneInfo (the SDK is not served): one upload zone and all its
// upload hosts, which the DNS check resolves ahead of an upload.
package upload;

import java.util.List;

public final class UploadEntry {
    public List<String> extraHosts;
}
