/*
 * Runnable that starts a service from its Context and Intent; myId 0 asks for a foreground start,
 * any other id a plain start.
 */
package app.widget9;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;

public final class ServiceStarter implements Runnable {


    public final int myId;

    public final Context context;

    public final Intent intent;

    public ServiceStarter(Context context, Intent intent2, int i) {
        this.myId = i;
        this.context = context;
        this.intent = intent2;
    }

    @Override
    public final void run() {
        switch (myId) {
            case 0:
                Context context = this.context;
                Intent intent = this.intent;
                try {
                    // ContextCompat uses startForegroundService on API 26 and above and
                    // startService below it.
                    ContextCompat.startForegroundService(context, intent);
                    break;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    break;
                }
            // Every id other than 0 takes this plain startService path.
            default:
                Context context2 = this.context;
                Intent intent2 = this.intent;
                try {
                    context2.startService(intent2);
                    break;
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);

                }

        }
    }
}
