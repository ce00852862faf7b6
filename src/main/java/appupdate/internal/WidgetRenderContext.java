package appupdate.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.billing.Logger2;
import app.update.play.ThirdServiceOwner;

/**
 * The in-app update service client (Play Core's AppUpdateService) that AppUpdateManager, UpdateTask
 * and the callbacks share: it binds the Play Store's update service through serviceOwner and builds
 * the bundles the service's requests carry. Without the Play Store there is no serviceOwner, and
 * AppUpdateManager then fails its tasks with -9.
 */
public final class WidgetRenderContext {
    public static final Logger2 LOGGER = new Logger2("AppUpdateService", 5, (byte) 0);

    /** The Play Store's update service. */
    public static final Intent BIND_INTENT =
            new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");

    /** The library version the service is told (app-update 2.1.0). */
    public static final int PLAY_CORE_VERSION = 11004;

    public final ThirdServiceOwner serviceOwner;
    public final String packageName;
    public final Context context;
    public final UpdateListenerRegistry listenerRegistry;

    public WidgetRenderContext(Context context, UpdateListenerRegistry listenerRegistry) {
        this.packageName = context.getPackageName();
        this.context = context;
        this.listenerRegistry = listenerRegistry;
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.serviceOwner = isPlayStoreInstalled(context) ? new ThirdServiceOwner(appContext, LOGGER, BIND_INTENT) : null;
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The version keys every request carries; a complete-update request carries only these. */
    public static Bundle buildCompleteBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", PLAY_CORE_VERSION);
        bundle.putInt("playcore.version.code", PLAY_CORE_VERSION);
        return bundle;
    }

    /**
     * An update-info request: the version keys, the package asked about and this app's version
     * code (left out when it can't be read).
     */
    public static Bundle buildRequestBundle(WidgetRenderContext client, String packageName) {
        Bundle bundle = new Bundle();
        bundle.putAll(buildCompleteBundle());
        bundle.putString("package.name", packageName);
        try {
            bundle.putInt("app.version.code",
                    client.context.getPackageManager().getPackageInfo(client.context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.info("The current version of the app could not be retrieved");
        }
        return bundle;
    }
}
