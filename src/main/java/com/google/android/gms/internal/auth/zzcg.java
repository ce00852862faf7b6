/*
 * Loads key/value string pairs from a content provider URI, caches them in memory and answers
 * lookups from that cache. Loaders are shared per URI through a class-locked static map, and each
 * one registers a content observer on its URI when it is built. zze drops the cached map and
 * notifies the listeners in zzi, so the next zzb queries the provider again. zzd unregisters every
 * shared loader's observer and empties the map, so later zza calls build fresh loaders.
 */
package com.google.android.gms.internal.auth;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zzcg implements zzcl {
    /**
     * Query projection: column 0 is read as the key and column 1 as the value.
     */
    public static final String[] zza = {"key", "value"};
    @GuardedBy("ConfigurationContentLoader.class")
    private static final Map zzb = new ArrayMap();
    /**
     * Cached map, where null means not yet loaded or invalidated. Because it is volatile, zzb can
     * read it without a lock on the fast path.
     */
    private volatile Map zzh;
    private final ContentObserver zzf;
    private final Runnable zze;
    private final ContentResolver zzc;
    @GuardedBy("this")
    private final List zzi;
    /**
     * Lock for loading and invalidating the cache, separate from the lock on this that guards zzi.
     */
    private final Object zzg;
    private final Uri zzd;

    private zzcg(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        ContentObserver contentObserver = new zzcf(this, null);
        this.zzf = contentObserver;
        this.zzg = new Object();
        this.zzi = new ArrayList();
        contentResolver.getClass();
        uri.getClass();
        this.zzc = contentResolver;
        this.zzd = uri;
        this.zze = runnable;
        // Registered last, after every field is set. This call can throw SecurityException, which
        // zza catches.
        contentResolver.registerContentObserver(uri, false, contentObserver);
    }

    public static zzcg zza(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        zzcg configurationContentLoader;
        synchronized (zzcg.class) {
            Map map = zzb;
            // Only the URI is the key, so a later call with another resolver or runnable still
            // gets the loader first built for that URI.
            configurationContentLoader = (zzcg) map.get(uri);
            if (configurationContentLoader == null) {
                try {
                    zzcg configurationContentLoader2 = new zzcg(contentResolver, uri, runnable);
                    try {
                        map.put(uri, configurationContentLoader2);
                    } catch (SecurityException e) {
                    }
                    // If construction throws SecurityException, nothing is stored and null is
                    // returned, so callers of zza must handle a null loader.
                    configurationContentLoader = configurationContentLoader2;
                } catch (SecurityException e2) {
                }
            }
        }
        return configurationContentLoader;
    }

    /**
     * Takes the class lock twice, once through static synchronized and once through the block. The
     * lock is reentrant, so this cannot deadlock.
     */
    public static synchronized void zzd() {
        synchronized (zzcg.class) {
            for (zzcg configurationContentLoader : (Collection<zzcg>) zzb.values()) {
                configurationContentLoader.zzc.unregisterContentObserver(configurationContentLoader.zzf);
            }
            zzb.clear();
        }
    }

    public final void zze() {
        synchronized (this.zzg) {
            // Cleared under zzg so that it cannot interleave with a load in zzb. The next lookup
            // then reloads from the provider.
            this.zzh = null;
            zzdc.zzd();
        }
        // Listeners are notified under the lock on this, which guards zzi, and only after the
        // cache lock has been released.
        synchronized (this) {
            for (zzch configurationListener : (List<zzch>) this.zzi) {
                configurationListener.zza();
            }
        }
    }

    @Override
    public final Object zzb(final String str) {
        Map map = this.zzh;
        // Double-checked: the unlocked read skips locking once the cache is loaded, and the
        // re-read under zzg stops two threads from both querying.
        if (map == null) {
            synchronized (this.zzg) {
                map = this.zzh;
                if (map == null) {
                    // Disk reads are allowed under StrictMode only for this load, and the finally
                    // block restores the previous policy.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        try {
                            map = (Map) zzcj.zza(() -> {
                                Map map3;
                                Cursor query = zzc.query(zzd, zza, null, null, null);
                                // A null cursor or zero rows yields an empty map, which is cached
                                // like any other result.
                                if (query == null) {
                                    return Collections.emptyMap();
                                }
                                try {
                                    int count = query.getCount();
                                    if (count == 0) {
                                        return Collections.emptyMap();
                                    }
                                    // Up to 256 rows go into an ArrayMap, and more go into a
                                    // HashMap sized to the row count with load factor 1.0. For
                                    // example, 300 rows give new HashMap(300, 1.0f).
                                    if (count <= 256) {
                                        map3 = new ArrayMap(count);
                                    } else {
                                        map3 = new HashMap(count, 1.0f);
                                    }
                                    while (query.moveToNext()) {
                                        // A key that appears in several rows keeps the value from
                                        // the last row read.
                                        map3.put(query.getString(0), query.getString(1));
                                    }
                                    return map3;
                                } finally {
                                    // The cursor is closed even if reading a row throws.
                                    query.close();
                                }
                            });
                        } catch (SecurityException | IllegalStateException | SQLiteException e) {
                            SentryLogcatAdapter.e("ConfigurationContentLdr", "PhenotypeFlag unable to load ContentProvider, using default values");
                            // The cache stays null after a failure, so every later lookup tries
                            // the provider again.
                            map = null;
                        }
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    this.zzh = map;
                }
            }
        }
        // Returns null for a missing key or after a failed load.
        return (String) (map == null ? Collections.emptyMap() : map).get(str);
    }
}
