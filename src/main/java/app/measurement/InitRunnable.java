/*
 * Shared stateless Runnable whose run() only calls the static zzia.zzd().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzia;

public final class InitRunnable implements Runnable {
    public static final InitRunnable INSTANCE = new InitRunnable();

    @Override
    public final void run() {
        zzia.zzd();
    }
}
