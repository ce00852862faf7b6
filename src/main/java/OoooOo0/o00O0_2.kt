package OoooOo0

import toast.ToastUtils

/**
 * R8 outline of the app's short toast: shows [text] through ToastUtils.
 */
object o00O0_2 {
    @JvmStatic
    fun OooO0Oo(text: CharSequence?) = ToastUtils.showToast(text)
}
