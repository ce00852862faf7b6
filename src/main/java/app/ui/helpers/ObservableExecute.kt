package app.ui.helpers

import android.content.Context
import app.explore3.DeviceUtils
import io.reactivex.Observable

/**
 * Runs the request for the page of [context]: results come on the main thread and stop with the
 * page (DeviceUtils.composeWithContext).
 */
fun <T> Observable<T>.execute(context: Context): Observable<T> = DeviceUtils.composeWithContext(this, context)
