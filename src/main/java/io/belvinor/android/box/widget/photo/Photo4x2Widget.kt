/*
 * Binds the photo widget to the 4x2 provider and reports its widget family as "medium".
 */
package io.belvinor.android.box.widget.photo

import android.content.Context
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

class Photo4x2Widget(context: Context) : BasePhotoWidget(context, Common4x2WidgetProvider::class) {

    override fun widgetFamily(): String = "medium"
}
