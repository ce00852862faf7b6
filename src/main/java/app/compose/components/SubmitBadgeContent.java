/*
 * Composable content for a status badge. It picks an online or offline label from $labelEnabled
 * and draws it with SubmitKt.IconText. The hourglass icon is added only when $showIcon is set and
 * the user does not pass the logged-in VIP check. Tracing runs only while a trace is in progress.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import io.belvinor.android.box.R;
import io.belvinor.android.box.data.User;

import auth.HttpFacade;

import helper.ResourceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

import prefs.AppPrefs;

import app.user.UserSession;

public final class SubmitBadgeContent implements Function2 {
    public final boolean $labelEnabled;
    public final boolean $showIcon;

    public SubmitBadgeContent(boolean z, boolean z2) {
        this.$labelEnabled = z;
        this.$showIcon = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the flag word equal 2 when the call was not forced and nothing
        // changed. With a skipping composer, the whole body is then skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(773724021, intValue, -1, "io.belvinor.android.box.ui.compose.components.SubmitWidget.<anonymous>.<anonymous>.<anonymous> (Submit.kt:228)");
            }
            // The label is chosen before branching, so all three IconText calls show the same text
            // and differ only in the icon.
            int i = this.$labelEnabled ? R.string.status_online : R.string.status_offline;
            UserSession session = UserSession.Instance.getUserSession();
            Lazy store = AppPrefs.store;
            User user;
            // Logged-in VIP users get the badge without the icon.
            if ((Boolean) AppPrefs.get(Boolean.FALSE, "key_user_wechat_is_login")
                    && ResourceHelper.getLoginState() != null
                    && ((CharSequence) HttpFacade.getInstance().token).length() > 0
                    && (user = session.getUser()) != null && user.isVip()
                    && ((CharSequence) HttpFacade.getInstance().token).length() > 0
                    && ResourceHelper.getLoginState() != null) {
                // Each branch uses its own replaceable-group key, so when the condition flips
                // Compose replaces the old branch's content instead of reusing it.
                composer.startReplaceableGroup(230357714);
                // A null icon argument makes this an icon-free label. The third branch draws the
                // same for users who fail the check and have $showIcon off.
                SubmitKt.IconText(null, i, null, composer, 384, 1);
                composer.endReplaceableGroup();
            } else if (this.$showIcon) {
                composer.startReplaceableGroup(230360076);
                // Reached only when the VIP check fails, so a logged-in VIP never sees the
                // hourglass even if $showIcon is true.
                SubmitKt.IconText(null, i, R.drawable.mtrl_ic_hourglass_empty, composer, 384, 1);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(230363026);
                SubmitKt.IconText(null, i, null, composer, 384, 1);
                composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
