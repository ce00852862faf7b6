/*
 * Packs three unrelated callbacks into one Function1, chosen by classId, which each constructor
 * fixes. Id 0 applies a health-code scan type picked by the user; id 1 binds a 2x2 system info
 * widget's RemoteViews; any other id runs the 4x2 widget's agreement click action. The generic
 * target, data and callback fields hold different types per id, and invoke casts them back, so
 * each id works only with the fields set by its own constructor.
 */
package app.rallanex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.widget.RemoteViews;

import io.belvinor.android.box.data.HealthCodeResult;
import io.belvinor.android.box.widget.systeminfo.CommonSystemInfo2x2Widget;
import io.belvinor.android.box.widget.systeminfo.OSSystemInfo4x2Widget;

import json.JsonUtils;

import app.widget9.WidgetManager;

import app.explore3.AppPrefs;

import app.widget.data.SystemInfoWidgetDbData;
import app.widget.data.SystemInfoOSWidgetDbData;

public final class WidgetUpdateAction implements Function1 {
    public final int classId;
    public final int widgetId;
    public final Object target;
    public final Object data;
    public final Object callback;

    /**
     * Id 0 constructor: the int is checked against 32 in invoke, and both functions are called
     * back there.
     */
    public WidgetUpdateAction(int i, Function1 callback1, HealthCodeResult healthCodeResult, Function1 callback12) {
        this.classId = 0;
        this.widgetId = i;
        this.target = callback1;
        this.data = healthCodeResult;
        this.callback = callback12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Function1 callback1 = (Function1) this.target;
                int i = this.widgetId;
                HealthCodeResult healthCodeResult = (HealthCodeResult) this.data;
                Function1 callback12 = (Function1) this.callback;
                Integer integer = (Integer) obj;
                int intValue = integer.intValue();
                // When the constructor's int is 32 the Beijing platform is forced and the picked
                // type is ignored for the scan option, though it still sets the use type below.
                if (i == 32) {
                    RallaNexManager.setScanOption(ShortcutPlatform.BEIJING_JIANKANGBAO);
                } else {
                    RallaNexManager.setScanOption(RallaNexManager.scanOptionFromType(intValue));
                }
                // Runs after setScanOption, so callback1 receives the target of the option just
                // stored.
                callback1.invoke(RallaNexManager.getScanOption().getScanTarget());
                WidgetManager widgetManager = WidgetManager.INSTANCE;
                widgetManager.requestWidgetUpdate("shortcut", null);
                widgetManager.requestWidgetUpdate("nucleic-acid", null);
                widgetManager.requestWidgetUpdate("nucleic-acid-2", null);
                // The result is updated, published to AppState and saved as JSON, in that order,
                // before the caller's second callback runs.
                healthCodeResult.setUseType(healthCodeResult.healthCodeUseType(intValue));
                AppState.healthCode = healthCodeResult;
                AppPrefs prefsStore = AppPrefs.INSTANCE;
                AppPrefs.putPref("key_shortcut_health_code_json", JsonUtils.toJson(healthCodeResult));
                // Type 1 also turns the second shortcut scheme preference off; other types leave
                // it unchanged.
                if (intValue == 1) {
                    AppPrefs.putPref("key_shortcut_scheme_2", Boolean.FALSE);
                }
                callback12.invoke(integer);
                return Unit.INSTANCE;
            case 1:
                CommonSystemInfo2x2Widget.bindRemoteViews((SystemInfoWidgetDbData) this.target, (CommonSystemInfo2x2Widget) this.callback, this.widgetId, (Bundle) this.data, (RemoteViews) obj);
                return Unit.INSTANCE;
            // Covers id 2 and any other value.
            default:
                OSSystemInfo4x2Widget.agreementClickAction((OSSystemInfo4x2Widget) this.target, this.widgetId, (SystemInfoOSWidgetDbData) this.callback, (Bundle) this.data, (RemoteViews) obj);
                return Unit.INSTANCE;
        }
    }

    public WidgetUpdateAction(OSSystemInfo4x2Widget widget, int i, SystemInfoOSWidgetDbData dbData, Bundle bundle) {
        this.classId = 2;
        this.target = widget;
        this.widgetId = i;
        this.callback = dbData;
        this.data = bundle;
    }

    public WidgetUpdateAction(SystemInfoWidgetDbData dbData, CommonSystemInfo2x2Widget widget, int i, Bundle bundle) {
        this.classId = 1;
        this.target = dbData;
        this.callback = widget;
        this.widgetId = i;
        this.data = bundle;
    }
}
