/*
 * Shared base for the shortcut-tool widgets. Subclasses supply the size family and
 * onRenderContent. This class loads each widget's ShortcutToolDbData from the repository's
 * shortcut-tool DAO and offers click-binding helpers. The helpers are RemoteViews extensions
 * declared as members, so only code inside a subclass can call them. Each helper gives its
 * PendingIntent a request code equal to a fixed base times the widget id. pattern and
 * queryWidgetData read the same DAO row, and each instance keeps one ShortcutToolWidgetRender and
 * one date format for subclasses.
 */
package io.belvinor.android.box.widget.shortcut

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import io.belvinor.android.box.R
import app.db.migration.WidgetRepository
import app.explore3.AppPrefs
import app.widget.WidgetUtils
import app.widget.dao.ShortcutToolDaoImpl
import app.widget.data.ShortcutToolDbData
import app.widget.drawing.BackgroundDrawer
import app.widget8.BackgroundFactory
import app.widget9.BaseWidget
import shortcutrender.ShortcutToolWidgetRender
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KClass

abstract class BaseShortcutToolWidget(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutId: Int
) :
    BaseWidget<ShortcutToolDbData>(context, provider, layoutId, "shortcut-tool") {

    override fun isSupportWidgetAppearance(): Boolean {
        return true
    }

    override var cachedData: ShortcutToolDbData? = null

    override fun widgetType(): String {
        return "shortcut-tool"
    }

    override suspend fun onRequest(requestId: Int?) {

    }

    /**
     * selectedStyle is wrapped in a string template, so style 2 gives "2" and a missing row gives
     * "null". The as cast throws ClassCastException if the DAO is any other implementation.
     */
    override fun pattern(widgetId: Int): String {
        return "${(WidgetRepository.getInstance().database.shortcutToolDao() as ShortcutToolDaoImpl).findById(widgetId)?.selectedStyle}"
    }

    override suspend fun onRenderData(views: RemoteViews, data: ShortcutToolDbData, size: Int) {

    }

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {

    }

    override suspend fun queryWidgetData(widgetId: Int): ShortcutToolDbData? {
        return (WidgetRepository.getInstance().database.shortcutToolDao() as ShortcutToolDaoImpl).findById(widgetId)
    }

    /**
     * With these request-code bases, widget id 3 yields 12 for scan, 18 for vehicle and 27 for pay
     * code.
     */
    private val scanClickRequestCodeBase = 4
    private val ridingClickRequestCodeBase = 6
    private val payCodeSettingRequestBase = 9

    override val defaultBackgroundBitmapFactory: BackgroundFactory = BackgroundDrawer(context, 7)

    /**
     * Only ASCII letters are pattern fields, so the Chinese text is kept literally around the
     * filled-in MM/dd HH:mm.
     */
    val format = SimpleDateFormat("请在 MM/dd HH:mm 前进行采样", Locale.getDefault())
    val shortcutToolWidgetRender = ShortcutToolWidgetRender()

    /**
     * The view id defaults to R.id.clock. Unlike the other helpers, this one also passes the
     * widget size to the intent factory.
     */
    fun RemoteViews.setLockClick(widgetId: Int, widgetSize: Int, id: Int = R.id.clock) {
        setOnClickPendingIntent(
            id,
            WidgetUtils.lockScreenPendingIntent(context, widgetId, widgetSize)
        )
    }

    fun RemoteViews.setPayCodeClick(
        widgetId: Int,
        id: Int = R.id.pay
    ) {
        if (AppPrefs.get(false, "key_shortcut_scheme_2")) {
            setOnClickPendingIntent(
                id,
                WidgetUtils.payCodePendingIntent(
                    context,
                    payCodeSettingRequestBase * widgetId
                )
            )
        } else {
            setOnClickPendingIntent(
                id,
                WidgetUtils.payCodePendingIntent(
                    context,
                    payCodeSettingRequestBase * widgetId
                )
            )
        }
    }

    fun RemoteViews.setSiteCodeClick(
        widgetId: Int,
        id: Int = R.id.site_code
    ) {
        if (AppPrefs.get(false, "key_shortcut_scheme_2")) {
            setOnClickPendingIntent(
                id,
                WidgetUtils.scanCodePendingIntent(
                    context,
                    scanClickRequestCodeBase * widgetId
                )
            )
        } else {
            setOnClickPendingIntent(
                id,
                WidgetUtils.scanCodePendingIntent(
                    context,
                    scanClickRequestCodeBase * widgetId
                )
            )
        }
    }

    /**
     * There is no default view id, so callers must name the target view.
     */
    fun RemoteViews.setVehicleCodeClick(widgetId: Int, id: Int) {
        setOnClickPendingIntent(
            id,
            WidgetUtils.vehicleCodePendingIntent(context, ridingClickRequestCodeBase * widgetId)
        )
    }

}
