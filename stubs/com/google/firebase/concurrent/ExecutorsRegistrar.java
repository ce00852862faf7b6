// Stand-in for Firebase common (not served): com.google.firebase.concurrent.ExecutorsRegistrar, its
// shared executors under the obfuscated names the code reads (OooO00o background, OooO0O0 blocking,
// OooO0OO lite).
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    private static final int CPUS = Runtime.getRuntime().availableProcessors();

    public static final Lazy<ScheduledExecutorService> OooO00o =
            new Lazy<>(() -> Executors.newScheduledThreadPool(Math.max(2, CPUS)));
    public static final Lazy<ScheduledExecutorService> OooO0O0 =
            new Lazy<>(() -> Executors.newScheduledThreadPool(Math.max(2, 2 * CPUS)));
    public static final Lazy<ScheduledExecutorService> OooO0OO =
            new Lazy<>(() -> Executors.newScheduledThreadPool(Math.max(1, CPUS / 2)));
}
