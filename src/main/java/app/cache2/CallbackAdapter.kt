/*
 * Routes one callback to target, whose expected type is chosen by mode, so a single class can act
 * as an RxJava Consumer, an RxJava Function and an ActivityResult callback. accept casts target by
 * mode, invokes it with the item and drops any result. apply does the same but casts the returned
 * value by mode. onActivityResult ignores mode, treats target as a StandbyPictureTimeFragment and
 * loads a non-null Uri into its background image. A target whose type does not match the mode
 * fails only when a callback runs, as a ClassCastException.
 */
package app.cache2

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.box.compose.LocationHandler
import app.renlevel.WidgetActionLambda
import app.explore.actions.ExploreActionHandler
import app.fliptime.StandbyPictureTimeFragment
import app.fliptime.StandbyWidgetActions
import app.fliptime.UiActionHandler
import app.island.ClickActionHandler
import app.ui.callbacks.UiLambda
import app.userprofile.CancelUserActionHandler
import app.userprofile.CancelUserDialogCallback
import app.userprofile.EditProfileAction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.image.ImageLoader
import io.belvinor.android.box.util.constants.Location
import io.reactivex.Observable

/**
 * target and mode are fixed at construction and are the only state; each method reads them anew on
 * every call.
 */
class CallbackAdapter(val target: Any?, val mode: Int) : Consumer<Any?>, ActivityResultCallback<Uri?>, Function<Any?, Any?> {

    /**
     * Several modes share a target type, e.g. 8, 9 and 19 all call a UiActionHandler and 10, 11,
     * 12 and 26 a WidgetActionLambda; modes with no case (4, 7, 18, 23, 27, negatives, anything
     * above 28) fall to LocationHandler.
     */
    override fun accept(item: Any?) {
        when (mode) {
            0, 2 -> {
                val handler = target as UiLambda
                handler.invoke(item)
            }
            1, 14 -> {
                // Modes 1, 13, 14, 16 and 25 accept any one-argument Kotlin function; the generic
                // cast is unchecked, so a wrong parameter type fails only inside the call.
                val handler = target as (Any?) -> Any?
                handler.invoke(item)
            }
            3 -> {
                val handler = target as StandbyWidgetActions
                handler.invoke(item)
            }
            5 -> {
                val action = target as CancelUserDialogCallback
                action.invoke(item)
            }
            6 -> {
                val lambda = target as EditProfileAction
                lambda.invoke(item)
            }
            8, 9 -> {
                val lambda = target as UiActionHandler
                lambda.invoke(item)
            }
            10, 11, 12 -> {
                val lambda = target as WidgetActionLambda
                lambda.invoke(item)
            }
            13 -> {
                val lambda = target as (Any?) -> Any?
                lambda.invoke(item)
            }
            15 -> {
                val handler = target as ClickActionHandler
                handler.invoke(item)
            }
            16 -> {
                val handler = target as (Any?) -> Any?
                handler.invoke(item)
            }
            17 -> {
                val handler = target as ExploreActionHandler
                handler.invoke(item)
            }
            19 -> {
                val lambda = target as UiActionHandler
                lambda.invoke(item)
            }
            20 -> {
                val lambda = target as LocationHandler
                lambda.invoke(item)
            }
            // Mode 21 pairs with ResultHandler, whose own mode then decides what reaches its
            // emitter.
            21 -> {
                val lambda = target as ResultHandler
                lambda.invoke(item)
            }
            22 -> {
                val action = target as CancelUserActionHandler
                action.invoke(item)
            }
            24 -> {
                val lambda = target as LocationHandler
                lambda.invoke(item)
            }
            25 -> {
                val handler = target as (Any?) -> Any?
                handler.invoke(item)
            }
            26 -> {
                val lambda = target as WidgetActionLambda
                lambda.invoke(item)
            }
            28 -> {
                val handler = target as ClickActionHandler
                handler.invoke(item)
            }
            else -> {
                val lambda = target as LocationHandler
                lambda.invoke(item)
            }
        }
    }

    /**
     * Only mode decides how the result is cast: 7 expects an Observable, 18 a String and every
     * other mode a Location, so a mismatched return value throws ClassCastException.
     */
    override fun apply(result: Any): Any? {
        when (mode) {
            7 -> {
                val action = target as EditProfileAction
                return action.invoke(result) as Observable<*>
            }
            18 -> {
                val lambda = target as WidgetActionLambda
                return lambda.invoke(result) as String
            }
            else -> {
                val lambda = target as WidgetActionLambda
                return lambda.invoke(result) as Location
            }
        }
    }

    override fun onActivityResult(result: Uri?) {
        val fragment = target as StandbyPictureTimeFragment
        val uri = result
        // A null Uri leaves the fragment untouched, and getBinding() is reached only on the
        // non-null path, so the binding must be available whenever a Uri arrives.
        if (uri != null) {
            val binding = fragment.getBinding()
            ImageLoader.load(binding.ivBackground, uri, null)
        }
    }
}
