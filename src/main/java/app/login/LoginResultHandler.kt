/*
 * Starts Google sign-in and reacts to a successful login. startGoogleLogin shows a loading dialog
 * and wraps a result listener around it. It publishes that listener in GoogleSso.sharedConfig
 * before launching either the native or the web Google auth activity. onLoginSuccess records the
 * user in preferences, live data, analytics, Sentry, widgets and the session. It then uses the
 * launching intent's extras to decide where to go next, and most routes end by finishing the
 * activity.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.album.LoginFragment as AlbumBindPhoneFragment
import app.album.AlbumMainFragment
import androidx.core.os.bundleOf
import app.sentry.SentryLogger
import app.login.Placeholder as LoginEvent
import org.greenrobot.eventbus.EventBus
// Kind 16 turns the Google sign-in result into its login request (app.params.GoogleLogin).
import app.page.CaseAction
import io.reactivex.disposables.CompositeDisposable
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import app.login.LoginActionLambda as ActionLambda
import app.logging.CharGenerator
import app.loginplatform.LoginPlatform
import app.message.MessageCenter
import app.phone.PhoneLoginState
import app.auth.google.ManifestMetaReader as GoogleSso
import app.callback2.CallbackDispatcher as ListenerAdapter
import app.widget9.WidgetManager
import toast.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.home.EventMaps
import app.upload.UploadStarter
import app.user.SentryUserConfigurer
import app.user.UserLiveData
import app.user.UserSession
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.launchActivity
import app.utils.openFeedback
import app.explore3.addNewTaskFlag
import app.explore3.DialogFactory
import app.explore3.ActivityLauncher
import com.safedk.android.utils.Logger
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.LoginResponse
import io.belvinor.android.box.pyramid.PyramidSettingActivity
import io.belvinor.android.sso.login.google.GoogleAuthActivity
import io.belvinor.android.sso.login.google.GoogleAuthWithWebActivity
import io.sentry.Sentry
import io.sentry.android.core.SentryLogcatAdapter

class LoginResultHandler(val activity: AppCompatActivity, val provider: LoginPlatform) {

    // The login requests started from this page (CallbackDispatcher mode 10 adds them).
    val disposables = CompositeDisposable()

    fun startGoogleLogin() {
        // The loading dialog is passed into the mode 10 result listener together with this
        // handler.
        val loadingDialog = DialogFactory.showLoading(activity, 6, null)
        val resultListener = ListenerAdapter(10, loadingDialog, this)
        val listener = ListenerAdapter(resultListener, CaseAction(16))

        // Only one Google sign-in flow may be pending at a time.
        // The pending listener is the one GoogleAuthActivity reads (ManifestMetaReader.sharedConfig).
        if (GoogleSso.sharedConfig != null) {
            // A second request does not start a new flow. It reports a platform error to its own
            // listener instead.
            listener.onException(CharGenerator.platformError("\u6d41\u7a0b\u6709\u8bef", null))
            return
        }
        // The listener must be published before the auth activity starts, because that activity
        // reads it from this shared field.
        GoogleSso.sharedConfig = listener

        // A result of 0 (ConnectionResult.SUCCESS) means Play services can handle sign-in
        // natively. Any other result falls back to the web flow.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
            startActivityWithLog(activity, Intent(activity, GoogleAuthActivity::class.java))
        } else {
            startActivityWithLog(activity, Intent(activity, GoogleAuthWithWebActivity::class.java))
        }
    }

    fun onLoginSuccess(userData: LoginResponse) {
        val session = UserSession.get()
        val user = userData.user
        AppPrefs.put("key_user_wechat_is_login", true)
        // The shared UserLiveData is created on first use, so the update below always has an
        // instance.
        var userLiveData = UserLiveData.instance
        if (userLiveData == null) {
            userLiveData = UserLiveData()
            UserLiveData.instance = userLiveData
        }
        userLiveData.update(user)
        val userId = user.id
        // The same steps, in the same order, as UserSession.onPhoneLogin: the analytics login, the
        // attribution customer id, the Sentry user, the shared-album widgets and the user refresh,
        // with the user held by the session (as the phone login's caller holds it) for the refresh.
        SensorsDataAPI.sharedInstance().login(userId)
        EventMaps.setCustomerUserId()
        val userConfig = SentryUserConfigurer(user, 0)
        // The Sentry user is set only when the looker is installed and not muted. When it is not
        // installed, an error is logged instead. When it is muted, nothing happens.
        if (SentryLogger.lookerInstalled) {
            if (!SentryLogger.lookerMuted) {
                val sentryUser = io.sentry.protocol.User()
                userConfig(sentryUser)
                Sentry.setUser(sentryUser)
            }
        } else {
            SentryLogcatAdapter.e("BoxSentry", "Looker Not Installed!! when setUser")
        }

        WidgetManager.refreshSharedAlbumWidgets(false)
        session.updateUser(user)
        session.startUserRefresh()
        ToastUtils.show(activity.getString(2131887333))
        EventBus.getDefault().post(LoginEvent())
        MessageCenter.get().refresh()
        // The phone-login flag and state are updated only for users who have a bound phone.
        if (userData.user.isBindPhone) {
            AppPrefs.put("key_user_phone_is_login", true)
            PhoneLoginState.update(false)
        }

        // An empty Bundle stands in for missing extras, so every lookup below falls back to its
        // default value.
        val extras = activity.intent.extras ?: Bundle()

        // Checks run in order of precedence: widget_data, then login_in_album, then
        // login_for_feedback, login_for_upload and login_for_pyramid. With none of these set, the
        // activity is just finished.
        val widgetData = extras.getParcelable<ExploreItemData<*>>("widget_data")
        if (widgetData != null) {
            ActivityLauncher.openExploreItem(activity, widgetData, "")
            DeviceUtils.finishActivity(activity)
        } else {
            if (!extras.getBoolean("login_in_album", false)) {
                if (extras.getBoolean("login_for_feedback", false)) {
                    openFeedback(activity)
                    DeviceUtils.finishActivity(activity)
                } else if (extras.getBoolean("login_for_upload", false)) {
                    val lifecycle = activity.lifecycle
                    // This is the only route that does not finish the activity here. The upload
                    // continues with the activity's lifecycle and ActionLambda 18.
                    UploadStarter.start(activity, lifecycle, false, ActionLambda(this, 18))
                } else {
                    if (extras.getBoolean("login_for_pyramid", false)) {
                        activity.launchActivity(PyramidSettingActivity::class, null)
                        DeviceUtils.finishActivity(activity)
                    } else {
                        DeviceUtils.finishActivity(activity)
                    }
                }
            } else {
                // An album login leads to AlbumMainFragment when a phone is bound, and to
                // app.album.LoginFragment otherwise. Both open in a new task inside
                // FragHubActivity.
                if (userData.user.isBindPhone) {
                    val intentObj = Intent(activity, FragHubActivity::class.java)
                    intentObj.putExtras(bundleOf("fragment_hub" to AlbumMainFragment::class.java))
                    addNewTaskFlag(activity, intentObj)
                    startActivityWithLog(activity, intentObj)
                } else {
                    val intentObj = Intent(activity, FragHubActivity::class.java)
                    intentObj.putExtras(bundleOf("fragment_hub" to AlbumBindPhoneFragment::class.java))
                    addNewTaskFlag(activity, intentObj)
                    startActivityWithLog(activity, intentObj)
                }
                DeviceUtils.finishActivity(activity)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
