/*
 * Returns one fixed value per instance, chosen by an index set at construction, for use as lazily
 * evaluated log text. Most indices yield a constant message about widget rendering, service
 * commands, socket reconnection, volume or headset events. One index instead builds a list of
 * lifecycle handler objects.
 */
package app.nearby;

import io.belvinor.android.box.widget.domain.WidgetService;

import app.widget11.DeviceEventReceiver;
import app.widget11.ZenteNixHandler;
import app.widget11.HeadsetPopupReceiver;
import app.widget11.SettingsEventReceiver;
import app.widget11.BatteryWidgetReceiver;
import app.widget11.StandByClockWidget;
import app.widget11.SystemInfoWidgetProvider;

import app.widget.lifecycle.ServiceLifecycleHandler;

import kotlin.jvm.functions.Function0;

public final class WidgetLogSupplier implements Function0 {
    /**
     * Set once and never changed, so every invoke() on an instance takes the same branch.
     */
    public final int index;

    public WidgetLogSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 28 each have their own case. Any other index, including negatives and
        // values above 28, falls to the default headset popup message.
        switch (index) {
            case 0:
                return "DistanceWidgetRenderHelper render 2";
            case 1:
                return "MiuiTeldeMexMoneyServiceHelper updateUI checkUsagePermission";
            case 2:
                return "updateCommonLightSysInfoWidgetIfNeed";
            case 3:
                // The index 3 and index 4 branches read this static field before returning their
                // message; the string itself does not depend on it.
                int i = WidgetService.defaultFlags;
                return "ForegroundWidgetServiceNotificationAttacherImpl onTaskRemoved";
            case 4:
                int i2 = WidgetService.defaultFlags;
                return "onStartCommand ACTION_STOP_SERVICE";
            case 5:
                return "doOnStartCommand 刷新所有组件";
            case 6:
                // Unlike every other branch, this one returns a List rather than a String, so a
                // caller using index 6 receives 15 ServiceLifecycleHandler objects. They are newly
                // created on each call and kept in the order shown. DeviceEventReceiver appears
                // six times, with arguments 0, 4, 1, 2, 3 and 5, while SettingsEventReceiver and
                // BatteryWidgetReceiver appear twice each.
                return kotlin.collections.CollectionsKt.listOf(new ServiceLifecycleHandler[]{new DeviceEventReceiver(0), new SettingsEventReceiver(1), new SettingsEventReceiver(0), new SystemInfoWidgetProvider(), new DeviceEventReceiver(4), new ZenteNixHandler(), new DeviceEventReceiver(1), new DeviceEventReceiver(2), new HeadsetPopupReceiver(), new BatteryWidgetReceiver(0), new BatteryWidgetReceiver(2), new StandByClockWidget(), new ChargingReceiver(), new DeviceEventReceiver(3), new DeviceEventReceiver(5)});
            case 7:
                return "停止计时";
            case 8:
                return "连续重连次数达到10次，未登录，断开连接";
            case 9:
                return "连续重连次数达到10次，已登录，通过请求刷新token";
            case 10:
                return "断开Socket";
            case 11:
                return "启动DriftBottleHelper";
            case 12:
                return "刷新漂流瓶组件";
            case 13:
                return "开始连接Socket";
            case 14:
                return "连续重连次数达到10次，可能有异常";
            case 15:
                return "IntervalChecker";
            case 16:
                return "更新VIDEO 音量";
            case 17:
                return "更新GIF 音量";
            case 18:
                return "voiceOutsideIfNeed 0";
            case 19:
                return "voiceOutsideIfNeed 1";
            case 20:
                return "voiceOutsideIfNeed 2";
            case 21:
                return "voiceOutsideIfNeed 3";
            case 22:
                return "音量发生改变";
            case 23:
                return "BluetoothHeadsetUpdater updateGifView";
            case 24:
                return "BluetoothHeadsetUpdater inner";
            case 25:
                return "BluetoothHeadsetUpdater preload";
            case 26:
                return "耳机连接";
            case 27:
                return "耳机连接 enable=true";
            case 28:
                return "耳机连接 增强模式 开始扫描";
            default:
                return "耳机连接 显示弹窗";
        }
    }
}
