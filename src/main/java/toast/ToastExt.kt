package toast

/** Shows [text] as a short toast (ToastUtils), as a plain call. */
fun showToast(text: CharSequence?) = ToastUtils.showToast(text)

/** Shows this text as a short toast (ToastUtils). */
@JvmName("showToastOf")
fun CharSequence.showToast() = ToastUtils.showToast(this)
