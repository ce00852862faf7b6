/*
 * Reacts to a BoxSwitchView being flipped by checking that a user is logged in before recording
 * the new state. The check needs three things in turn: the login preference set, a user object
 * either already in memory or parsed from the saved JSON preference, and a non-empty credential
 * token. When all hold, an attempt to switch on can still be vetoed by onSwitchOn, which flips the
 * view back and runs onSwitchOff; otherwise onChange receives the state and a tracking event is
 * sent.
 */
package app.bluetooth.ui;

import android.content.Context;

import io.belvinor.android.box.data.User;
import io.belvinor.android.box.view.BoxSwitchView;

import resources.ResourceHelper;
import analytics.events.ActionHandler;
import analytics.events.WidgetTrackable;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import app.user.UserSession;
import auth.HttpFacade;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.Lazy;
import util.DimenUtils;
import json.JsonUtils;
import toast.ToastUtils;

/**
 * Handles a BoxSwitchView toggle for a feature that needs a logged-in user.
 * Variant 0 is the bluetooth headset switch, any other value the charging animation switch.
 * Without a logged-in user the switch is reset, a toast is shown and the login screen is opened.
 */
public final class BoxSwitchToggleHandler implements Function2 {

    /** Which feature switch this handles. */
    public final int variant;

    /**
     * Used to look up the tracking host, resolve the toast text and start the login screen.
     */
    public final Context context;

    /** Queried when the switch is turned on; true cancels turning it on. */
    public final Function0 onSwitchOn;

    /** Run when turning the switch on is cancelled. */
    public final Function0 onSwitchOff;

    /** Receives the new switch state. */
    public final Function1 onChange;

    /**
     * The callbacks are kept as given and only run from invoke; onSwitchOn is consulted only when
     * turning on, after the login checks pass.
     */
    public BoxSwitchToggleHandler(
            Context context,
            Function0 onSwitchOn,
            Function0 onSwitchOff,
            Function1 onChange,
            int variant) {
        this.variant = variant;
        this.context = context;
        this.onSwitchOn = onSwitchOn;
        this.onSwitchOff = onSwitchOff;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        UserSession session = UserSession.sessionMutex;
        switch (variant) {
            case 0: {
                // p1 is the requested state and must be a non-null Boolean; p2 may be null, in
                // which case resetting the view is skipped.
                boolean opened = (Boolean) p1;
                BoxSwitchView view = (BoxSwitchView) p2;
                session.refresh();
                Lazy settings = AppPrefs.prefs;
                Boolean off = Boolean.FALSE;
                // The login preference is read with Boolean.FALSE as its default argument; a false
                // result sends the handler straight to the reset-and-login path.
                if ((Boolean) AppPrefs.getPref(off, "key_user_wechat_is_login")) {
                    User user = ResourceHelper.currentUser;
                    if (user == null) {
                        // Fall back to the user saved in preferences.
                        Object parsed;
                        // Any exception from reading or parsing the saved user is caught and
                        // stored as a Result failure, which the next step turns into null.
                        try {
                            String json = (String) AppPrefs.getPref("", "key_user_data");
                            parsed = (User) JsonUtils.getInstance().fromJson(User.class, json);
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        user = (User) (parsed instanceof Result.Failure ? null : parsed);
                    }
                    // Both a user and a token of at least one character are required; an empty
                    // token ends in the same path as no login at all.
                    if (user != null && ((CharSequence) HttpFacade.getCredentials().getToken()).length() > 0) {
                        // onSwitchOn must return a non-null Boolean; true vetoes the change, so
                        // onChange is not called and no event is tracked.
                        if (opened && (Boolean) onSwitchOn.invoke()) {
                            if (view != null) {
                                view.setOpened(false);
                            }
                            onSwitchOff.invoke();
                            return unit;
                        }
                        if (opened) {
                            AppPrefs.onFeatureEnabled();
                            onChange.invoke(Boolean.TRUE);
                            // When no tracking host is found from the context the event is simply
                            // not sent, and the state change already delivered still stands.
                            WidgetTrackable host = DimenUtils.findTrackable(context);
                            if (host != null) {
                                DimenUtils.track("enable_bluetooth_headset_alert_window", host,
                                        new ActionHandler(1));
                            }
                            return unit;
                        }
                        // Switching off has no veto: once the login checks pass, onChange gets
                        // false directly.
                        onChange.invoke(off);
                        WidgetTrackable host = DimenUtils.findTrackable(context);
                        if (host != null) {
                            DimenUtils.track("turn_off_bluetooth_headset_alert_window", host,
                                    new ActionHandler(1));
                        }
                        return unit;
                    }
                }
                // Reached when the login preference is false, no user could be found or the token
                // is empty; the view is forced closed even when the user was turning it off.
                if (view != null) {
                    view.setOpened(false);
                }
                ToastUtils.show(context.getString(2131888043));
                ActivityLauncher.launchLogin(context, null);
                return unit;
            }
            // Same steps as case 0 for every other variant value; only the two tracking event
            // names differ.
            default: {
                boolean opened = (Boolean) p1;
                BoxSwitchView view = (BoxSwitchView) p2;
                session.refresh();
                Lazy settings = AppPrefs.prefs;
                Boolean off = Boolean.FALSE;
                if ((Boolean) AppPrefs.getPref(off, "key_user_wechat_is_login")) {
                    User user = ResourceHelper.currentUser;
                    if (user == null) {
                        // Fall back to the user saved in preferences.
                        Object parsed;
                        try {
                            String json = (String) AppPrefs.getPref("", "key_user_data");
                            parsed = (User) JsonUtils.getInstance().fromJson(User.class, json);
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        user = (User) (parsed instanceof Result.Failure ? null : parsed);
                    }
                    if (user != null && ((CharSequence) HttpFacade.getCredentials().getToken()).length() > 0) {
                        if (opened && (Boolean) onSwitchOn.invoke()) {
                            if (view != null) {
                                view.setOpened(false);
                            }
                            onSwitchOff.invoke();
                            return unit;
                        }
                        if (opened) {
                            AppPrefs.onFeatureEnabled();
                            onChange.invoke(Boolean.TRUE);
                            WidgetTrackable host = DimenUtils.findTrackable(context);
                            if (host != null) {
                                DimenUtils.track("enable_charging_animation_alert_window", host,
                                        new ActionHandler(1));
                            }
                            return unit;
                        }
                        onChange.invoke(off);
                        WidgetTrackable host = DimenUtils.findTrackable(context);
                        if (host != null) {
                            DimenUtils.track("turn_off_charging_animation_alert_window", host,
                                    new ActionHandler(1));
                        }
                        return unit;
                    }
                }
                // As in case 0, a failed login check leaves the view closed, shows the toast and
                // opens login.
                if (view != null) {
                    view.setOpened(false);
                }
                ToastUtils.show(context.getString(2131888043));
                ActivityLauncher.launchLogin(context, null);
                return unit;
            }
        }
    }
}
