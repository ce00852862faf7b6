/*
 * Wraps an add-item click as a no-argument callback. When invoked, it builds an
 * ExploreItemCondition from the same captured values and passes it to $addAction. Only if that
 * returns true does it hand those values on to SubmitKt.onAddClick.
 */
package app.compose.components;

import android.content.Context;

import io.belvinor.android.box.data.ExploreItemData;

import analytics.events.WidgetTrackable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExploreItemClickAction implements Function0 {
    public final Function1 $addAction;
    public final Context $context;
    public final Function0 $dismiss;
    public final boolean $forced;
    public final ExploreItemData $item;
    public final WidgetTrackable $navigator;
    public final boolean $welcomeSheetClosed;

    public ExploreItemClickAction(Function1 function1, Context context, WidgetTrackable widgetTrackable, Function0 function0, boolean z, ExploreItemData exploreItemData, boolean z2) {
        this.$addAction = function1;
        this.$context = context;
        this.$navigator = widgetTrackable;
        this.$dismiss = function0;
        this.$forced = z;
        this.$item = exploreItemData;
        this.$welcomeSheetClosed = z2;
    }

    @Override
    public final Object invoke() {
        // The predicate's result is cast to Boolean and unboxed, so $addAction must return a
        // non-null Boolean. A false result makes the click do nothing except return Unit.
        if (((Boolean) this.$addAction.invoke(new ExploreItemCondition(this.$context, this.$navigator, this.$dismiss, this.$forced, this.$item, this.$welcomeSheetClosed))).booleanValue()) {
            SubmitKt.onAddClick(this.$context, this.$navigator, this.$dismiss, this.$forced, this.$item, this.$welcomeSheetClosed);
        }
        return Unit.INSTANCE;
    }
}
