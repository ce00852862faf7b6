/*
 * Holds a shared lazy value whose initializer, ComposeUiHelperL.INSTANCE, runs on first access.
 */
package app.file;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BatteryIslandBinding {
    public static final Lazy settings$delegate = LazyKt.lazy(ComposeUiHelperL.INSTANCE);
}
