// Stand-in for the Qiniu uploader's DnsPrefetcher (the SDK is not served): resolves the upload hosts
// ahead of an upload and keeps their addresses per host, recorded on disk under the local address
// (AdOwner.config.path) so that a later start can read them back (DnsCacheCheck cases 5 and 6).
package dnscache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.misc.AdOwner;
import app.widget.WidgetUtils;
import okhttp3.Dns;

public final class ComposeUiHelperM {
    public static final ComposeUiHelperM instance = new ComposeUiHelperM();

    /** Resolved addresses per host. */
    public final ConcurrentHashMap<String, String[]> cache = new ConcurrentHashMap<>();
    /** The system resolver, the last one asked. */
    public final Dns client = Dns.SYSTEM;
    /** The cache last recorded or read back, null before. */
    public ColorContext current;
    private boolean busy;

    private ComposeUiHelperM() {
    }

    /**
     * Claims the resolver for one pass: false while another pass runs. A cache taken under another
     * local address is dropped first, its addresses belong to another network.
     */
    public synchronized boolean hasCurrent() {
        if (busy) {
            return false;
        }
        String localIp = WidgetUtils.INSTANCE.getLocalIpAddress();
        if (current == null || !localIp.equals(current.localIp)) {
            cache.clear();
        }
        busy = true;
        return true;
    }

    public synchronized void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** Resolves the hosts through dns; returns those it could not resolve (all of them without one). */
    public String[] createRequest(String[] hosts, Dns dns) {
        if (hosts == null || dns == null) {
            return hosts;
        }
        ArrayList<String> failed = new ArrayList<>();
        for (String host : hosts) {
            if (host == null || host.length() == 0) {
                continue;
            }
            try {
                List<InetAddress> addresses = dns.lookup(host);
                if (addresses == null || addresses.isEmpty()) {
                    failed.add(host);
                    continue;
                }
                String[] ips = new String[addresses.size()];
                for (int i = 0; i < ips.length; i++) {
                    ips[i] = addresses.get(i).getHostAddress();
                }
                cache.put(host, ips);
            } catch (UnknownHostException e) {
                failed.add(host);
            }
        }
        return failed.toArray(new String[0]);
    }

    /** The second resolver's pass over what the first one left. */
    public String[] execute(String[] hosts, Dns dns) {
        return createRequest(hosts, dns);
    }

    /** Records the cache on disk under the local address and makes it the current one. */
    public void flush() {
        String localIp = WidgetUtils.INSTANCE.getLocalIpAddress();
        if (localIp.length() == 0 || AdOwner.config.path == null) {
            return;
        }
        ColorContext record = new ColorContext(localIp, System.currentTimeMillis(), cache);
        File dir = new File(AdOwner.config.path);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, localIp)))) {
            out.writeObject(record);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        synchronized (this) {
            current = record;
        }
    }
}
