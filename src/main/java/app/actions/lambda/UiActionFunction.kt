/*
 * Maps one argument to a result picked by the kind fixed at construction, so one class stands in
 * for many single-parameter callbacks. Each branch first casts the argument to the type it
 * expects, so a wrong argument type throws ClassCastException before any work is done. Some
 * branches are plain getters or arithmetic on the argument. Others refresh widgets, show toasts,
 * log out, start a download or set up a view or crop options, and return Unit. Kind 3 chains into
 * kind 2 by wrapping a new instance in the response mapper, and kind 12 installs kind 16 as a
 * content builder.
 */
package app.actions.lambda

import app.bluetooth.ui2.RxMapper
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import auth.HttpFacade
import app.purchase.PurchaseProduct
import app.theme2.ValueFactory
import com.iwdael.loading.LoadingView
import com.yalantis.ucrop.UCrop
import toast.ToastUtils as Toasts
import helpers.ResourceHelper
import app.coroutine4.MediaDownloader as Downloader
import io.reactivex.internal.functions.Functions
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.LoginResponse
import org.json.JSONObject
import analytics.events.EventReporter
import app.dispatch.WidgetLambdaDispatcher
import app.standby.ui.IdleState
import app.standby.ui.StandbyState
import app.observable.MappedObservable as StreamSubscriber
import app.widget.content.AudioBuilder
import app.widget.content.ConfigSetter
import app.user.UserSession
import app.explore3.DateFormats
import app.explore3.AppPrefs as Prefs
import app.widget9.WidgetManager

class UiActionFunction(@JvmField val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // Unlike the final branch, this refresh shows no toast.
                it as View; WidgetManager.refreshCarWidgetsPlain(); return Unit
            }
            1 -> {
                it as View; return Unit
            }
            2 -> {
                it as LoginResponse?; UserSession.provider.get().logout(); Toasts.show("注销成功"); return Unit
            }
            3 -> {
                it as View; val observable = HttpFacade.service.request(LoginResponse::class.java, "/v1/users/cancelNow").execute()
                // The response is mapped through kind 2, so a successful cancel logs the user out
                // and shows a toast; errors go to RxJava's missing-error handler, which reports
                // them to RxJavaPlugins.
                StreamSubscriber(observable, RxMapper(UiActionFunction(2), 21), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                    .subscribe(); return Unit
            }
            4 -> {
                it as View; val t = "https://cdn.example/FmHhFAwJ7kvFjWAhW9tMq52isNv9.mp4a"
                // The extension is the text after the last dot, here mp4a; it falls back to mp3
                // only when the text ends with a dot.
                val e = t.substring(t.lastIndexOf(".") + 1); val file = DateFormats.createAudioFile(e.ifEmpty { "mp3" })
                // The same created file is passed to both callbacks, so they refer to the same
                // download target.
                Downloader.downloadFile(file, t, ValueFactory(10), ShareResultNotifier(file, 0), WidgetLambdaDispatcher(file, 28))
                return Unit
            }
            5 -> {
                it as List<*>?; ResourceHelper.debugLog(null) { it.toString() }
                // A null list throws here; an empty list gives a null pair, and the toast then
                // shows the text null.
                val pair = it!!.getOrNull(0) as Pair<*, *>?
                Toasts.show((pair?.second as JSONObject?).toString())
                return Unit
            }
            // True for every state other than the idle one.
            6 -> { it as StandbyState; return it !is IdleState }
            // Returns the state's runtime class rather than the state itself.
            7 -> { it as StandbyState; return it::class }
            8 -> { it as ExploreItemData<*>; return it.widgetFamily }
            9 -> { it as ExploreItemData<*>; return it.widgetType }
            10 -> { it as ExploreItemData<*>; return it.isSmallWidget() }
            // True for zero and for positive values.
            11 -> { it as Int; return it >= 0 }
            // The content info is filled in later by kind 16, which sets the stored birth time.
            12 -> { it as EventReporter; it.contentBuilder = UiActionFunction(16); return Unit }
            // Kinds 13 to 21 halve with integer division, which truncates toward zero: 7 gives 3,
            // and kind 20 negates first, so 7 gives -3.
            13 -> { it as Int; return it / 2 }
            14 -> { it as Int; return it / 2 }
            15 -> { it as Int; return it / 2 }
            16 -> { it as ConfigSetter; it.setValue(Prefs.get("", "key_user_birth_time") as String); return Unit }
            17 -> { it as Int; return it / 2 }
            18 -> { it as Int; return it / 2 }
            19 -> { it as Int; return it / 2 }
            20 -> { it as Int; return -it / 2 }
            21 -> { it as Int; return it / 2 }
            // Builds a new loading view on every call, bound to the given context.
            22 -> { it as Context; return LoadingView(it) }
            // Sets a white indicator and picks the ball-pulse indicator by name.
            23 -> { it as LoadingView; it.setIndicatorColor(Color.WHITE); it.setIndicator("BallPulseIndicator"); return Unit }
            // Accepts any zero-argument function and always answers true without calling it.
            24 -> { it as Function0<*>; return true }
            // The URL is set to the literal text birth.
            25 -> { it as AudioBuilder; it.setUrl("birth"); return Unit }
            // Products with no offer id map to an empty string, not null.
            // The option is the billing PurchaseProduct; its backend row carries the ids.
            26 -> { it as PurchaseProduct; return it.backend.googlePlayOfferId ?: "" }
            // Returns the product id from the backend row.
            27 -> { it as PurchaseProduct; return it.backend.productId }
            28 -> {
                it as UCrop.Options
                // Cropped images are saved as PNG.
                it.setCompressionFormat(Bitmap.CompressFormat.PNG)
                return Unit
            }
            else -> {
                // Any kind without its own branch lands here and expects a map or null, which it
                // ignores; it refreshes car widgets and confirms with a toast.
                it as Map<*, *>?; WidgetManager.refreshCarWidgets(); Toasts.show("刷新成功"); return Unit
            }
        }

    }
}
