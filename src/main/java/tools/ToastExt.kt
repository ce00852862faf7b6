package tools

import toast.ToastUtils

/** Shows this text in a short toast. */
fun CharSequence.toast() = ToastUtils.showToast(this)
