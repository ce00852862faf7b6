@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.explore3

import android.widget.RemoteViews

/** Sets the background of [viewId] to the drawable or colour resource [resId]. */
fun RemoteViews.setRemoteViewBackgroundResource(viewId: Int, resId: Int) {
    setInt(viewId, "setBackgroundResource", resId)
}

/** Tints the image of [viewId] (an ImageView) with [color]. */
fun RemoteViews.setRemoteViewColorFilter(viewId: Int, color: Int) {
    setInt(viewId, "setColorFilter", color)
}

@JvmName("setRemoteViewBackgroundResourceOn")
fun setRemoteViewBackgroundResource(views: RemoteViews, viewId: Int, resId: Int) = views.setRemoteViewBackgroundResource(viewId, resId)

@JvmName("setRemoteViewColorFilterOn")
fun setRemoteViewColorFilter(views: RemoteViews, viewId: Int, color: Int) = views.setRemoteViewColorFilter(viewId, color)
