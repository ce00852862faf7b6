package OoooOo0

import toast.ToastUtils

/**
 * R8 outline of the app's short toast: shows [text] through ToastUtils.
 */
object ShortToast {
    @JvmStatic
    fun show(text: CharSequence?) = ToastUtils.showToast(text)
}
