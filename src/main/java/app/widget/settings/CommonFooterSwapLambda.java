/*
 * Matches CommonFooterOrderLambda case for case: kind 0 makes a new CommonFooterView for the
 * owner's context, and any other kind returns the log text built with commonKey.
 */
package app.widget.settings;

import io.belvinor.android.box.ui.common.CommonFooterView;

import kotlin.jvm.functions.Function0;

public final class CommonFooterSwapLambda implements Function0 {
    public final int kind;
    public final WidgetChooserFragment2 owner;

    public CommonFooterSwapLambda(WidgetChooserFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // requireContext throws if the owner isn't attached; every call returns a separate
            // view instance.
            case 0: return new CommonFooterView(this.owner.requireContext());
            default: return "requestUpdateForCommon " + this.owner.commonKey;
        }
    }
}
