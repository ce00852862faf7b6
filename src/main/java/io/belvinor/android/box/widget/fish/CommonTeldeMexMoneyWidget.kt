/*
 * Renders the small hourly-money widget. It picks a title color and a money color from the
 * foreground appearance and sets them on two text views. It then starts the widget service and
 * sets a click that opens AgreementActivity on the fish-setting tab. No text is set in this class.
 * cachedData always yields null.
 */
package io.belvinor.android.box.widget.fish

import io.belvinor.android.box.R
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.widget9.BaseWidget
import app.widget.WidgetUtils
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.render.CanvasBackground
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData

/**
 * 摸鱼时薪组件
 * */
class CommonTeldeMexMoneyWidget(context: Context) :
    BaseWidget<Any>(
        context,
        Common2x2WidgetProvider::class,
        R.layout.layout_widget_small,
        "fiwomo",
    ) {

    private var mTimerIntent: Intent? = null

    override val defaultBackgroundBitmapFactory: BackgroundFactory = CanvasBackground(4)

    override suspend fun onRenderDefault(views: RemoteViews, backgroundSize: Int) {
        // 什么也不干
    }

    override suspend fun onRequest(appWidgetId: Int?) {
        // 什么也不干
    }


    private fun bindService() {
        WidgetUtils.startWidgetService(context)
    }

    override suspend fun onRenderContent(views: RemoteViews, st: WidgetRenderData<Any>) {
        // Default and the else branch, which covers a null appearance, read the title and money
        // colors from two color resources. Common and Solid apply their single color to both.
        val (mTitleColor, mMoneyColor) = when (val f = st.appearance?.foreground) {
            is WidgetForegroundAppearance.Default -> {
                val title = context.getColor(2131099866)
                val money = context.getColor(2131099989)
                title to money
            }

            is WidgetForegroundAppearance.Common -> {
                f.color to f.color
            }

            is WidgetForegroundAppearance.Solid -> {
                f.color to f.color
            }

            else -> {
                val title = context.getColor(2131099866)
                val money = context.getColor(2131099989)
                title to money
            }
        }

        views.setTextColor(2131364235, mTitleColor)
        views.setTextColor(R.id.widget_text, mMoneyColor)
        // Unlike the countdown widget, this one starts the service on every render with no
        // condition.
        bindService()
        // The request code is the widget id, so each instance keeps a separate PendingIntent.
        views.setClickAction(
            viewId = 2131363552,
            cls = AgreementActivity::class.java,
            requestCode = st.appWidgetId,
            appWidgetId = st.appWidgetId,
            extras = bundleOf(
                "home_main_tab_type" to "home_main_tab_type_fish_setting"
            ),
        )
    }

    override suspend fun onRenderData(views: RemoteViews, data: Any, backgroundSize: Int) {
    }

    override fun widgetType(): String = "fiwomo"

    override fun widgetFamily(): String = "small"

    override val cachedData: Any? get() {
        return null
    }

    override fun isSupportWidgetAppearance(): Boolean = true
}
