package solarterms;

import io.belvinor.android.box.widget.calendar.SolarTermsView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy debug message for label placement in SolarTermsView.
 */
public final class SolarTermsLabel implements Function0 {

    public final float jieLeft;
    public final SolarTermsView view;

    public SolarTermsLabel(float jieLeft, SolarTermsView view) {
        this.jieLeft = jieLeft;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        SolarTermsView solarTermsView = this.view;
        // Reads jieQiRect and textBounds when invoked, so it reports their values at log time, not
        // at construction.
        return "jieLeft=" + this.jieLeft + " " + solarTermsView.jieQiRect.centerX() + " " + solarTermsView.textBounds.width();
    }
}
