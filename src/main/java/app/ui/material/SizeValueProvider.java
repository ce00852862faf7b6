/*
 * Supplies a float on demand: variant 0 returns the stored value unchanged, and any other variant
 * multiplies it by the system display density, so 8 at density 2.75 yields 22.0.
 */
package app.ui.material;

import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.jvm.functions.Function0;

public final class SizeValueProvider implements Function0 {
    public final int $r8$classId;
    public final float value;

    public SizeValueProvider(float f, int i) {
        this.$r8$classId = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Float.valueOf(this.value);
            default:
                // Resources.getSystem gives the system-wide density, not a per-context
                // configuration.
                return Float.valueOf(this.value * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        }
    }
}
