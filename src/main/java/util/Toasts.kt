package util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.sentry.AppContextHolder

/**
 * Toasts through the application context; callable from any thread (posted to the main thread).
 * Messages are short toasts; a string resource id is looked up first.
 */
object Toasts {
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
    fun show(resId: Int) = toast(AppContextHolder.context.getString(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showMessage(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)
}
