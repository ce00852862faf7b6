/*
 * Runs as a no-argument callback after a widget add request and returns whether the provider
 * reports the widget as added. On MIUI it first stores an unrecorded widget id in the local
 * database, whether or not the add succeeded. Only on success does it run onAdded and bump the
 * feature-use count. It then may open AgreementActivity on a home tab matched to the widget type,
 * sends the tracking event and may show a toast.
 */
package app.explore3

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.Toast
import ads.reward.BoolLogSupplier
import ads.reward.ConfigureRequestAction
import app.db.migration.WidgetRepository
import app.device.brand.MemoryInfoKind
import app.util2.ResourceHelper
import bundles.toBundle
import app.widget9.BaseWidget
import app.widget9.WidgetManager
import tracking.findTrackContext
import analytics.actions.trackEventOnContext
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.Common22WidgetActivity
import io.belvinor.android.box.ui.Common42WidgetActivity

/**
* WidgetAddAction: handles a desktop widget being added, records it, opens the matching home tab and tracks analytics.
*/
class WidgetAddAction(
    val appWidgetId: Int?,
    val context: Context,
    val provider: BaseWidget<*>,
    val data: ExploreItemData<*>,
    val isSettingsAdd: Boolean,
    val onAdded: () -> Any?,
    val showAgreement: Boolean,
    val showToast: Boolean,
) : () -> Any? {
    /**
     * The result is a Boolean despite the Any return type. False means that nothing after the MIUI
     * step ran.
     */
    override fun invoke(): Any {
        // The MIUI branch needs a non-null appWidgetId, which is passed to recordWidget alongside
        // the last listed id.
        if (DeviceUtils.isMiuiUi() && appWidgetId != null) {
            val widgetClass = provider.provider.java
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, widgetClass))
            // The last id returned for this provider class is the one checked. For example, ids
            // [12, 17] give 17, and an empty array gives null.
            val lastId: Int? = if (widgetIds.isEmpty()) null else widgetIds[widgetIds.size - 1]
            val idToUse = if (lastId != null) {
                val widgetEntry = WidgetRepository.instanceLazy.database.desktopWidgetDao()
                    .getWidgetByAppWidgetId(lastId)
                // A widget id with no row in desktopWidgetDao counts as new and gets recorded. An
                // existing row skips recording, so the same id is not stored twice.
                val isNew = widgetEntry == null
                Pair(isNew, lastId)
            } else {
                // When no ids are found, the pair is (false, 1), so recording is skipped and the 1
                // is never used.
                Pair(false, 1)
            }

            if (idToUse.first as Boolean) {
                // Stores type and family from data, the last listed id, the incoming appWidgetId
                // and whether the add came from settings.
                WidgetRepository.instanceLazy.recordWidget(
                    data.widgetType,
                    data.widgetFamily,
                    (idToUse.second as Number).toInt(),
                    appWidgetId,
                    isSettingsAdd
                )
            }
        }

        // provider.isAdded decides the whole return value and gates every step below. onAdded runs
        // before any navigation or tracking.
        val isAdded = provider.isAdded(appWidgetId)
        if (isAdded) {
            onAdded.invoke()
            AppPrefs.incrementFeatureUseCount()

            // AgreementActivity opens only when showAgreement is true and
            // MemoryInfoKind.isBoolSettingA() is false. Each widget type picks the
            // home_main_tab_type extra, and unknown types get an empty bundle. network_data also
            // passes system_info_index 4, and watermark-photo passes appWidgetId as id.
            if (showAgreement && !MemoryInfoKind.isBoolSettingA()) {
                val intent = when (data.widgetType) {
                    "network_data" -> context.startTargetActivity(
                        AgreementActivity::class,
                        toBundle(
                            Pair("home_main_tab_type", "home_main_tab_type_system_info"),
                            Pair("system_info_index", 4)
                        )
                    )
                    "systemInfoOS", "systemInfo-dark", "systemInfo-light", "electric-fan",
                    "electric-fan-sys-info", "systemInfo" -> context.startTargetActivity(
                        AgreementActivity::class,
                        toBundle(Pair("home_main_tab_type", "home_main_tab_type_system_info"))
                    )
                    "hitokoto-red", "hitokoto-light", "hitokoto-dark" ->
                        context.startTargetActivity(
                            AgreementActivity::class,
                            toBundle(Pair("home_main_tab_type", "home_main_tab_type_hitokoto"))
                        )
                    "countdown", "commemoration-day" ->
                        context.startTargetActivity(
                            AgreementActivity::class,
                            toBundle(Pair("home_main_tab_type", "home_main_tab_type_event"))
                        )
                    "watermark-photo" ->
                        context.startTargetActivity(
                            AgreementActivity::class,
                            toBundle(
                                Pair("home_main_tab_type", "home_main_tab_type_water_mark_photo"),
                                Pair("id", appWidgetId)
                            )
                        )
                    "fiwoco", "fiwomo" ->
                        context.startTargetActivity(
                            AgreementActivity::class,
                            toBundle(
                                Pair("home_main_tab_type", "home_main_tab_type_fish_setting")
                            )
                        )
                    "sentence" ->
                        context.startTargetActivity(
                            AgreementActivity::class,
                            toBundle(Pair("home_main_tab_type", "home_main_tab_type_sentence"))
                        )
                    "movie-calendar" ->
                        context.startTargetActivity(
                            AgreementActivity::class,
                            toBundle(
                                Pair("home_main_tab_type", "home_main_tab_type_movie_calendar")
                            )
                        )
                    "car" ->
                        context.startTargetActivity(
                            AgreementActivity::class,
                            toBundle(Pair("home_main_tab_type", "home_main_tab_type_main_info"))
                        )
                    "birth" ->
                        context.startTargetActivity(
                            AgreementActivity::class,
                            toBundle(Pair("home_main_tab_type", "home_main_tab_type_birth"))
                        )
                    else -> context.startTargetActivity(
                        AgreementActivity::class,
                        toBundle()
                    )
                }
            }

            // Tracking needs a track context found from context. Without one, the click event is
            // skipped but the remaining steps still run.
            val activity = context.findTrackContext()
            if (activity != null) {
                activity.trackEventOnContext(
                    "add_to_desktop_click",
                    ConfigureRequestAction(
                        data.widgetType,
                        data.trackWidgetSizeType(),
                        4
                    )
                )
            }

            // These two calls run on every successful add, regardless of showToast or whether a
            // tracking context was found.
            WidgetManager.trackWidgetCheck()
            ResourceHelper.logWithTag(null, BoolLogSupplier(showToast, 13))

            // The toast is skipped when showToast is false or when the top activity is either
            // widget screen class. For example, adding from Common42WidgetActivity shows no toast.
            if (AppLifecycle.getTopActivity() !is Common22WidgetActivity &&
                AppLifecycle.getTopActivity() !is Common42WidgetActivity &&
                showToast
            ) {
                Toast.makeText(
                    context,
                    context.getString(2131888175),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return true
        }
        return false
    }
}
