/*
 * Supplies two values for a WidgetChooseFragment: kind 0 gives a log text holding getAppWidgetId,
 * and any other kind gives a new CommonFooterView.
 */
package app.widget.settings;

import io.belvinor.android.box.ui.common.CommonFooterView;

import kotlin.jvm.functions.Function0;

public final class CommonFooterLambda implements Function0 {
    public final int kind;
    public final WidgetChooseFragment owner;

    public CommonFooterLambda(WidgetChooseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The common key is the launcher widget id the chooser configures.
            case 0: return "requestUpdateForCommon " + this.owner.getAppWidgetId();
            // Each call builds a new view. requireContext throws when the fragment isn't attached,
            // so this kind must run only while it is.
            default: return new CommonFooterView(this.owner.requireContext());
        }
    }
}
