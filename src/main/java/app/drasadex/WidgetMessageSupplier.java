/*
 * Bundles many small no-argument callbacks into one class: the int fixed at construction picks the
 * branch, and each invoke either builds a fixed or computed log text or returns an object from a
 * widget factory or constructor. Nothing is cached, so every call repeats its branch's work.
 */
package app.drasadex;

import app.explore3.AppPrefs;
import app.sentry.AppContextHolder;
import app.widget9.WidgetManager;
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider;
import io.belvinor.android.box.widget.car.CommonCarInfoWidget;
import io.belvinor.android.box.widget.dailymood.DailyMood2x2Widget;
import io.belvinor.android.box.widget.dailymood.DailyMood4x2Widget;
import io.belvinor.android.box.widget.distance.CommonDistance2x2Widget;
import io.belvinor.android.box.widget.distance.CommonDistance4x2Widget;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dispatch3.MusicHolder;

// Supplies log messages and helper objects; kind selects which one.
public final class WidgetMessageSupplier implements Function0 {
    public final int kind;

    public WidgetMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 27 have their own branch; any other value, including negatives, falls to the
        // default text.
        switch (this.kind) {
            case 0:
                return CommonCarInfoWidget.requestLogMessage();
            case 1:
                return "filter1======";
            case 2:
                return "filter1 ======";
            case 3:
                return "filter2 ***********************";
            case 4:
                // The read forces BaseCommonWidgetProvider's static initialisation; the value
                // itself is unused.
                int i = BaseCommonWidgetProvider.meritCount;
                return "BaseWidgetProvider onRestored";
            case 5:
                // Like case 4, this reads meritCount only to trigger class initialisation and then
                // returns a fixed text.
                int i2 = BaseCommonWidgetProvider.meritCount;
                return "templeAction = io.belvinor.android.box.widget.audioTempleBlock.SINGLE_DOWN";
            case 6:
                int i3 = BaseCommonWidgetProvider.meritCount;
                return "BaseWidgetProvider onIdRemap ";
            case 7:
                // Reading INSTANCE, a non-constant static field, forces WidgetManager's class
                // initialisation; the branch then returns Unit.INSTANCE.
                WidgetManager widgetManager = WidgetManager.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                // Like case 7, this reads INSTANCE to force WidgetManager's initialisation before
                // returning.
                WidgetManager widgetManager2 = WidgetManager.INSTANCE;
                return "";
            case 9:
                // The Throwable is created here only to capture the current call stack, which is
                // turned into a string and passed with the prefix to that helper. Its result is
                // returned.
                return androidx.appcompat.view.menu.OooO00o_2.OooOOOO("startWidgetService ",
                        ExceptionsKt.stackTraceToString(new Throwable()));
            case 10:
                // Cases 10 to 13 return fixed Chinese-language log texts about starting a service
                // and about not starting it too often.
                return "开启服务";
            case 11:
                return "防止频繁开启服务";
            case 12:
                return "开启Miui服务";
            case 13:
                return "防止频繁开启miui服务";
            case 14:
                // Cases 14 and 15 return whatever the two mood widgets' static factories produce
                // on each call.
                return DailyMood2x2Widget.createDistanceRequester();
            case 15:
                return DailyMood4x2Widget.createDistanceRequester();
            case 16:
                // Cases 16 to 18 return fixed Chinese-language texts; case 17's text names a
                // 30-second minimum time between requests.
                return "开始请求";
            case 17:
                return "最小请求时间30秒";
            case 18:
                return "心情日记数据更新完成";
            case 19:
                // Each call creates a new MusicHolder.
                return new MusicHolder();
            case 20:
                // The second value is negated, so a notification flag of true and a service that
                // has not started yet give "... startWidgetService true true".
                return "ForegroundWidgetServiceNotificationAttacherImpl startWidgetService " + AppPrefs.shouldShowForegroundNotification() + " " + !AppContextHolder.INSTANCE.getServiceStarted();
            case 21:
                // Cases 21 to 24 call the two distance widgets' static factories, a render helper
                // and then a requester for each size, once per invoke.
                return CommonDistance2x2Widget.createDistanceWidgetRenderHelper();
            case 22:
                return CommonDistance2x2Widget.createDistanceRequester();
            case 23:
                return CommonDistance4x2Widget.createDistanceWidgetRenderHelper();
            case 24:
                return CommonDistance4x2Widget.createDistanceRequester();
            case 25:
                // Cases 25 to 28 and the default return fixed texts marking the start or end of
                // location and distance steps.
                return "wtf->clearLocation end";
            case 26:
                return "wtf->updateLocation";
            case 27:
                return "wtf->updateLocation end";
            case 28:
                return "wtf->getDistance";
            default:
                return "wtf->getDistance end";
        }
    }
}
