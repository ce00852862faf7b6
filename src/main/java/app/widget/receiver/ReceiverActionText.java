/*
 * Builds a tagged text for a received Intent. A receiver-name prefix chosen by kind and the
 * intent's action are passed to OooO00o_2.OooOOOO, and its result is returned. Kind 0 uses the
 * WidgetUpdateReceiver prefix; every other kind uses the ChargingAnimationReceiver prefix.
 */
package app.widget.receiver;

import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.view.menu.OooO00o_2;

import io.belvinor.android.box.widget.domain.update.common.WidgetUpdateReceiver;

import kotlin.jvm.functions.Function0;

public final class ReceiverActionText implements Function0 {
    public final int kind;
    public final Intent intent;

    public ReceiverActionText(int i, Intent intent2) {
        this.kind = i;
        this.intent = intent2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Intent intent = this.intent;
        String action;
        String str;
        switch (i) {
            case 0:
                IntentFilter filter = WidgetUpdateReceiver.intentFilter;
                // getAction returns null for an intent without an action, and that null is passed
                // on as it is.
                action = intent.getAction();
                str = "WidgetUpdateReceiver ";
                break;
            default:
                action = intent.getAction();
                str = "ChargingAnimationReceiver ";
                break;
        }
        return OooO00o_2.OooOOOO(str, action);
    }
}
