/*
 * Builds a log-message string lazily, so no text is formed until a caller invokes this Function0.
 * invoke picks a fixed prefix by mode and joins it with value through UiHelpersKt.concatWithInt.
 * Mode 3 returns the int itself and mode 6 returns only its decimal text. Mode 5 and any unlisted
 * mode share the playback-state prefix.
 */
package app.home;

import kotlin.jvm.functions.Function0;

import app.ui.helpers.UiHelpersKt;

import io.belvinor.android.box.view.DragVerticalView;

public final class AnalyticsEvent implements Function0 {
    public final int mode;
    public final int value;

    /**
     * Argument order is value then mode, the reverse of the field declaration order, so callers
     * must pass the int payload first.
     */
    public AnalyticsEvent(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int value = this.value;
        String s;
        switch (mode) {
            case 0:
                s = "当前版本:384 更新版本:";
                break;
            case 1:
                s = "updateViewX ";
                break;
            case 2:
                s = "updateViewWidth ";
                break;
            case 3:
                // Returns a boxed Integer rather than a String, so callers cannot assume every
                // result is text.
                return value;
            case 4:
                s = "onTransition=";
                break;
            case 5:
                return UiHelpersKt.concatWithInt(value, "playback state => ");
            case 6:
                // Plain decimal text with no prefix; for example, value 42 yields "42".
                return String.valueOf(value);
            case 7:
                s = "SystemInfoOSSettingHandler widgetDataId ";
                break;
            case 8:
                s = "launchSystemInfoLoop=";
                break;
            case 9:
                s = "JsHandlerRenleVelUnread ";
                break;
            case 10: {
                s = "setupDragListener nowY=";
                break;
            }
            case 11: {
                s = "setupDragListener movedY=";
                break;
            }
            case 12:
                s = "BaseWidgetProvider onAppWidgetOptionsChanged  ";
                break;
            case 13:
                s = "MainFragment: appWidgetId=";
                break;
            case 14:
                s = "BluetoothHeadsetUpdater 蓝牙装置电量改变level=";
                break;
            case 15:
                s = "当前音量：";
                break;
            case 16:
                s = "蓝牙装置电量改变level=";
                break;
            case 17:
                s = "BluetoothDeviceReceiver 蓝牙装置电量改变level=";
                break;
            case 18:
                s = "遍历";
                break;
            case 19:
                s = "getApplicationInfo ";
                break;
            case 20:
                s = "getPackageInfo ";
                break;
            case 21:
                s = "getInstalledPackages ";
                break;
            case 22:
                s = "getInstalledApplications ";
                break;
            // Any mode outside 0 to 22, negatives included, falls back to the same text as mode 5.
            default:
                return UiHelpersKt.concatWithInt(value, "playback state => ");
        }
        // Shared exit for every prefix case; the int is passed first and the prefix second, the
        // same order as mode 5.
        return UiHelpersKt.concatWithInt(value, s);
    }
}
