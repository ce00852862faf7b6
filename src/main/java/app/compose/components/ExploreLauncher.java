/*
 * A deferred click action: it holds a context, a WidgetTrackable, a result callback, two flags and
 * one ExploreItemData, and invoke passes them all to SubmitKt.onAddClick, then returns Unit.
 */
package app.compose.components;

import android.content.Context;

import io.belvinor.android.box.data.ExploreItemData;

import analytics.events.WidgetTrackable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ExploreLauncher implements Function0 {
    public final Context context;
    public final Function0 onResult;
    public final boolean fromCache;
    public final boolean force;
    public final WidgetTrackable navigator;
    public final ExploreItemData item;

    /**
     * Argument order differs from field order: the fourth parameter fills fromCache, the fifth
     * fills item and the sixth fills force.
     */
    public ExploreLauncher(Context context, WidgetTrackable widgetTrackable, Function0 function0, boolean z, ExploreItemData exploreItemData, boolean z2) {
        this.context = context;
        this.navigator = widgetTrackable;
        this.onResult = function0;
        this.fromCache = z;
        this.item = exploreItemData;
        this.force = z2;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        SubmitKt.onAddClick(this.context, this.navigator, this.onResult, this.fromCache, this.item, this.force);
        return Unit.INSTANCE;
    }
}
