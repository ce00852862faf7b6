/*
 * Runs one of two actions chosen by caseIndex. In case 0 the argument must be a
 * DisposableEffectScope, and an Rx chain fetches PyramidUserResponse from the widget-pyramid user
 * info endpoint, maps it and passes the result to LocationHandler case 0, which hands it to
 * callback. In every other case the argument is an Int, and 0 opens the music audio permission
 * request with an AudioPickAction built from the same context and callback.
 */
package app.box.compose

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import app.wallpaper.ActionHandler
import app.explore3.DeviceUtils
import app.normelio.request.FunctionalAdapter
import app.normelio.request.ResponseMapper
import app.charging.ui.GalleryPickerAction
import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.reactivex.functions.Function
import io.belvinor.android.box.data.PyramidUserResponse

/** Callback that either loads the pyramid user info or asks for a permission, chosen by [caseIndex]. */
class CheckAuthEffect(val context: Context?, val callback: Function1<Any?, Any?>, val caseIndex: Int) : Function1<Any?, Any?> {

    override operator fun invoke(scope: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The cast only checks the type and the scope is not used after it, so a wrong
                // argument throws ClassCastException before any request starts.
                scope as DisposableEffectScope


                return HttpFacade.get2(PyramidUserResponse::class.java, "/1.0/widget-pyramid/user/info/get")
                    .build()
                    .map(FunctionalAdapter(ResponseMapper(7), 4))
                    .doOnNext(FunctionalAdapter(ResponseMapper(22), 23))
                    // The first map yields nullable items; the adapter takes them as they come.
                    .map(FunctionalAdapter(ResponseMapper(23), 24) as Function<Any?, Any?>)
                    .doOnNext(FunctionalAdapter(LocationHandler(callback, 0), 18))
                    .let { DeviceUtils.composeWithContext(it, context!!) }
                    .subscribe()
                    .let {
                        // The subscription is wrapped in DisposableAction and returned, so this
                        // branch never reaches return Unit.
                        DisposableAction(it, 0)
                    }


            }

            else -> {
                val permission = scope as Int
                // Any value other than 0 skips the request, and the method returns Unit.
                if (permission.toInt() == 0) {
                    DialogHelper.requestMusicAudioPermission(context!!, AudioPickAction(context, callback))
                }

            }

        }
        return Unit
    }

}
