package app.login;

import io.belvinor.android.box.ui.login.TransparentLoginActivity;

import options.LoginOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda from TransparentLoginActivity
public final class TransparentLoginAction implements Function0 {
    /**
     * Selects the action: 0 starts a login launch with the shared LoginOption, any other value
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
                new LoginLauncher(act, LoginOption.INSTANCE).launch();
                return unitValue;
            default:
                act.finish();
                return unitValue;
        }
    }
}
