/*
 * Holds one shared lazily computed value, built by BrandProbe.PROCESS_NAME on first read.
 */
package app.device.brand;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ConfigHolder {

   public static final Lazy featureToggle = LazyKt.lazy(BrandProbe.PROCESS_NAME);
}
