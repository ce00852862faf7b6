/*
 * Handles the music widget screens, with the kind fixed at construction selecting the action. Kind
 * 0 binds the preview page: it looks up the ipod-music widget variants, shows or hides their
 * previews, renders film-music previews and wires clicks back into new instances of this class.
 * Kind 1 reads the fragment's arguments into its widget fields, and those fields become the
 * fallback entry for kinds 2 and up. Kinds 2 and up open the widget editor for one variant, and
 * every kind except 3 first sends unpaid widgets through a login and VIP check.
 */
package app.music.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.common.ResourceHelper
import app.blur.StringListConverter
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import app.explore3.showUnlockPrompt
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.setClickListenerSafe
import app.language.ui.putExtrasAndStart
import app.language.ui.readParcelable
import auth.HttpFacade
import app.image.ImageLoader
import app.statusbar.StatusBarHelper
import app.user.UserSession
import app.viewbinding.ToolbarScrollBinding
import app.widget.settings.ClickDispatchListener
import app.widget.settings.WidgetEditFragment
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

class WidgetPreviewHandler(
    @JvmField val fragment: FilmMusicFragment2,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * o is cast per kind: a ToolbarScrollBinding for 0, a Bundle for 1 and a theme String for 2, 4
     * and beyond; kind 3 ignores it, and a wrong type throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        val unit = Unit
        val factory = ExploreDataHolder.WidgetDataFactory
        val session = UserSession.sessionMutex
        when (kind) {
            0 -> {
                val oo = o as ToolbarScrollBinding
                val toolbar: Toolbar = oo.toolbar
                val layout = oo.layWidgetPreview4x22
                val layout2 = oo.layWidgetPreview4x21
                val layout3 = oo.layWidgetPreview2x2
                val icon4 = oo.ivIpodPreview4x22
                val icon3 = oo.ivIpodPreview4x21
                val icon2 = oo.ivIpodPreview2
                toolbar.setNavigationIcon(
                    DeviceUtils.tintDrawable(
                        ResourceHelper.getDrawable(
                            fragment.obtainContext(),
                            R.drawable.ic_arrow_back_black_42dp
                        ), -1
                    )
                )
                toolbar.setNavigationOnClickListener(ClickDispatchListener(fragment, 3))
                val root = oo.root
                // Top padding equals the status bar height, because the status bar is made
                // transparent just below and content would otherwise draw under it.
                root.setPadding(
                    root.paddingLeft,
                    StatusBarHelper.getStatusBarHeight(fragment.obtainContext()),
                    root.paddingRight,
                    root.paddingBottom
                )
                StatusBarHelper.setLightStatusBar(fragment.requireActivity(), false)
                StatusBarHelper.applyTransparentStatusBar(fragment.requireActivity())
                // Four lookups cover the small and medium sizes in LIGHT and DARK; any of them may
                // come back null.
                val data = factory.getWidgetRepository().findData("ipod-music", "small", "LIGHT")
                val data2 = factory.getWidgetRepository().findData("ipod-music", "small", "DARK")
                val data3 = factory.getWidgetRepository().findData("ipod-music", "medium", "LIGHT")
                val data4 = factory.getWidgetRepository().findData("ipod-music", "medium", "DARK")
                val icon = oo.ivIpodPreview1
                // A missing variant hides its preview (8 is GONE, 0 is VISIBLE).
                icon.visibility = if (data == null) 8 else 0
                icon2.visibility = if (data2 == null) 8 else 0
                icon3.visibility = if (data3 == null) 8 else 0
                icon4.visibility = if (data4 == null) 8 else 0
                // The medium row is shown only when both its LIGHT and DARK entries exist, so if
                // one is missing the whole row is gone even though the other icon is set visible.
                oo.layIpodMedium.visibility =
                    if (data3 == null || data4 == null) 8 else 0
                // Loads run for hidden icons too, falling back to an empty URL when the entry or
                // its config is null.
                ImageLoader.loadUrl(
                    icon,
                    data?.config?.previewImg ?: "",
                    null
                )
                ImageLoader.loadUrl(
                    icon2,
                    data2?.config?.previewImg ?: "",
                    null
                )
                ImageLoader.loadUrl(
                    icon3,
                    data3?.config?.previewImg ?: "",
                    null
                )
                ImageLoader.loadUrl(
                    icon4,
                    data4?.config?.previewImg ?: "",
                    null
                )
                // Small previews open through OpenHubClickListener with their entry, which may be
                // null, and an index of 0 or 1.
                icon.setClickListenerSafe(OpenHubClickListener(
                        fragment,
                        data,
                        0
                    )
                )
                icon2.setClickListenerSafe(OpenHubClickListener(
                        fragment,
                        data2,
                        1
                    )
                )
                // One kind-2 handler serves both medium previews; ThemeChoiceHandler feeds it
                // LIGHT or DARK, so each click looks up the matching ipod-music medium entry.
                val handler = WidgetPreviewHandler(fragment, 2)
                icon3.setClickListenerSafe(ThemeChoiceHandler(
                        handler,
                        0
                    )
                )
                icon4.setClickListenerSafe(ThemeChoiceHandler(
                        handler,
                        1
                    )
                )
                // Three film-music previews are rendered into the layouts: small with an empty
                // last argument, and medium with MUSIC_NORMAL and with MUSIC_IPOD.
                fragment.playTrack(
                    fragment.obtainContext(),
                    "small",
                    layout3,
                    ""
                )
                fragment.playTrack(
                    fragment.obtainContext(),
                    "medium",
                    layout2,
                    "MUSIC_NORMAL"
                )
                fragment.playTrack(
                    fragment.obtainContext(),
                    "medium",
                    layout,
                    "MUSIC_IPOD"
                )
                ImageLoader.loadResource(
                    oo.ivPlayDetail1,
                    R.drawable.iph_xs,
                    StringListConverter(24)
                )
                ImageLoader.loadResource(
                    oo.ivPlayDetail2,
                    R.drawable.iph_xs_back,
                    StringListConverter(24)
                )
                // The small layout opens the editor for film-music small through kind 3; the two
                // medium layouts share one kind-4 handler through ContextViewModelAction with
                // indices 0 and 1.
                layout3.setClickListenerSafe(WidgetPreviewHandler(fragment, 3))
                val mediumHandler = WidgetPreviewHandler(fragment, 4)
                layout2.setClickListenerSafe(ContextViewModelAction(mediumHandler, 0))
                layout.setClickListenerSafe(ContextViewModelAction(mediumHandler, 1))
                return unit
            }
            1 -> {
                val bundle = o as Bundle
                // Reads a parcelable entry from the arguments; the nullable cast lets it be
                // absent.
                fragment.widgetData = readParcelable(
                    bundle,
                    "<this>",
                    "show_widget_add_tutorial_if_need_is_from_miui",
                    false,
                    "widget_data"
                ) as ExploreItemData<ExploreItemDefaultEntry>?
                if (fragment.isAdded) {
                    fragment.actionHelper = fragment.createHelper()
                }
                // Missing ids default to -1.
                fragment.widgetId = bundle.getInt("widget_id", -1)
                fragment.dataId = bundle.getInt("id", -1)
                val data = fragment.widgetData
                // Without a passed entry, type and family come from the bundle (defaults
                // film-music and medium) and the entry is looked up with an empty third argument;
                // that lookup may still return null.
                if (data == null) {
                    fragment.widgetType =
                        bundle.getString("widget_type", "film-music")
                    fragment.widgetFamily = bundle.getString("widget_family", "medium")
                    fragment.widgetData = factory.getWidgetRepository()
                        .findData(fragment.widgetType, fragment.widgetFamily, "")
                } else {
                    // With a passed entry, its own type is used and the family is read back from
                    // widgetData, each falling back to the same defaults when null.
                    fragment.widgetType = data.widgetType ?: "film-music"
                    fragment.widgetFamily = fragment.widgetData?.widgetFamily ?: "medium"
                }
                return unit
            }
            2 -> {
                // Example: a DARK click from the preview page looks up ipod-music medium DARK; if
                // that is absent, the widgetData set by kind 1 is used instead.
                var data = factory.getWidgetRepository()
                    .findData("ipod-music", "medium", o as String)
                if (data == null) {
                    data = fragment.widgetData
                }
                val paymentInfo = data?.config?.paymentInfo
                // A null entry or missing payment info counts as unpaid, so it goes through the
                // gate.
                if (paymentInfo == null || !paymentInfo.isPaid) {
                    val user = UserSession.getUserSession().currentUser
                    // Unpaid widgets open only for a logged-in VIP user
                    if (!(AppPrefs.getPref(
                            false,
                            "key_user_wechat_is_login"
                        ) as Boolean) ||
                        ResourceHelper.getLoginInfo() == null || HttpFacade.getCredentials().token.length <= 0 || user == null || !user.isVip ||
                        HttpFacade.getCredentials().token.length <= 0 || ResourceHelper.getLoginInfo() == null
                    ) {
                        // When blocked, a prompt appears only if there is an entry; with none, the
                        // click does nothing.
                        if (data != null) {
                            ActivityLauncher.showUnlockPrompt(
                                fragment.obtainContext(),
                                data
                            )
                        }
                        return unit
                    }
                }
                val context = fragment.obtainContext()
                // The editor is launched as FragHubActivity hosting WidgetEditFragment, with
                // fragment_hub and widget_data merged into one extras bundle; the keys differ, so
                // putAll keeps both, and widget_data can be null when no entry was found but the
                // gate passed.
                val bundle = bundleOf(Pair("widget_data", data))
                val intent = Intent(context, FragHubActivity::class.java)
                val extras = bundleOf(Pair("fragment_hub", WidgetEditFragment::class.java))
                extras.putAll(bundle)
                putExtrasAndStart(intent, extras, intent, context, intent)
                return unit
            }
            3 -> {
                // Film-music small skips the payment gate and falls back to widgetData when no
                // entry exists.
                val data = factory.getWidgetRepository().findData(
                    "film-music",
                    "small",
                    ""
                ) ?: fragment.widgetData
                val context = fragment.obtainContext()
                val bundle = bundleOf(Pair("widget_data", data))
                val intent = Intent(context, FragHubActivity::class.java)
                val extras = bundleOf(Pair("fragment_hub", WidgetEditFragment::class.java))
                extras.putAll(bundle)
                putExtrasAndStart(intent, extras, intent, context, intent)
                return unit
            }
            else -> {
                // Kind 4 and any other kind follow the kind-2 flow for film-music medium, with o
                // as the theme: for example, a non-VIP user with an unpaid entry sees the unlock
                // prompt, while a VIP user reaches the editor.
                var data5 = factory.getWidgetRepository()
                    .findData("film-music", "medium", o as String)
                if (data5 == null) {
                    data5 = fragment.widgetData
                }
                val paymentInfo = data5?.config?.paymentInfo
                if (paymentInfo == null || !paymentInfo.isPaid) {
                    val user = UserSession.getUserSession().currentUser
                    // Unpaid widgets open only for a logged-in VIP user
                    if (!(AppPrefs.getPref(
                            false,
                            "key_user_wechat_is_login"
                        ) as Boolean) ||
                        ResourceHelper.getLoginInfo() == null || HttpFacade.getCredentials().token.length <= 0 || user == null || !user.isVip ||
                        HttpFacade.getCredentials().token.length <= 0 || ResourceHelper.getLoginInfo() == null
                    ) {
                        if (data5 != null) {
                            ActivityLauncher.showUnlockPrompt(
                                fragment.obtainContext(),
                                data5
                            )
                        }
                        return unit
                    }
                }
                val context = fragment.obtainContext()
                val bundle = bundleOf(Pair("widget_data", data5))
                val intent = Intent(context, FragHubActivity::class.java)
                val extras = bundleOf(Pair("fragment_hub", WidgetEditFragment::class.java))
                extras.putAll(bundle)
                putExtrasAndStart(intent, extras, intent, context, intent)
                return unit
            }
        }
    }
}
