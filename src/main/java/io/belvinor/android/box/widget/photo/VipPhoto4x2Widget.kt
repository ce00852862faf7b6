/*
 * Binds the VIP photo widget to the 4x2 provider and reports its family as "medium".
 */
package io.belvinor.android.box.widget.photo

import android.content.Context
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

class VipPhoto4x2Widget(context: Context) :
    VipBasePhotoWidget(context, Common4x2WidgetProvider::class) {

    override fun widgetFamily(): String = "medium"
}
