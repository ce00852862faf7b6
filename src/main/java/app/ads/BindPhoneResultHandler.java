/*
 * Serves as one callback for the phone-binding dialog, with behaviour chosen by kind. Kind 0
 * handles a failure by stopping the dialog's countdown and refreshing its verify button. Any other
 * kind reads the argument as a login response and, on success, marks the session's current user as
 * phone-bound, stores it back and runs the dialog's success callback. Both paths return Unit.
 */
package app.ads;

import android.os.CountDownTimer;

import io.belvinor.android.box.data.LoginResponse;
import io.belvinor.android.box.data.User;
import io.belvinor.android.box.ui.dialog.BindPhoneDialogView;

import app.user.UserSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class BindPhoneResultHandler implements Function1 {
    public final int kind;
    public final BindPhoneDialogView view;

    public BindPhoneResultHandler(BindPhoneDialogView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        Unit unitValue = Unit.INSTANCE;
        BindPhoneDialogView view = this.view;
        switch (kind) {
            case 0:
                Throwable th = (Throwable) param;
                CountDownTimer countDownTimer = view.getCountDownTimer();
                // The verify button is refreshed only when a timer exists, so with no timer this
                // path changes nothing.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    view.updateVerifyButton();
                }
                return unitValue;
            default:
                LoginResponse loginResponse = (LoginResponse) param;
                if (loginResponse.getSuccess()) {
                    UserSession session = UserSession.sessionMutex;
                    UserSession session2 = session.getSession();
                    User user = session.getSession().getCurrentUser();
                    // With no current user, null is passed to updateUser as is and only the
                    // success callback still runs.
                    if (user != null) {
                        user.setBindPhone(true);
                    } else {
                        user = null;
                    }
                    session2.updateUser(user);
                    Function0 function0 = view.getOnSuccess();
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return unitValue;
        }
    }
}
