/*
 * Shows the given list as a toast, then hides the fragment's path holder.
 */
package app.actions.lambda

import toast.ToastUtils as Toasts

suspend fun logAndHideSheet(value: List<*>, thiz: PathPickerFragment) {
    Toasts.show(value.toString())
    thiz.pathHolder.hide()
}
