/*
 * Binds an AnalyticsComponent to a FragmentActivity and adds no behavior of its own.
 */
package app.home;

import app.util3.AnalyticsComponent;

import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityAdapter extends AnalyticsComponent {
    public FragmentActivityAdapter(FragmentActivity activity) {
        super(activity);
    }
}
