/*
 * Packs a target, three untyped arguments and a timestamp into a Runnable, then casts them in run
 * according to the action code. Code 0 records the current screen, code 1 sets a property through
 * an EventLogger, and any other code logs a screen_view event through a ScreenManager. The creator
 * must pass objects of the types the chosen branch casts to, or run fails with ClassCastException.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzpf;

public final class SwitchTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final long timestamp;

    public SwitchTask(Object target, Object arg1, Object arg2, Object arg3, long timestamp, int i) {
        this.action = i;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                zzpf.zzc();
                // With the flag on, the screen state is kept in the context holder's appInstanceId
                // and appScreenInfo. With it off, only ScreenManager.currentName is updated, under
                // the manager's lock.
                if (((PurchaseReceiver) this.target).contextHolder.getConfig().isEnabled(null, MeasurementFlags.packageSideScreen)) {
                    String str = (String) this.arg1;
                    // A null arg1 clears the stored screen info, but only when no id is stored yet
                    // or the stored id equals arg2, so it cannot wipe another id's screen. For
                    // example, a stored "a" with arg2 "b" leaves everything unchanged.
                    if (str == null) {
                        ContextHolder contextHolder = ((PurchaseReceiver) this.target).contextHolder;
                        String str2 = (String) this.arg2;
                        contextHolder.scheduler().assertWorkerThread();
                        String str3 = contextHolder.appInstanceId;
                        if (str3 == null || str3.equals(str2)) {
                            contextHolder.appInstanceId = str2;
                            contextHolder.appScreenInfo = null;
                        }
                    } else {
                        ScreenInfo screenInfo = new ScreenInfo((String) this.arg3, str, this.timestamp);
                        ContextHolder contextHolder2 = ((PurchaseReceiver) this.target).contextHolder;
                        String str4 = (String) this.arg2;
                        contextHolder2.scheduler().assertWorkerThread();
                        String str5 = contextHolder2.appInstanceId;
                        if (str5 != null) {
                            str5.equals(str4);
                        }
                        // With a non-null arg1, the id and screen are overwritten whatever was
                        // stored before.
                        contextHolder2.appInstanceId = str4;
                        contextHolder2.appScreenInfo = screenInfo;
                    }
                } else if (((String) this.arg1) == null) {
                    ScreenManager screenManager = ((PurchaseReceiver) this.target).contextHolder.components.screenManager;
                    MeasurementContext.requireActive(screenManager);
                    String str6 = (String) this.arg2;
                    screenManager.assertWorkerThread();
                    synchronized (screenManager) {
                        String str7 = screenManager.currentName;
                        // Same guard as the flag-on path: a null arg1 only sets the name if none
                        // is held or the held name already matches.
                        if (str7 == null || str7.equals(str6)) {
                            screenManager.currentName = str6;
                        }
                    }
                } else {
                    ScreenManager screenManager2 = ((PurchaseReceiver) this.target).contextHolder.components.screenManager;
                    MeasurementContext.requireActive(screenManager2);
                    String str8 = (String) this.arg2;
                    screenManager2.assertWorkerThread();
                    synchronized (screenManager2) {
                        String str9 = screenManager2.currentName;
                        if (str9 != null) {
                            str9.equals(str8);
                        }
                        screenManager2.currentName = str8;
                    }
                }
                return;
            case 1:
                ((EventLogger) this.target).setProperty(this.timestamp, this.arg3, (String) this.arg1, (String) this.arg2);
                return;
            default:
                ScreenManager screens = (ScreenManager) this.target;
                Bundle bundle = (Bundle) this.arg1;
                ScreenInfo screenInfo2 = (ScreenInfo) this.arg2;
                ScreenInfo screenInfo3 = (ScreenInfo) this.arg3;
                long j = this.timestamp;
                // screen_name and screen_class are removed before the event is created, so the
                // event's parameters do not carry them; the screen data reaches logScreenView
                // through the two ScreenInfo arguments instead. This changes the caller's bundle.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                EventHelper helper = ((MeasurementContext) screens.context).eventHelper;
                MeasurementContext.requirePresent(helper);
                screens.logScreenView(screenInfo2, screenInfo3, j, true, helper.createEvent("screen_view", bundle, null, false));
                return;
        }
    }
}
