/*
 * Lazily produces either a log message or a small side effect, chosen by index. Most cases return
 * a fixed String. Case 2 returns a new WidgetRepository, and the side-effect cases return Unit.
 */
package ads.reward;

import androidx.appcompat.view.menu.OooO00o_2;

import io.belvinor.android.box.main.HomeActivity;

import java.util.Map;

import app.sentry.AppContextHolder;

import app.db.migration.WidgetRepository;

import app.home.EventMaps;

import privacy.AgreeClickListener;

import app.explore3.AppPrefs;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.Lazy;

public final class LogMessageSupplier implements Function0 {

    public final int index;

    public LogMessageSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unit is the result of every case whose purpose is its side effect.
        Unit unitValue = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                return OooO00o_2.OooOO0(System.currentTimeMillis(), "SplashActivity onAdShow ");
            case 1:
                return "Splash ad loading timeout.";
            case 2:
                // Each call builds a fresh repository from the application context; nothing is
                // cached here.
                return new WidgetRepository(AppContextHolder.INSTANCE.getContext());
            case 3:
                // Sets a static flag shared process-wide; repeated calls leave it true.
                AgreeClickListener.triggered = true;
                return unitValue;
            case 4:
                // Only reads the singleton, which can trigger its class initialization; the value
                // itself is discarded.
                AgreeClickListener listener = AgreeClickListener.INSTANCE;
                return unitValue;
            case 5:
                // Reading EventMaps can initialize EventMaps before the string is returned.
                Object events = EventMaps.INSTANCE;
                return "更新afid成功";
            case 6:
                Object events2 = EventMaps.INSTANCE;
                return "更新afid";
            case 7:
                Object events3 = EventMaps.INSTANCE;
                return "开始更新afid";
            case 8:
                return "Deep link found ";
            case 9:
                return "Deep link not found";
            case 10:
                return "DeepLink data came back null";
            case 11:
                return "This is a deferred deep link";
            case 12:
                return "This is a direct deep link";
            case 13:
                return "Launch sent successfully, got 200 response code from server";
            case 14:
                return "onAppOpenAttribution: This is fake call.";
            case 15:
                return "Conversion: First Launch";
            case 16:
                return "Conversion: Not First Launch";
            case 17:
                return "Conversion: This is an organic install.";
            case 18:
                return "当前状态不可更新";
            case 19:
                return "FLEXIBLE 更新开始";
            case 20:
                return "已下载，直接静默安装";
            case 21:
                return "更新被中断，继续更新，监听进度";
            case 22:
                return "当前版本已是最新";
            case 23:
                return "下载完成，直接静默安装";
            case 24:
                // The value read is discarded; the case only returns Unit.
                int value = HomeActivity.DEFAULT_FLAG;
                return unitValue;
            case 25:
                return "检查更新 buildGuideDialog";
            case 26:
                Lazy store = AppPrefs.prefs;
                // Persists false under this preference key each time case 26 runs.
                AppPrefs.putPref("key_show_home_fragment_tip", Boolean.FALSE);
                return unitValue;
            case 27:
                return "onPageSelected";
            case 28:
                return "AppLovinSdk is initialized";
            // Any index outside 0–28, including negatives, yields "refresh".
            default:
                return "refresh";
        }
    }
}
