/*
 * WidgetSettingAction is a function object whose integer kind picks one job for a
 * WidgetEditFragment: reading launch arguments, binding the settings screen, setting up preview,
 * audio and image-request builders, opening a music setting screen, or checking notification
 * listener access. Kind 5 copies bundle values into fragment fields, and kind 6 reads those fields
 * to fill a MainSettingsBinding and its adapters. Kind 6 also runs again at the end of kind 5 once
 * a bind has happened. Kind 7 installs kinds 8 and 0 as builders, and kind 6 installs kind 1 as a
 * click listener. Every branch returns Unit except the fallback, which returns a Boolean.
 */
package app.widget.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.compose.runtime.currentComposer
import androidx.core.view.isVisible
import bundles.BundleHelper as BundleReader
import app.dimen.DimenUtils
import app.explore.actions.ExploreDataHolder
import app.alvadex.PictureCallbacks as WindowInsetsHandler
import app.widget.content.AudioBuilder
import app.widget.content.PreviewLayoutHolder
import analytics.events.EventReporter as ListHolder
import resources.ResourceHelper as SafeRunner
import app.transform.glide.RoundedCornersTransform
import app.ui.helpers2.DialogHelper
import app.ui.list.ColorItemDelegate
import app.ui.list.PatternSelectorAdapter
import app.ui.list.WidgetTypeAdapter
import app.explore3.ActivityLauncher
import app.explore3.ImageHelper
import app.explore3.WidgetFamilyMapper
import app.explore3.launchActivity
import app.explore3.setClickListenerSafe as setOnClickListenerSafe
import app.viewbinding.MainSettingsBinding
import app.widget.data.ClickActionType
import app.widget.item.SelectorInfo
import app.widget.music.MusicSourceLambda
import com.bumptech.glide.RequestBuilder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.ui.FilmMusicSettingActivity
import io.belvinor.android.box.ui.IpodMusicSettingActivity
import kotlin.jvm.internal.Ref
import io.belvinor.android.box.R

/**
 * Every branch reads the fragment, and kinds 5 and 6 write its fields, so instances of different
 * kinds over one fragment see each other's changes.
 */
internal class WidgetSettingAction(
    private val fragment: WidgetEditFragment,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * The type p1 must have depends on kind, and a mismatch throws from the cast. Kinds 1 and 2
     * and the fallback ignore p1.
     */
    override fun invoke(p1: Any?): Any {
        // Kinds 0 to 8 are handled explicitly; any other value reaches the else branch.
        when (kind) {
            6 -> {
                val binding = p1 as MainSettingsBinding
                // The listener goes on fragment.binding's frame layout, which is the same object
                // as p1 when this branch is reached from kind 5.
                ViewCompat.setOnApplyWindowInsetsListener(
                    (fragment.binding as MainSettingsBinding).frameLayout,
                    WindowInsetsHandler(27)
                )
                val toolbar = binding.toolbar
                val styleSelector = binding.thirdSelector
                // The style title: the text view id 0x7f0a096d that the photo edit layout shares.
                val tvStyleTitle = binding.fourthTextView
                val rootLayout = binding.rootLayout
                val fontColorSelector = binding.secondSelector
                val backgroundSelector = binding.firstSelector
                toolbar.setNavigationOnClickListener(ClickDispatchListener(fragment, 1))
                binding.scrollView.background = ImageHelper.drawable(20.0f, 0.0f, 2131100884)
                // The background and font colour titles: text view ids 0x7f0a08c6 and 0x7f0a0912, before the
                // style title 0x7f0a096d as their names sort (background, font colour, style).
                binding.secondTextView.isVisible = fragment.defaultBackgroundLazy.value
                backgroundSelector.isVisible = fragment.defaultBackgroundLazy.value
                fontColorSelector.isVisible = fragment.isDefaultSize()
                binding.thirdTextView.isVisible = fragment.isDefaultSize()
                if (fragment.defaultBackgroundLazy.value) {
                    rootLayout.setBackgroundResource(R.drawable.img_1)
                } else {
                    rootLayout.setBackgroundColor(fragment.rootContext.getColor(2131099717))
                }
                // With no appWidgetId (-1), the widget loads only for a real position. For
                // example, appWidgetId -1 with position 3 loads, but position -1 or null skips.
                // Any other appWidgetId always loads, and canSetting below repeats this test.
                if (fragment.appWidgetId == -1) {
                    val widgetId = fragment.position
                    if (widgetId != null && widgetId != -1) {
                        fragment.loadWidgetFromDb()
                    }
                } else {
                    fragment.loadWidgetFromDb()
                }

                // Only the two music widget types get the footer, style row and music source
                // controls.
                if (fragment.widgetType == "film-music" || fragment.widgetType == "ipod-music") {
                    val layMusic = binding.footerLayout
                    val layMusicFullScreen = binding.firstShadowLayout
                    layMusic.isVisible = true
                    tvStyleTitle.isVisible = true
                    styleSelector.isVisible = true
                    binding.secondShadowLayout.background =
                        ImageHelper.shadowDrawable(2131100884, 0, 12.0f, 0.0f, 28)
                    layMusicFullScreen.background =
                        ImageHelper.shadowDrawable(2131100884, 0, 12.0f, 0.0f, 28)
                    // Stays true only while no widget of this type is unpaid
                    val appsDataFilterPayItem = Ref.BooleanRef()
                    appsDataFilterPayItem.element = true
                    // A null classifies list leaves the flag true. Items whose config or
                    // paymentInfo is null never clear it.
                    ExploreDataHolder.factory().classifies?.forEach { classify ->
                        classify.items
                            ?.filter { it.widgetType == fragment.widgetType }
                            ?.forEach { data ->
                                val paymentInfo = data.config?.paymentInfo
                                if (paymentInfo != null && !paymentInfo.isPaid) {
                                    appsDataFilterPayItem.element = false
                                }
                            }
                    }
                    // setContent is shared by both click listeners and the two checkbox listeners.
                    // It is applied now with whether the saved click action is MUSIC_APP. If
                    // filmMusic and ipodMusic are both set, it is called twice, with ipodMusic's
                    // value last.
                    val setContent = MusicSourceLambda(appsDataFilterPayItem, binding, 1, fragment)
                    binding.contentLayout.setOnClickListenerSafe(MusicSourceClick(setContent, 0))
                    binding.headerLayout.setOnClickListenerSafe(MusicSourceClick(setContent, 1))
                    fragment.filmMusic?.also { data ->
                        setContent.invoke(data.clickActionType == ClickActionType.MUSIC_APP)
                    }
                    fragment.ipodMusic?.also { data ->
                        setContent.invoke(data.clickActionType == ClickActionType.MUSIC_APP)
                    }
                    binding.secondCheckBox.setOnCheckedChangeListener(
                        MusicCheckedListener(appsDataFilterPayItem, binding, fragment, 0)
                    )
                    binding.checkBox.setOnCheckedChangeListener(
                        MusicCheckedListener(appsDataFilterPayItem, binding, fragment, 1)
                    )
                    // Clicking the full-screen layout runs kind 1, which opens the music setting
                    // activity for the widget type.
                    layMusicFullScreen.setOnClickListenerSafe(WidgetSettingAction(fragment, 1))
                }
                val currentPatternList = fragment.items
                // A non-empty fragment.pattern wins. Otherwise the value is filmMusic's pattern,
                // then ipodMusic's, then the entry's, and finally "" if all are null.
                val pattern =
                    fragment.pattern.ifEmpty {
                        fragment.filmMusic?.pattern
                            ?: fragment.ipodMusic?.pattern ?: fragment.exploreItemData?.entry?.pattern.orEmpty()
                    }
                fragment.pattern = pattern
                fragment.patternSelectorAdapter =
                    PatternSelectorAdapter(SettingSelectionCallback(fragment, binding, 0))
                // Candidates must match both widgetType and widgetFamily of the current data. An
                // item is added only if no listed item has the same entry pattern, so two null
                // patterns count as duplicates.
                ExploreDataHolder.factory().classifies?.forEach { classify ->
                    val needShowPatternList =
                        classify.items?.filter { it.widgetType == fragment.exploreItemData?.widgetType && it.widgetFamily == fragment.exploreItemData?.widgetFamily }
                    needShowPatternList?.forEach { data ->
                        if (currentPatternList.find {
                                it.entry?.pattern == data.entry?.pattern
                            } == null) {
                            currentPatternList.add(data)
                        }
                    }
                }
                // When the fan type has at most one pattern, a second one marked DARK is added so
                // the style selector has a choice. Entry and config are copied so changing the
                // pattern and preview image leaves the original unchanged.
                if (fragment.exploreItemData?.widgetType == "electric-fan-adjustable" && currentPatternList.size <= 1) {
                    val electricFanData = fragment.exploreItemData?.let {
                        it.copy(entry = it.entry?.copy(), config = it.config?.copy())
                    }
                    if (electricFanData != null) {
                        electricFanData.entry?.pattern = "DARK"
                        electricFanData.config?.previewImg =
                            "https://cdn.example/FpblGszHAU3XZejv8baAmXVrz8Pk.png"
                        currentPatternList.add(electricFanData)
                    }
                }
                // The first item whose pattern equals fragment.pattern becomes exploreItemData, so
                // the adapters below use it. If none matches, the current data stays.
                val selectedData =
                    currentPatternList.find { it.entry?.pattern == fragment.pattern }
                if (selectedData != null) {
                    fragment.exploreItemData = selectedData
                }
                SafeRunner.runSafely(null, PatternSelectorLambda(fragment, 1))
                // This overrides the visibility set in the music branch: with fewer than two
                // patterns, the style row is hidden for music widgets too.
                tvStyleTitle.isVisible = currentPatternList.size > 1
                styleSelector.isVisible = currentPatternList.size > 1
                val patternSelectorAdapter = fragment.patternSelectorAdapter
                // Exactly the items whose pattern equals fragment.pattern are marked selected;
                // several can be if patterns repeat.
                patternSelectorAdapter.submitItems(currentPatternList.map {
                    SelectorInfo(
                        it,
                        it.entry?.pattern == fragment.pattern
                    )
                }.toMutableList())
                styleSelector.adapter = fragment.patternSelectorAdapter
                // A default colour is chosen only while none is set. Widget types other than the
                // two systemInfo ones leave it null, so each bind tries again.
                if (fragment.color == null) {
                    val context = fragment.rootContext
                    val widgetType = fragment.exploreItemData?.widgetType ?: "systemInfo-light"
                    fragment.color = when (widgetType) {
                        "systemInfo-light" -> context.getColor(2131099836)
                        "systemInfo-dark" -> context.getColor(2131100884)
                        else -> null
                    }
                }
                fragment.bindWidgetInfo(binding, fragment.exploreItemData)
                // The widget type falls back to "systemInfo-light" here as well, matching the
                // colour default above.
                val styleAdapter = WidgetTypeAdapter(
                    fragment.exploreItemData?.widgetType ?: "systemInfo-light",
                    fragment.background,
                    SettingSelectionCallback(fragment, binding, 1)
                )
                fragment.styleAdapter = styleAdapter
                backgroundSelector.adapter = styleAdapter
                val colorAdapter = ColorItemDelegate(
                    fragment.color,
                    SettingSelectionCallback(fragment, binding, 2)
                )
                fragment.colorAdapter = colorAdapter
                fontColorSelector.adapter = colorAdapter
                val data = fragment.exploreItemData
                val canSetting = if (fragment.appWidgetId == -1) {
                    val widgetId = fragment.position
                    widgetId != null && widgetId != -1
                } else {
                    true
                }
                // The content captures data and canSetting as they are now; later changes to the
                // fragment reach it only through another bind.
                binding.composeView.setContent {
                    NormalWidgetSettingContent(fragment, data, canSetting, binding).invoke(currentComposer, 0)
                }
            }

            7 -> {
                // Kind 8 becomes the page builder and kind 0 the widget builder, so both read the
                // fragment's type, family and pattern when they run.
                val param = p1 as ListHolder
                param.pageBuilder = WidgetSettingAction(fragment, 8)
                param.widgetBuilder = WidgetSettingAction(fragment, 0)
            }

            5 -> {
                // exploreItemData is read from the arguments as a parcelable and may be null.
                val arguments = p1 as Bundle
                @Suppress("UNCHECKED_CAST")
                fragment.exploreItemData = BundleReader.readParcelable(
                    arguments,
                    "<this>",
                    "show_widget_add_tutorial_if_need_is_from_miui",
                    false,
                    "widget_data"
                ) as ExploreItemData<ExploreItemDefaultEntry>?
                if (fragment.isAdded) {
                    fragment.actionHelper = fragment.createHelper()
                }
                // "widget_id" fills position and "id" fills appWidgetId. Both are -1 when absent,
                // and kind 6 tests them for -1.
                fragment.position = arguments.getInt("widget_id", -1)
                fragment.appWidgetId = arguments.getInt("id", -1)
                val data = fragment.exploreItemData
                // Without parcelable data, type and family come from the bundle ("" and "medium"
                // by default) and the data is looked up from them. Otherwise both are taken from
                // the data, with "systemInfo-light" and "medium" as fallbacks.
                if (data == null) {
                    fragment.widgetType = arguments.getString("widget_type", "")
                    fragment.smallPattern = arguments.getString("widget_family", "medium")
                    fragment.exploreItemData =
                        ExploreDataHolder.factory().findData(fragment.widgetType, fragment.smallPattern, "")
                } else {
                    fragment.widgetType = data.widgetType ?: "systemInfo-light"
                    fragment.smallPattern = fragment.exploreItemData?.widgetFamily ?: "medium"
                }
                // Kind 6 assigns styleAdapter, so when it is set and a widget id exists, the
                // screen is bound again from fragment.binding with the new arguments.
                if (fragment.appWidgetId != -1 && fragment.styleAdapter != null) {
                    WidgetSettingAction(fragment, 6).invoke(fragment.binding)
                }
            }

            0 -> {
                val holder = p1 as PreviewLayoutHolder
                // The widget family decides the preview size, and the current pattern decides its
                // style.
                holder.setSize(WidgetFamilyMapper.getSizeType(fragment.smallPattern))
                holder.setStyle(fragment.pattern)
            }

            1 -> {
                // These keys are the ones kind 5 reads, so the same four values are passed on.
                val bundle = bundleOf(
                    Pair("widget_family", fragment.smallPattern),
                    Pair("widget_id", fragment.position),
                    Pair("widget_type", fragment.widgetType),
                    Pair("id", fragment.appWidgetId)
                )
                // Any widget type other than "film-music", not only "ipod-music", opens the iPod
                // setting activity.
                if (fragment.widgetType == "film-music") {
                    fragment.requireContext().launchActivity(FilmMusicSettingActivity::class, bundle)
                } else {
                    fragment.requireContext().launchActivity(IpodMusicSettingActivity::class, bundle)
                }
            }

            8 -> {
                (p1 as AudioBuilder).setWidgetType(fragment.widgetType)
            }

            2 -> {
                // Unlike the fallback branch, this shows the dialog every time access is missing
                // and keeps no shown flag.
                val granted = ActivityLauncher.isNotificationListenerEnabled(fragment.rootContext)
                if (!granted) {
                    DialogHelper.showBackgroundDialog(fragment.rootContext)
                }
            }

            3 -> {
                // Kinds 3 and 4 set up the request the same way: centre crop, a rounded
                // placeholder, and corners of 13 dp converted to pixels for this activity.
                val requestBuilder = p1 as RequestBuilder<*>
                requestBuilder.centerCrop()
                requestBuilder.placeholder(R.drawable.shape_rounded_10_image_placehold)
                val activity = fragment.requireActivity()
                val radius = DimenUtils.convertDpToPixel(activity, 13)
                requestBuilder.transform(RoundedCornersTransform(radius, 0, 0, 14))
            }

            4 -> {
                val requestBuilder = p1 as RequestBuilder<*>
                requestBuilder.centerCrop()
                requestBuilder.placeholder(R.drawable.shape_rounded_10_image_placehold)
                val activity = fragment.requireActivity()
                val radius = DimenUtils.convertDpToPixel(activity, 13)
                requestBuilder.transform(RoundedCornersTransform(radius, 0, 0, 14))
            }

            else -> {
                // Music widgets need access first; the dialog is shown only once
                val widgetType = fragment.exploreItemData?.widgetType ?: ""
                // The result is true when the type is not a music widget, access is already
                // granted, or the dialog was already shown. For example, an ipod-music widget
                // without access gets false and the dialog on the first call, then true on the
                // second.
                if (widgetType != "film-music" && widgetType != "ipod-music"
                    || ActivityLauncher.isNotificationListenerEnabled(fragment.rootContext) || fragment.musicDialogShown
                ) {
                    return true
                }
                // The flag is set before the dialog is shown, so a repeated call while the dialog
                // is open returns true.
                fragment.musicDialogShown = true
                DialogHelper.showBackgroundDialog(fragment.rootContext)
                return false
            }
        }
        // Every branch except the fallback ends here.
        return Unit
    }
}
