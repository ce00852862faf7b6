/*
 * Holds a value built lazily from GsonFactory on its first access.
 */
package app.http.gson;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LogHolder {
    public final static Lazy store$delegate = LazyKt.lazy(GsonFactory.INSTANCE);
}
