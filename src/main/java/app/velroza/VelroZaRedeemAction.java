/*
 * Two no-argument actions for redeeming material from VelroZaPreviewActivity; the constructor used
 * decides which one runs. The login-check action (actionId 1) records the click and requires a
 * logged-in user with a non-empty token, sending the user to login otherwise. It then asks
 * DialogHelper to show the add-widget flow and passes a new redeem action as the next step. The
 * redeem action (actionId 0) reports an event, opens FragHubActivity on VelroZaWidgetFragment with
 * the material key and fixed small audio-photo widget settings, and closes the preview.
 */
package app.velroza;

import resources.ResourceHelper;

import json.JsonUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.data.MaterialData;
import io.belvinor.android.box.data.User;
import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity;

import app.ui.helpers2.DialogHelper;
import app.ui.helpers2.WidgetAddSubmitAdKt;

import app.language.ui.UiHelpers;

import app.actions.lambda.ProviderLambda;

import app.widget.edit.VelroZaWidgetFragment;

import app.user.UserSession;

import app.explore3.AppPrefs;
import app.explore3.ActivityLauncher;

import auth.HttpFacade;

import kotlin.Unit;
import androidx.core.os.BundleKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;

import display.DimenUtils;

public final class VelroZaRedeemAction implements Function0 {
    /**
     * Fixed by the constructor: 0 for the redeem step, 1 for the login check; invoke sends any
     * value other than 0 to the login check.
     */
    public final int actionId;
    public final Context context;
    public final MaterialData data;
    public final VelroZaPreviewActivity activity;

    /**
     * Builds the redeem step (actionId 0).
     */
    public VelroZaRedeemAction(Context context, MaterialData data, VelroZaPreviewActivity activity) {
        this.actionId = 0;
        this.context = context;
        this.data = data;
        this.activity = activity;
    }

    /**
     * Builds the login-check step (actionId 1).
     */
    public VelroZaRedeemAction(VelroZaPreviewActivity activity, Context context, MaterialData data) {
        this.actionId = 1;
        this.activity = activity;
        this.context = context;
        this.data = data;
    }

    @Override // o0o0O.OooOOO0_2
    public final Object invoke() {
        int i = this.actionId;
        Unit unitValue = Unit.INSTANCE;
        MaterialData materialData = this.data;
        Context context = this.context;
        VelroZaPreviewActivity activity = this.activity;
        switch (i) {
            case 0:
                ResourceHelper.report(null, new ProviderLambda(4));
                // A null material gives a null redeem_key in the extras rather than an error.
                String key = materialData != null ? materialData.getKey() : null;
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair("redeem_key", key);
                pairArr[1] = new Pair("widget_family", "small");
                pairArr[2] = new Pair("widget_type", "audio-photo");
                Bundle extras = BundleKt.bundleOf(pairArr);
                Intent intent = new Intent(context, FragHubActivity.class);
                Pair[] pairArr2 = new Pair[1];
                pairArr2[0] = new Pair("fragment_hub", VelroZaWidgetFragment.class);
                Bundle hubArgs = BundleKt.bundleOf(pairArr2);
                // The fragment class and the widget extras go into one bundle, so the hub opens
                // VelroZaWidgetFragment with redeem_key, widget_family and widget_type already
                // set.
                hubArgs.putAll(extras);
                UiHelpers.startWithExtras(intent, hubArgs, intent, context, intent);
                // The preview closes right after the hub is launched.
                activity.finish();
                return unitValue;
            default:
                DimenUtils.trackClick("use_content_click", activity, new VelroZaAction(activity, 0));
                UserSession userSession = UserSession.instance;
                userSession.refresh();
                Lazy settingsStore = AppPrefs.prefs;
                // The login flag defaults to false when it is absent, so a device with no stored
                // flag goes straight to login.
                if (!((Boolean) AppPrefs.get(Boolean.FALSE, "key_user_wechat_is_login")).booleanValue()) {
                    ActivityLauncher.startLogin(context, null);
                    return unitValue;
                }
                User user = ResourceHelper.currentUser;
                if (user == null) {
                    // falls back to the user stored as JSON in the preferences
                    Object result;
                    try {
                        String json = (String) AppPrefs.get("", "key_user_data");
                        result = (User) JsonUtils.getInstance().fromJson(User.class, json);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    // A parse failure is turned into a Result failure and then into null, which
                    // the check below treats as logged out.
                    user = (User) (result instanceof Result.Failure ? null : result);
                }
                // A user object is not enough on its own; an empty token also sends the user to
                // login.
                if (user == null || ((CharSequence) HttpFacade.getCredentials().getToken()).length() <= 0) {
                    ActivityLauncher.startLogin(context, null);
                    return unitValue;
                }
                String str;
                if (materialData == null || (str = materialData.getKey()) == null) {
                    str = "";
                }
                // The action for the same context, data and activity is handed to the dialog
                // helper as the next step, and a missing key is passed as an empty string.
                WidgetAddSubmitAdKt.showWidgetAddSubmitAdIfEnabled(DialogHelper.INSTANCE, context, "audio_photo", str, new VelroZaRedeemAction(context, materialData, activity));
                return unitValue;
        }
    }
}
