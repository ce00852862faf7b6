package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.sentry.AppContextHolder
import io.belvinor.android.box.R
/**
 * Toasts through the application context; callable from any thread (posted to the main thread).
 */
object ToastUtils {
    private fun toast(text: CharSequence?, duration: Int) {
        val context: Context = AppContextHolder.context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, duration).show() }
        }
    }

    @JvmStatic
    fun show(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(resId: Int) = toast(AppContextHolder.context.getString(resId), Toast.LENGTH_SHORT)

    /** Setting the wallpaper failed. */
    @JvmStatic
    fun showWallpaperError(context: Context) = toast(context.getString(R.string.setting_failed_message), Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(resId: Int) = toast(AppContextHolder.context.getString(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showMessage(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showError(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showSuccess(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)
}
