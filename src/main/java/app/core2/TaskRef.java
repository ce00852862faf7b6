package app.core2;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;

import app.pool.ArrayPoolTrimmer;

/**
 * Shared state of one compression run: the streams opened so far, cached by path or Uri string
 * (primary lists the keys, secondary maps them to their stream), and the byte-array pool the
 * streams buffer into (tertiary). CompressItem.clearCache closes and empties them.
 */
public final class TaskRef {
    private static volatile TaskRef instance;

    /** The window manager WidgetAccessibility hands over when its service is created. */
    public static android.view.WindowManager windowManager;

    /** The root node of the active window at the last accessibility event (AccessibilityEventHandler). */
    public static android.view.accessibility.AccessibilityNodeInfo accessibilityNode;

    public final HashSet<String> primary = new HashSet<>();
    public final HashMap<String, ResettableInputStream> secondary = new HashMap<>();
    public final ArrayPoolTrimmer tertiary = new ArrayPoolTrimmer(4 * 1024 * 1024);

    /**
     * The native-library lookup's log line (RingBuffer.findNativeLibrary): the format filled with
     * args, written at debug level.
     */
    public static void logFormat(String format, Object... args) {
        android.util.Log.d("ReLinker", String.format(java.util.Locale.US, format, args));
    }

    public static TaskRef getInstance() {
        if (instance == null) {
            synchronized (TaskRef.class) {
                if (instance == null) {
                    instance = new TaskRef();
                }
            }
        }
        return instance;
    }

    /** Opens the file at path, caching the stream under path; null when it can't be opened. */
    public ResettableInputStream openFileStream(String path) {
        try {
            return cache(path, new FileInputStream(path));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Opens uri through resolver, caching the stream under the Uri string; null when it fails. */
    public ResettableInputStream openUriStream(ContentResolver resolver, Uri uri) {
        try {
            InputStream in = resolver.openInputStream(uri);
            return in == null ? null : cache(uri.toString(), in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private ResettableInputStream cache(String key, InputStream in) {
        ResettableInputStream stream = new ResettableInputStream(in, tertiary);
        primary.add(key);
        secondary.put(key, stream);
        return stream;
    }
}
