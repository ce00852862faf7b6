/*
 * Builds a log message from one boolean. The index chooses which message is produced, and invoke
 * always returns a String. Cases 0 and 13 combine the flag with global or activity state, and case
 * 4 logs the flag negated.
 */
package ads.reward;

import androidx.core.text.OooO00o_2;

import io.belvinor.android.box.arch.AppLifecycle;
import io.belvinor.android.box.ui.Common22WidgetActivity;
import io.belvinor.android.box.ui.Common42WidgetActivity;
import io.belvinor.android.box.ui.distance.DistanceSettingActivity;
import io.belvinor.android.box.widget.hitokoto.BaseHitokotoWidget;
import io.belvinor.android.box.widget.music.Common2x2FilmMusicWidget;

import kotlin.jvm.functions.Function0;

import dimens.DimenUtils;

import app.debug.GlobalStateFlags;

public final class BoolLogSupplier implements Function0 {

    /**
     * Both fields are fixed at construction, so every invoke on one instance yields the same kind
     * of message.
     */
    public final boolean flag;
    public final int index;

    public BoolLogSupplier(boolean flag, int index) {
        this.index = index;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String message;
        boolean z2 = this.flag;
        boolean z3 = false;
        switch (this.index) {
            case 0:
                // Example: with flag false, pendingRefreshFlag true and splashBlocked false, z3
                // becomes true and the result is "need load splash true false". If splashBlocked
                // is true, z3 stays false whatever the flags are.
                if ((z2 || GlobalStateFlags.pendingRefreshFlag) && !DimenUtils.splashBlocked) {
                    z3 = true;
                }
                return "need load splash " + z3 + " " + DimenUtils.splashBlocked;
            case 1:
                return OooO00o_2.OooO0oO("音乐分享-> ", z2);
            case 2:
                message = OooO00o_2.OooO0oO("Service connect result: ", z2);
                break;
            case 3:
                message = OooO00o_2.OooO0oO("ChargingAnimationReceiver isStandbyEnable=", z2);
                break;
            case 4:
                // Logs the negation, so a true flag prints "false".
                return OooO00o_2.OooO0oO("ChargingAnimationReceiver hasAlertPer.not()=", !z2);
            case 5:
                message = "NotificationUtil checkNeedVip---->canUseVipFeature=" + z2 + " ";
                break;
            case 6:
                message = OooO00o_2.OooO0oO("wtf->toggleAnimation ", z2);
                break;
            case 7:
                return OooO00o_2.OooO0oO("setDisablePanBack ", z2);
            case 8:
                return OooO00o_2.OooO0oO("setDisablePanBack ", z2);
            case 9:
                return OooO00o_2.OooO0oO("wtf->withContext ", z2);
            case 10:
                return OooO00o_2.OooO0oO("CONNECTIVITY_ACTION SystemInfoWidgetHelper ", z2);
            case 11:
                return OooO00o_2.OooO0oO("CONNECTIVITY_ACTION ", z2);
            case 12:
                return OooO00o_2.OooO0oO("loadRoundedBitmap ", z2);
            case 13:
                // z3 is true only when the flag is true and the current activity is neither widget
                // activity; a null current activity fails both instanceof tests, so it counts as
                // neither.
                if (!(AppLifecycle.INSTANCE.getCurrentOrNullActivity() instanceof Common22WidgetActivity)
                        && !(AppLifecycle.INSTANCE.getCurrentOrNullActivity() instanceof Common42WidgetActivity) && z2) {
                    z3 = true;
                }
                return OooO00o_2.OooO0oO("toast_widget_add_success ", z3);
            case 14:
                message = OooO00o_2.OooO0oO("loadRoundedBitmap ", z2);
                break;
            // Catches every index outside 0–14, negatives included.
            default:
                return OooO00o_2.OooO0oO("hasAllLocationPermission=", z2);
        }
        // Cases that break instead of returning end here with the same result as a direct return.
        return message;
    }
}
