// Stand-in for the Qiniu uploader's DnsCacheInfo (the SDK is not served): one recorded DNS cache, the
// local address it was taken under, when, and the addresses per host. It is stored serialized in a
// file named by the local address (DnsCacheCheck case 5 reads it back).
package dnscache;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class ColorContext implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String localIp;
    public final long recordedAt;
    public ConcurrentHashMap<String, String[]> entries;

    public ColorContext(String localIp, long recordedAt, ConcurrentHashMap<String, String[]> entries) {
        this.localIp = localIp;
        this.recordedAt = recordedAt;
        this.entries = entries;
    }
}
