/*
 * Defines a static composition local whose default value comes from a LyricSupplier factory.
 * Changing the provided value recomposes the whole subtree beneath the provider.
 */
package standby;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.island.LyricSupplier;

public abstract class StandbyCompositionLocals {

    public static final ProvidableCompositionLocal standbyLocal = CompositionLocalKt.staticCompositionLocalOf(new LyricSupplier(14));
}
