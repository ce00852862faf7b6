/*
 * Runs one of several screen, login, permission-dialog and widget actions chosen by kind. Each
 * branch casts payload and extra to the types it needs and reads flag in its own way. Log branches
 * return a string. Action branches return Unit after doing one of these: calling a callback,
 * checking login and VIP status before a toggle, building and showing a background-permission
 * dialog, or recording a widget analytics event before a click callback. A kind must be paired
 * with matching payload and extra types, or the casts throw ClassCastException.
 */
package app.callback2

import vip.VipManager

import json.JsonUtils as JsonParser
import toast.ToastUtils as Toasts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Size

import androidx.compose.runtime.MutableState

import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView

import permission.StateCallback

import widgetedit.WidgetConfig

import app.web.ActionSheetDialog as CustomDialog
import app.web.PopupState as DialogOptions

import app.user.UserSession
import app.actions.PermissionMessageBuilder as ContentSpanFactory
import app.actions.PermissionDialogBlock as DialogSetup
import dialogs.PermissionClickHandler

import app.widget.music.MusicWidgetManager

import app.explore3.AppPrefs as Prefs
import app.explore3.ActivityLauncher

import auth.HttpFacade as AccountManager
import app.page.AdLogMessageSupplier as DefaultDismiss

import analytics.actions.AnalyticsEvents

import app.widget.data.DistanceWidgetDbData as DistanceInfo


/**
 * 根据 kind 执行对应的回调
 */
class ScreenActionThunk(
    val payload: Any?,
    val extra: Any?,
    val flag: Boolean,
    val kind: Int
) : () -> Any? {

    /**
     * Fixes kind to 4, the permission-dialog branch, and passes the Compose state as extra.
     */
    constructor(context: Context, flag: Boolean, state: MutableState<Boolean>) : this(context, state, flag, 4)

    /**
     * Takes flag first and forwards the values in the primary constructor's order.
     */
    constructor(flag: Boolean, payload: Any?, extra: Any?, kind: Int) : this(payload, extra, flag, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val screen = payload as AppScreen
                val page = extra as AppPage
                "App Screen className => ${screen.className} detailClassName => ${page.className} inDetail=$flag"
            }
            1 -> {
                val callback = payload as (Any?) -> Any?
                val state = extra as MutableState<*>
                // The callback gets the current state.value only when flag is true; otherwise
                // nothing runs.
                if (flag) {
                    callback.invoke(state.value)
                }
                Unit
            }
            2 -> {
                val context = payload as Context
                val onToggle = extra as (Boolean) -> Any?
                UserSession.instance.refresh()
                if (Prefs.get(false, "key_user_wechat_is_login") as Boolean) {
                    // If the session has no user, the user is parsed from the stored JSON; a parse
                    // failure is caught by runCatching and leaves user null.
                    var user = UserSession.currentUser
                    if (user == null) {
                        user = runCatching {
                            val json = Prefs.get("", "key_user_data") as String
                            JsonParser.get().fromJson(User::class.java, json) as User?
                        }.getOrNull()
                    }
                    // A user and a non-empty token are both needed; if either is missing, control
                    // falls through to the login page.
                    if (user != null && AccountManager.getInstance().token.isNotEmpty()) {
                        // A logged-in user who is not a VIP gets a toast and the VIP page, and
                        // onToggle is never called.
                        if (!VipManager.isVip()) {
                            Toasts.show("会员功能，请开通")
                            ActivityLauncher.openVip(context, null)
                            return Unit
                        }
                        // The toggle receives the inverse of flag, so a flag of true calls
                        // onToggle(false).
                        onToggle.invoke(!flag)
                        return Unit
                    }
                }
                // Reached when the login preference is false, no user can be found, or the token
                // is empty.
                ActivityLauncher.openLogin(context, null)
                Unit
            }
            3 -> {
                val intent = payload as Intent
                val url = extra as String?
                val extras: Bundle? = intent.extras
                val toolBar = intent.getStringExtra("web_tool_bar")
                "START_WEBVIEW $extras $toolBar  $url $flag"
            }
            4 -> {
                val context = payload as Context
                val state = extra as MutableState<Boolean>
                // Both callbacks wrap the same state and differ only in the code passed, 5 or 6.
                val onSuccess = StateCallback(state, 5)
                val onCancel = StateCallback(state, 6)
                val view = BackgroundPermissionDialogView(context)
                val setup = DialogSetup(view, 4)
                val options = DialogOptions()
                options.title = ""
                options.items = ArrayList<Any?>()
                options.message = ""
                options.dismissAction = DefaultDismiss(4)
                options.scale = 16.0f
                options.cancelable = true
                // setup fills in options before the dialog is constructed from them.
                setup.invoke(options)
                val dialog = CustomDialog(context, options)
                view.topImageRes = 2131232166
                view.confirmString = context.getString(2131886832)
                // The confirm and cancel handlers take the same dialog, flag and callbacks; the
                // cancel one takes them in a different order plus a trailing 1.
                view.confirmClickListener = PermissionClickHandler(context, dialog, flag, onSuccess, onCancel)
                view.title = view.context.getString(2131886839)
                view.cancelClickListener = PermissionClickHandler(dialog, flag, context, onSuccess, onCancel, 1)
                view.contentSpanBuilder = ContentSpanFactory(context, view, 3)
                // Called after every view field is set, just before the dialog is shown.
                view.updateViews()
                dialog.show()
                Unit
            }
            5 -> {
                // item may be null, but the cast to Size throws if extra is null.
                val item = payload as MusicWidgetManager?
                val size = extra as Size
                val width = size.width
                val height = size.height
                "Common4x2WidgetProvider $item loadRoundedBitmap $width  $height needSkipMemory\uff1a$flag"
            }
            6 -> {
                // The distance widget's item (no class of that name stands); it is only printed.
                val item = payload
                val info = extra as DistanceInfo
                // Two separate checks are logged: a null distance field and the result of
                // hasNoDistance() (the row's isDistanceUnknown(), as DistanceDebugSupplier logs it).
                val noDistance = info.distance == null
                val hasNoDistance = info.isDistanceUnknown()
                "$item hasNoDistance:$noDistance   hasNoDistance:$hasNoDistance isPreview $flag"
            }
            else -> {
                // Handles every kind other than 0 to 6.
                val config = payload as WidgetConfig
                val onClick = extra as () -> Any?
                if (flag) {
                    AnalyticsEvents.trackWidget("edit_widget_click", config, config.trackParams())
                } else {
                    AnalyticsEvents.trackWidget("create_widget_click", config, config.trackParams())
                }
                onClick.invoke()
                Unit
            }
        }
    }
}
