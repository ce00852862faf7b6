/*
 * Supplies a log message about a BaseActivity on demand: type 0 gives the activity followed by a
 * needGoHome marker, and any other type gives a fixed prefix followed by the activity.
 */
package app.page;

import io.belvinor.android.box.base.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityStatusSupplier implements Function0 {
    // Selects which message invoke() builds
    public final int type;
    public final BaseActivity activity;

    public ActivityStatusSupplier(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        // Only 0 is special; every other value, including negatives, takes the default branch.
        switch (i) {
            case 0:
                return baseActivity + " needGoHome";
            default:
                return "检查更新准备开始 " + baseActivity;
        }
    }
}
