/*
 * Draws the small (2x2) birthday card widget hosted by Common2x2WidgetProvider. onRenderContent
 * receives the per-widget settings (style, theme, id) and the foreground appearance from the base
 * class. It turns them into a text and sub-text colour pair, has BirthCardRenderer paint the card
 * into widget_image, and sets a click that opens AgreementActivity on the birth tab.
 * queryWidgetData, pattern and usedVipFeatures each read the same birth-widget DAO row to get the
 * stored style and theme. onRenderData, onRenderDefault and onRequest are empty, so in this class
 * drawing happens only in onRenderContent.
 */
package io.belvinor.android.box.widget.birth

import android.content.Context
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.db.migration.WidgetRepository as AppContainer2
import app.widget.dao.BirthWidgetDaoImpl
import app.widget.drawing.BackgroundDrawer
import features.FileUtils
import app.explore3.AppPrefs as ComposeUiHelperM
import io.belvinor.android.box.R
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.birth.BirthSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import pattern.AppIconUtils
import app.birth.BirthCardRenderer
import resource.ResourceHelper
import app.widget9.BaseWidget
import app.widget.data.BirthWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData

class CommonBirth2x2Widget(context: Context) : BaseWidget<BirthWidgetDbData>(
    context = context,
    provider = Common2x2WidgetProvider::class,
    layoutId = 2131558452,
    widgetType = "birth"
) {

    /**
     * Returns true, so this widget declares appearance support; onRenderContent handles the
     * foreground appearance it is given.
     */
    override fun isSupportWidgetAppearance() = true
    /**
     * One renderer per widget object, reused on every content render.
     */
    private val birthRender = BirthCardRenderer()
    override val defaultBackgroundBitmapFactory: BackgroundFactory =
        BackgroundDrawer(context, 0)

    /**
     * No settings are cached on the object; they come from renderData or from a DAO read.
     */
    override val cachedData: BirthWidgetDbData? = null

    /**
     * "small" is passed to AppIconUtils.getPattern and FileUtils.getVipFeatures, so both look up
     * 2x2 variants.
     */
    override fun widgetFamily(): String {
        return "small"
    }

    override fun widgetType(): String {
        return "birth"
    }

    /**
     * The cast to BirthWidgetDaoImpl throws if the database hands back another DAO implementation;
     * the result is null when no row matches the id.
     */
    override suspend fun queryWidgetData(appWidgetId: Int): BirthWidgetDbData? {
        val prefs = ComposeUiHelperM.prefs
        val widgetViewModel: BirthWidgetDaoImpl =
            AppContainer2.getInstance().database.birthWidgetDao() as BirthWidgetDaoImpl
        return widgetViewModel.getBirthWidget(appWidgetId)
    }

    /**
     * Left empty on purpose: the card is drawn in onRenderContent from the render data.
     */
    override suspend fun onRenderData(
        views: RemoteViews,
        data: BirthWidgetDbData,
        appWidgetId: Int
    ) {
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
    }

    /**
     * A missing row falls back to style 0 and theme 0, so a widget that was never configured still
     * gets a pattern key.
     */
    override fun pattern(appWidgetId: Int): String {
        val prefs = ComposeUiHelperM.prefs
        val widgetViewModel: BirthWidgetDaoImpl =
            AppContainer2.getInstance().database.birthWidgetDao() as BirthWidgetDaoImpl
        val widget = widgetViewModel.getBirthWidget(appWidgetId)
        val defaultIndex = BirthSettingActivity.DEFAULT_INDEX
        return AppIconUtils.getPattern(
            widget?.selectedStyle ?: 0,
            widget?.selectedTheme ?: 0,
            widgetFamily()
        )
    }

    override suspend fun onRequest(requestAppWidgetId: Int?) {
    }

    /**
     * A null setting becomes a default BirthWidgetDbData, so style, theme and the colour choice
     * below always have values, but the click's dataId stays null.
     */
    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<BirthWidgetDbData>) {
        val setting = renderData.setting ?: BirthWidgetDbData()
        val selectedStyle = setting.selectedStyle
        var selectedTheme = setting.selectedTheme
        val appearance: WidgetForegroundAppearance? = renderData.appearance?.foreground
        // Default appearance with style 2 always uses the dynamic surface colours. For other
        // styles, theme 0 picks the birth theme colours and any other theme picks the dynamic
        // ones. For example, Default with style 1 and theme 0 gives
        // birth_widget_theme_default_text/_sub_text, while style 2 with theme 0 gives
        // dynamic_color_on_surface/_variant.
        val color: Pair<Int, Int> = when (appearance) {
            is WidgetForegroundAppearance.Default -> {
                if(selectedStyle==2){
                    Pair(
                        ResourceHelper.getColor(
                            context,
                            R.color.dynamic_color_on_surface
                        ),
                        ResourceHelper.getColor(
                            context,
                            R.color.dynamic_color_on_surface_variant
                        )
                    )
                }else {
                    if(selectedTheme==0){
                        Pair(
                            ResourceHelper.getColor(
                                context,
                                R.color.birth_widget_theme_default_text
                            ),
                            ResourceHelper.getColor(
                                context,
                                R.color.birth_widget_theme_default_sub_text
                            )
                        )
                    }else{
                        Pair(
                            ResourceHelper.getColor(
                                context,
                                R.color.dynamic_color_on_surface
                            ),
                            ResourceHelper.getColor(
                                context,
                                R.color.dynamic_color_on_surface_variant
                            )
                        )
                    }
                }

            }
            is WidgetForegroundAppearance.Solid -> {
                // Solid and Common both use the chosen colour for the main text and the same
                // colour at alpha 0.3 for the sub text.
                Pair(
                    appearance.color,
                    ResourceHelper.withAlpha(0.3f, appearance.color)
                )
            }
            is WidgetForegroundAppearance.Common -> {
                Pair(
                    appearance.color,
                    ResourceHelper.withAlpha(0.3f, appearance.color)
                )
            }
            else -> {
                // This branch covers a null appearance too; it applies the theme rule alone,
                // without the style 2 special case.
                if(selectedTheme==0){
                    Pair(
                        ResourceHelper.getColor(
                            context,
                            R.color.birth_widget_theme_default_text
                        ),
                        ResourceHelper.getColor(
                            context,
                            R.color.birth_widget_theme_default_sub_text
                        )
                    )
                }else{
                    Pair(
                        ResourceHelper.getColor(
                            context,
                            R.color.dynamic_color_on_surface
                        ),
                        ResourceHelper.getColor(
                            context,
                            R.color.dynamic_color_on_surface_variant
                        )
                    )
                }
            }
        }
        val (color1, color2) = color
        // The last flag is true only when renderData.widgetId is -1.
        val bitmap = birthRender.createCardBitmap(
            context,
            selectedStyle,
            selectedTheme,
            color1,
            color2,
            renderData.widgetId == -1
        )
        views.setImageViewBitmap(R.id.widget_image, bitmap)

        val appWidgetId = renderData.widgetId

        // The extra "home_main_tab_type" = "home_main_tab_type_birth" goes with the widget id and
        // the settings row id.
        views.setClickAction(
            R.id.widget_image,
            AgreementActivity::class.java,
            appWidgetId,
            appWidgetId = appWidgetId,
            dataId = renderData.setting?.id,
            extras =  bundleOf(
                "home_main_tab_type" to "home_main_tab_type_birth"
            )
        )
    }

    /**
     * A null id, a missing desktop record or a null result from getVipFeatures all give an empty
     * list. Otherwise the result is the VIP feature list for the stored style in the "small"
     * family.
     */
    override fun usedVipFeatures(requestAppWidgetId: Int?): List<String> {
        if (requestAppWidgetId != null) {
            getDesktopDbData(requestAppWidgetId)?.apply {
                val prefs = ComposeUiHelperM.prefs
                val widgetViewModel: BirthWidgetDaoImpl =
                    AppContainer2.getInstance().database.birthWidgetDao() as BirthWidgetDaoImpl
                // The row is looked up by the desktop record's position, not by
                // requestAppWidgetId; a missing row counts as style 0.
                val widget = widgetViewModel.getBirthWidget(position)
                val selectedStyle = widget?.selectedStyle ?: 0
                val size = BirthCardRenderer.ageTypes
                val vipFeatures = FileUtils.getVipFeatures(
                    selectedStyle,
                    widgetFamily()
                )
                if (vipFeatures != null) {
                    return vipFeatures
                }
            }
        }
        return emptyList()
    }
}
