package app.callback2;

import analytics.AnalyticsComponent;

import android.app.Application;

import java.util.List;

import app.sentry.AppContextHolder;

import kotlin.collections.CollectionsKt;

import watching.AppWatcher;

public final class AppSettings extends AnalyticsComponent {
    public static final AppSettings instance;
    public static boolean enabled;
    public static AppWatcher serviceStatus;
    public static final Application appContext;
    public static AppPage currentApp;
    public static AppPage lastApp;
    public static final AppCallbackAdapter defaultState;

    public static final List targetApps;

    public static CallbackDispatcher sessionInfo;
    public static boolean isRunning;
    public static boolean isProductDetailPage;

    static {
        // Static fields initialize in textual order, so appContext is set after instance.
        instance = new AppSettings(6);

        appContext = AppContextHolder.INSTANCE.getContext();

        // Starts as Unknown until a page is detected; lastApp stays null until assigned.
        currentApp = AppPage.Unknown;

        defaultState = new AppCallbackAdapter(0);

        // Seven of the supported pages, all also listed in SupportedApps.allApps.
        targetApps = CollectionsKt.listOf(new AppPage[]{
                AppPage.Elem,
                AppPage.Elem2,
                AppPage.Meituan,
                AppPage.Meituan2,
                AppPage.MeituanWaimai,
                AppPage.MeituanWaimai2,
                AppPage.Didi,
        });
    }

    public AppSettings(int value) {
        super(value);
    }
}
