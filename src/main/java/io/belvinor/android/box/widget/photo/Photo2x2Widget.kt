/*
 * Binds the photo widget to the common 2x2 provider, using the square "small" family size.
 */
package io.belvinor.android.box.widget.photo

import android.content.Context
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider

class Photo2x2Widget(
    context: Context
) : BasePhotoWidget(context, Common2x2WidgetProvider::class) {
    override fun widgetFamily(): String = "small"
}
