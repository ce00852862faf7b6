/*
 * One (Any?) -> Unit callback that serves ShortcutSettingFragment, with kind choosing how obj is
 * used. Kind 0 sets up the whole SettingsBinding4 screen, kind 1 opens the widget editor, and any
 * other kind fills a SpanTextBuilder with a label. Kind 0 creates kinds 1 and 2 of this same class
 * itself: kind 1 for the edit row click and kind 2 for the shortcut scheme label. The type of obj
 * must match the kind. Kind 0 and the else branch cast it and throw on a mismatch, while kind 1
 * ignores obj.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.OooO0O0_2
import app.db.migration.WidgetRepository
import json.JsonUtils
import app.navigation.ContextUtils
import app.resources.ResourceHelper
import app.widget9.WidgetManager
import app.text.span.SpanItem
import app.text.span.SpanTextBuilder
import common.CoroutineUtils.Companion.setSpanText
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.util.DrawableUtils
import app.explore3.setClickListenerSafe
import app.viewbinding.SettingsBinding4
import app.settings.ShortcutSettingAction as SettingRowClickListener
import app.rallanex.AppState
import app.rallanex.RallaNexManager
import app.rallanex.AppSettings
import app.widget.settings.WidgetEditFragment
import com.github.iielse.switchbutton.SwitchView
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.HealthCodeResult
import io.belvinor.android.box.data.SearchResult

class WidgetSettingsClickListener(
    val owner: ShortcutSettingFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val binding: SettingsBinding4 = obj as SettingsBinding4
                val toolbar: Toolbar = binding.toolbar
                val switchView: SwitchView = binding.switchView
                // The navigation icon is a drawable resource tinted black, and its clicks go to
                // OooO0O0_2 with the owner and code 15.
                toolbar.setNavigationIcon(
                    DeviceUtils.tintDrawable(
                        ResourceHelper.getDrawable(owner.getRootContext(), 2131231684),
                        Color.BLACK
                    )
                )
                toolbar.setNavigationOnClickListener(OooO0O0_2(owner, 15))
                RallaNexManager.refreshHealthCode()
                owner.launchWidgetPreview()
                val widgetEditLayout: ConstraintLayout = binding.rowSeven
                // Row seven opens the widget editor through kind 1 of this same class.
                widgetEditLayout.setClickListenerSafe(WidgetSettingsClickListener(owner, 1))
                val shortcutSchemeText: TextView = binding.textSix
                // The scheme label text is built by the else branch, which receives a
                // SpanTextBuilder.
                shortcutSchemeText.setSpanText(WidgetSettingsClickListener(owner, 2))

                // The shortcut scheme is kept only while the health code, scan, pay, riding and route choices all use Alipay
                var resetShortcutScheme: Boolean = true
                val healthCode: HealthCodeResult? = RallaNexManager.getCachedHealthCode()
                // A null cached health code counts as Alipay here, and the scan option type must
                // be 0.
                if ((healthCode == null || healthCode.isAlipay) && RallaNexManager.getScanOption().type == 0) {
                    // Writing != false means a null flag, if one is returned, passes the test.
                    // Only an explicit false from one of the three flags resets the scheme.
                    if (RallaNexManager.isCachedFlagOne() != false && RallaNexManager.isCachedFlagTwo() != false && RallaNexManager.isCachedFlagThree() != false) {
                        resetShortcutScheme = false
                    }
                }
                // Turning the scheme off also redraws the shortcut widget (all its ids), so the
                // launcher shortcut never keeps using the scheme after a choice moved away from
                // Alipay.
                if (resetShortcutScheme) {
                    AppPrefs.putPref("key_shortcut_scheme_2", false)
                    WidgetManager.requestWidgetUpdate("shortcut", null)
                }
                var opened: Boolean
                // After a reset the switch shows closed without reading the pref; otherwise it
                // shows the stored value, which defaults to false.
                if (resetShortcutScheme) opened = false
                else opened = AppPrefs.getPref(false, "key_shortcut_scheme_2") as Boolean
                switchView.setOpened(opened)
                // Switch clicks go to OooO0O0_2 with the binding and code 16.
                switchView.setOnClickListener(OooO0O0_2(binding, 16))
                val cityNameText: TextView = binding.textSeven
                var searchResult: SearchResult? = AppState.searchResult
                // When AppState holds no search result, the stored city JSON is parsed instead; if
                // both yield nothing, the city label is left empty.
                if (searchResult == null) {
                    val json: String = AppSettings.shortcutWeatherCityJson.get() as String
                    searchResult = JsonUtils.gson().fromJson(SearchResult::class.java, json) as SearchResult?
                }
                cityNameText.setText(searchResult?.name ?: "")
                val weatherCityLayout: ConstraintLayout = binding.rowSix
                // The rows use ShortcutSettingAction codes 5, 6, 7, 8, 9 and 0, one code per row.
                weatherCityLayout.setClickListenerSafe(SettingRowClickListener(owner, binding, 5))
                val healthText: TextView = binding.textOne
                val cachedHealthCode: HealthCodeResult? = RallaNexManager.getCachedHealthCode()
                // The label is left empty when no health code is cached.
                healthText.setText(cachedHealthCode?.showText() ?: "")
                val healthCodeLayout: ConstraintLayout = binding.rowOne
                healthCodeLayout.setClickListenerSafe(SettingRowClickListener(owner, binding, 6))
                val backgroundView = binding.rowFive
                // rowFive gets this rounded background here and also serves as the scan row below.
                backgroundView.setBackground(
                    DrawableUtils.createRoundedDrawable(
                        20.0F,
                        0.0F,
                        2131100884
                    )
                )
                val scanAppText: TextView = binding.textFive
                scanAppText.setText(RallaNexManager.getScanOption().label)
                val scanAppLayout: ConstraintLayout = binding.rowFive
                scanAppLayout.setClickListenerSafe(SettingRowClickListener(owner, binding, 7))
                val payAppText: TextView = binding.textTwo
                // The pay, riding and route labels show 微信 only when the flag is an explicit
                // false; true or null shows 支付宝, matching the test above.
                payAppText.setText(if (RallaNexManager.isCachedFlagOne() == false) "微信" else "支付宝")
                val payAppLayout: ConstraintLayout = binding.rowTwo
                payAppLayout.setClickListenerSafe(SettingRowClickListener(owner, binding, 8))
                val ridingAppText: TextView = binding.textThree
                ridingAppText.setText(if (RallaNexManager.isCachedFlagTwo() == false) "微信" else "支付宝")
                val ridingAppLayout: ConstraintLayout = binding.rowThree
                ridingAppLayout.setClickListenerSafe(SettingRowClickListener(owner, binding, 9))
                val routeAppText: TextView = binding.textFour
                routeAppText.setText(if (RallaNexManager.isCachedFlagThree() == false) "微信" else "支付宝")
                val routeAppLayout: ConstraintLayout = binding.rowFour
                routeAppLayout.setClickListenerSafe(SettingRowClickListener(owner, binding, 0))
            }

            1 -> {
                // A null anchor becomes -1 for the lookup, but the full bundle below still passes
                // owner.anchor itself, which may be null.
                val widgetId: Int = owner.anchor ?: -1
                val widgetDao = WidgetRepository.getInstance().database.desktopWidgetDao()
                val widget = widgetDao.getWidgetByAppWidgetId(widgetId)
                // A placed widget with no data row (-1) opens the editor without an id, position or widget_id, so
                // the editor starts fresh rather than editing that record.
                val extrasBundle: Bundle = if (widget != null && widget.position == -1) bundleOf(
                    Pair("widget_type", "shortcut"),
                    Pair("widget_family", "medium")
                ) else bundleOf(
                    Pair("id", owner.position),
                    Pair("widget_type", "shortcut"),
                    Pair("widget_family", "medium"),
                    Pair("widget_id", owner.anchor)
                )
                val context: Context = owner.getRootContext()
                val intent: Intent = Intent(context, FragHubActivity::class.java)
                val bundle: Bundle = bundleOf(
                    Pair(
                        "fragment_hub",
                        WidgetEditFragment::class.java
                    )
                )
                // The extras are merged after fragment_hub, so a matching key would override it;
                // the keys used here do not overlap with it.
                bundle.putAll(extrasBundle)
                // Launches FragHubActivity with the merged bundle, so the hub opens
                // WidgetEditFragment with these extras.
                ContextUtils.startActivityWithExtras(intent, bundle, intent, context, intent)
            }

            else -> {
                // The title is added through addSpan, then a hint span at size 14 in a resource
                // colour is added directly to builder.spans after it.
                val builder: SpanTextBuilder = obj as SpanTextBuilder
                builder.addSpan("跳转优化", null)
                val span: SpanItem = SpanItem("（若跳转失败，请开启）")
                span.textSize = 14
                span.textColor = owner.getRootContext().getColor(2131100115)
                builder.spans.add(span)
            }
        }
    }

}
