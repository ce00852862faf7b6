/*
 * Runs one of three actions for the VIP purchase activity, picked by type. Type 0 refreshes the
 * session and, for a user marked as logged in with a known user record and a non-empty token,
 * launches VipProductLoader on the activity's lifecycle scope; in every other case it opens
 * ActivityLauncher instead. Type 1 calls the activity's super exit, and any other type shows the
 * exit dialog.
 */
package vip;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;

import common.ResourceHelper;

import json.JsonUtils;

import androidx.lifecycle.LifecycleOwnerKt;

import io.belvinor.android.box.data.User;
import io.belvinor.android.box.ui.vip.PurchaseVipActivity;

import app.user.UserSession;

import app.explore3.AppPrefs;
import app.explore3.ActivityLauncher;

import auth.HttpFacade;

import kotlin.Lazy;
import kotlin.Result;

public final class VipPurchaseAction implements Function0 {

    public final int type;
    public final PurchaseVipActivity activity;

    public VipPurchaseAction(PurchaseVipActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Unit companion = Unit.INSTANCE;
        PurchaseVipActivity activity = this.activity;
        switch (i) {
            case 0: {
                UserSession.sessionMutex.refresh();
                Lazy securePrefs = AppPrefs.prefs;
                // The login flag defaults to false when unset, which sends the flow straight to
                // ActivityLauncher.
                Object pref = AppPrefs.getPref(Boolean.FALSE, "key_user_wechat_is_login");
                if (((Boolean) pref).booleanValue()) {
                    User user = ResourceHelper.cachedUser;
                    if (user == null) {
                        // Fall back to the user stored in preferences; a failed parse counts as no user
                        Object result;
                        try {
                            String str = (String) AppPrefs.getPref("", "key_user_data");
                            result = (User) JsonUtils.gson().fromJson(User.class, str);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        // Any exception from reading or parsing becomes a Result failure and is
                        // turned into null here, so a bad stored record acts like no user: flag
                        // true, no cached user and a throwing parse lead to
                        // ActivityLauncher.start.
                        if (result instanceof Result.Failure) {
                            result = null;
                        }
                        user = (User) result;
                    }
                    // Both a user and a non-empty token are required; with either one missing, the
                    // code falls through to the launcher.
                    if (user != null && ((CharSequence) HttpFacade.getCredentials().getToken()).length() > 0) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipProductLoader(activity, null));
                        return companion;
                    }
                }
                ActivityLauncher.start(activity, null);
                return companion;
            }
            case 1: {
                PurchaseVipActivity.invokeSuperExit(activity);
                return companion;
            }

            default: {
                activity.showExitDialog();
                return companion;
            }
        }
    }
}
