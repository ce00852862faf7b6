/*
 * Binds the VIP photo widget to the 2x2 provider and reports its family as "small".
 */
package io.belvinor.android.box.widget.photo

import android.content.Context
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider

class VipPhoto2x2Widget(context: Context) :
    VipBasePhotoWidget(context, Common2x2WidgetProvider::class) {

    override fun widgetFamily(): String = "small"
}
