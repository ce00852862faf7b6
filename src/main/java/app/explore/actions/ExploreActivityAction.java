/*
 * Function0 that, for kind 0, runs activity start-up work: it initialises AppBootstrap with the
 * held context, launches DelayedDialogTask on the activity's lifecycle scope, and hides the task
 * from recents when the setting is on. Any other kind does nothing, and every kind returns Unit.
 */
package app.explore.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.rallanex.AppSettings;
import app.explore3.AppUtilsKt;
import kotlin.jvm.functions.Function0;
import app.sentry.AppBootstrap;
import app.sentry.AppContextHolder;
import app.util3.AnalyticsComponent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;

public final class ExploreActivityAction implements Function0 {
    public final int kind;
    public final AnalyticsComponent component;

    public ExploreActivityAction(AnalyticsComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // start-up work: init, delayed task on the activity scope, recents flag
                AppBootstrap.init(AppContextHolder.instance.getContext());
                AnalyticsComponent analyticsComponent = this.component;
                // The component's activity must be a FragmentActivity, or this cast throws
                // ClassCastException before anything is launched.
                FragmentActivity activity = (FragmentActivity) analyticsComponent.activity;
                // lifecycleScope ties the coroutine to the activity, so it is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedDialogTask(analyticsComponent));
                if (((Boolean) AppSettings.INSTANCE.getAppHideBackground().get()).booleanValue()) {
                    // Only ever sets the flag to true; a false setting leaves the current recents
                    // state as it is.
                    AppUtilsKt.setExcludeFromRecents(activity, true);
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
