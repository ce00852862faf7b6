/*
 * The save handler for the weather widget settings page, built in one of two modes that differ
 * only in the order of the constructor arguments. Mode 0 only asks the activity to check the
 * location permission and hands it a mode 1 copy to continue with. Mode 1 does the save. If the
 * showForecast state is true, it fills in default data when none is set, then chooses a path. It
 * updates by widget data id when that id is non-negative. Otherwise it replaces the data of the
 * widget when the widget id is not -1. Otherwise it opens the add-widget dialog.
 */
package app.ui.weather;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.bluetooth.ui2.ComposeCallback;
import app.explore3.ActivityLauncher;
import common.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.toast.ToastUtils;
import app.widget9.WidgetManager;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.weather.WeatherActivity;
import io.belvinor.android.box.widget.weather.BaseWeatherWidget;

public final class WeatherSaveAction implements Function0 {

    /**
     * This is 0 when the first constructor is used and 1 when the second is used.
     */
    public final int kind;
    public final Context context;
    public final WeatherActivity activity;
    public final WeatherSettingViewModel viewState;

    public WeatherSaveAction(WeatherActivity activity, WeatherSettingViewModel viewState, Context context) {
        this.kind = 0;
        this.activity = activity;
        this.viewState = viewState;
        this.context = context;
    }

    public WeatherSaveAction(WeatherSettingViewModel viewState, WeatherActivity activity, Context context) {
        this.kind = 1;
        this.viewState = viewState;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0: {
                WeatherActivity activity = this.activity;
                // The new action uses the second constructor, so it runs the mode 1 save path as
                // the follow-up to the permission check.
                WeatherActivity.checkLocationPermission(
                        activity,
                        new WeatherSaveAction(this.viewState, activity, this.context));
                return Unit.INSTANCE;
            }

            default: {
                WeatherActivity activity = this.activity;
                WeatherSettingViewModel viewState = this.viewState;
                // Both locals refer to the same showForecast state: one is read as State and the
                // other is written as MutableState.
                State mutableState = viewState.showForecast;
                MutableState state = viewState.showForecast;
                // When the flag is false, nothing is saved. Setting it to false at the start of a
                // save makes a repeated call return early until something sets it back to true.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    if (activity.getWidgetData() == null) {
                        // With no widget data and both ids at -1, the page has nothing to save, so
                        // a toast is shown and no state changes. If either id is set, the default
                        // data is used instead.
                        if (activity.getWidgetId() == -1 && activity.getWidgetDataId() == -1) {
                            ToastUtils.show("页面状态有误，请关闭页面重新打开");
                            return Unit.INSTANCE;
                        }
                        ExploreItemData data;
                        // The default weather explore data from BaseWeatherWidget is used for a
                        // widget that has an id but no data yet.
                        data = BaseWeatherWidget.defaultWeatherExplore;
                        activity.setWidgetData(data);
                    }
                    state.setValue(Boolean.FALSE);
                    int widgetDataId2 = activity.getWidgetDataId();
                    // Example: a data id of 3 updates that entry, refreshes the weather widgets,
                    // sends an update broadcast, sets the flag back to true, shows a toast and
                    // closes the page.
                    if (widgetDataId2 >= 0) {
                        viewState.updateWidget(widgetDataId2);
                        WidgetManager manager = WidgetManager.INSTANCE;
                        WidgetManager.INSTANCE.refreshWeatherWidgets();
                        WidgetManager.sendUpdateBroadcast(activity);
                        state.setValue(Boolean.TRUE);
                        ToastUtils.show("修改成功");
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                    // The widget id is reused in the same local. When it is not -1, the existing
                    // widget's data is replaced with the page's data.
                    if ((widgetDataId2 = activity.getWidgetId()) != -1) {
                        ExploreItemData dest = activity.getWidgetData();
                        if (dest != null) {
                            viewState.replaceWidget(widgetDataId2, dest);
                            // A toast built from a string resource is shown before the widgets are
                            // refreshed and the page is closed.
                            ToastUtils.show(activity.getString(2131888176));
                            WidgetManager manager = WidgetManager.INSTANCE;
                            WidgetManager.INSTANCE.refreshWeatherWidgets();
                            WidgetManager.sendUpdateBroadcast(activity);
                            activity.finish();
                        } else {
                            // With null data nothing is replaced, and the flag stays false.
                            return Unit.INSTANCE;
                        }
                    } else {
                        // When neither id is set, a new widget is offered through the add dialog.
                        ExploreItemData dest = activity.getWidgetData();
                        if (dest != null) {
                            // The add dialog: the row is inserted through ComposeCallback 23, the page
                            // closes once added (24); a failed or cancelled add enables saving again
                            // (WeatherSettingCallback 4, 5).
                            Navigator.showAddWidgetDialog(
                                    this.context,
                                    dest,
                                    (Function0) new ComposeCallback(23, viewState, dest),
                                    null,
                                    false,
                                    false,
                                    (Function0) new ComposeCallback(24, viewState, activity),
                                    new WeatherSettingCallback(viewState, 4),
                                    new WeatherSettingCallback(viewState, 5));
                        } else {
                            // With null data no dialog opens, and the flag stays false.
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
