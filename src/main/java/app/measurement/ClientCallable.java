/*
 * Defers building a zzt from the value held by an AppSelectorLambda until call runs; each call
 * builds a new one.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzt;

import java.util.concurrent.Callable;

public final class ClientCallable implements Callable {
    public final AppSelectorLambda source;

    public ClientCallable(AppSelectorLambda source) {
        this.source = source;
    }

    public final Object call() {
        return new zzt(this.source.value);
    }
}
