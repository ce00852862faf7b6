// Stand-in for the Qiniu uploader's internals (its upload-info reporter), renamed into this package:
// keeps the latest report items as JSON lines with the upload token they were made under. There is no
// log server to send them to here, so they stay on the device, newest last, at most MAX of them.
package app.report;

import java.util.ArrayDeque;

import app.core.MultiRoleHandler;

public final class EntityInsertionAdapter2 {
    public static final EntityInsertionAdapter2 instance = new EntityInsertionAdapter2();

    private static final int MAX = 200;

    private final ArrayDeque<String[]> records = new ArrayDeque<>();

    public synchronized void report(MultiRoleHandler item, String token) {
        if (item == null || token == null) {
            return;
        }
        if (records.size() >= MAX) {
            records.removeFirst();
        }
        records.addLast(new String[]{token, item.toJson().toString()});
    }
}
