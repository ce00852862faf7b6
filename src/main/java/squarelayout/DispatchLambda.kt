/*
 * A single function object whose behaviour is chosen by its type code. invoke first casts state to
 * the class expected for that code, which throws ClassCastException on a mismatch, and then runs
 * the matching action. Code 0 returns how many rows the layout manager's items fill, 1 invokes the
 * formatter and returns Unit, 2 wraps the state in a PainterDrawableCallback, and 3 returns a
 * "Drop event" string holding the message's fields as JSON. Codes 4, 6 and 8 return the cast
 * state. Codes 5, 7 and any other code invoke a nested DispatchLambda and cast its result to
 * ViewModelStoreOwner.
 */
package squarelayout

import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.ProtoJsonSerializer
import app.identity.OaidParamsFormatter
import app.ui.drawable.PainterDrawableCallback
import app.ui.drawable.DrawablePainter as PainterState
import app.wallpaper.MyPostFragment
import app.wallpaper.WallpaperDetailFragment2 as WallpaperDetailFragment // the wallpaper detail page (io...ui.wallpaper.WallpaperDetailFragment)
import app.wallpaper.WallpaperDetailFragment2
import com.google.protobuf.GeneratedMessageLite
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager
import kotlin.math.ceil
import org.json.JSONObject

class DispatchLambda(val state: Any?, val type: Int) : (() -> Any?) {
    override fun invoke(): Any? {
        return when (type) {
            0 -> state as SquareLayoutManager
            1 -> state as OaidParamsFormatter
            2 -> state as PainterState
            3 -> state as GeneratedMessageLite<*, *>
            4 -> state as MyPostFragment
            5 -> state as DispatchLambda
            6 -> state as WallpaperDetailFragment2
            7 -> state as DispatchLambda
            8 -> state as WallpaperDetailFragment
            else -> state as DispatchLambda
        }.run {
            when (type) {
                0 -> (this as SquareLayoutManager).let {
                    // Float division rounded up, so a partly filled last row counts: 10 items in 3
                    // columns gives ceil(3.33) = 4.
                    ceil(it.itemCount.toFloat() / it.columnCount).toInt()
                }
                1 -> {
                    (this as OaidParamsFormatter).invoke()
                    Unit
                }
                2 -> PainterDrawableCallback(this as PainterState)
                3 -> {
                    val json = JSONObject()
                    ProtoJsonSerializer.writeFields(this as GeneratedMessageLite<*, *>, json)
                    "Drop event: $json"
                }
                4 -> this as MyPostFragment
                5 -> (this as DispatchLambda).invoke() as ViewModelStoreOwner
                6 -> this as WallpaperDetailFragment2
                7 -> (this as DispatchLambda).invoke() as ViewModelStoreOwner
                8 -> this as WallpaperDetailFragment
                else -> (this as DispatchLambda).invoke() as ViewModelStoreOwner
            }
        }
    }
}
