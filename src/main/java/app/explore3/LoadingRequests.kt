package app.explore3

import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.reactivex.Observable

/**
 * [source] bound to [context] as [DeviceUtils.composeWithContext] does, with the loading dialog
 * shown on [context] from subscription until the request ends or is disposed.
 */
fun <T : Any> DeviceUtils.withLoading(source: Observable<T>, context: Context): Observable<T> {
    var dialog: AlertDialog? = null
    return composeWithContext(source, context)
        .doOnSubscribe { dialog = DialogFactory.createProgressDialog(context, 0, null) }
        .doFinally { dialog?.dismiss() }
}
