package app.login;

import io.belvinor.android.box.ui.login.TransparentLoginActivity;

import loginconfig.LoginDefaults;
import weblogin.NewUserLoginWithWebUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda from TransparentLoginActivity
public final class TransparentLoginAction implements Function0 {
    /**
     * Selects the action: 0 starts the web login with the default login options, any other value
     * finishes the activity.
     */
    public final int $type;
    public final TransparentLoginActivity activity;

    public TransparentLoginAction(TransparentLoginActivity activity, int type) {
        this.$type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        TransparentLoginActivity act = this.activity;
        // Both branches return the Unit instance, so callers get the same value whatever the type.
        switch ($type) {
            case 0:
                new NewUserLoginWithWebUtils(act, LoginDefaults.DEFAULT).gotoWebLogin();
                return unitValue;
            default:
                act.finish();
                return unitValue;
        }
    }
}
