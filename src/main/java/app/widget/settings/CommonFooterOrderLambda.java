/*
 * Supplies the same pair of values for WidgetChooserFragment2 as CommonFooterLambda does for its
 * owner, with the kinds swapped: 0 builds a footer view and any other kind builds the log text.
 */
package app.widget.settings;

import io.belvinor.android.box.ui.common.CommonFooterView;

import kotlin.jvm.functions.Function0;

public final class CommonFooterOrderLambda implements Function0 {
    public final int kind;
    public final WidgetChooserFragment2 owner;

    public CommonFooterOrderLambda(WidgetChooserFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return new CommonFooterView(this.owner.requireContext());
            // commonKey is read when invoke runs, not when the lambda is built, so the text shows
            // its current value.
            default: return "requestUpdateForCommon " + this.owner.commonKey;
        }
    }
}
