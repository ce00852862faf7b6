/*
 * Wraps an AnalyticsComponent bound to a FragmentActivity and lets a type code override whether it
 * is enabled; the base class decides for every type not switched off.
 */
package app.page;

import androidx.fragment.app.FragmentActivity;

import app.util3.AnalyticsComponent;

public final class FragmentActivityTask extends AnalyticsComponent {
    // Variants listed in isEnabled() are always disabled
    public final int type;

    public FragmentActivityTask(FragmentActivity fragmentActivity, int i) {
        super(fragmentActivity);
        this.type = i;
    }

    @Override
    public boolean isEnabled() {
        switch (this.type) {
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 7:
                return false;
            case 9:
                return false;
            // Covers 0, 1, 6 and 8, and any value above 9 or below 0.
            default:
                return super.isEnabled();
        }
    }
}
