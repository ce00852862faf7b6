/*
 * Builds the settings screen for a system-info widget: a toolbar that finishes the activity, a
 * square preview of the widget, a hint, a scrolling panel with a description and six selectable
 * style cards, and a submit button pinned to the bottom. `viewModel.selectedIndex` is the shared
 * state: each card writes it on click, and both the preview update and the card borders read it.
 * Every callback is cached in the composer slot table and rebuilt only when the activity or view
 * model it captures changes. `SubmitWidget` gets two suspend actions, built from
 * `SaveWidgetLambda` and `UpdateWidgetLambda` with the same view model and activity.
 */
package sysinfo.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.host.Toolbar
import app.birth.Title as title
import app.birth.WidgetStyleCustomize as widgetStyleCustomize
import app.compose.components.SubmitWidget
import common.addSpacer
import modifiers.backgroundRounded
import modifiers.borderWithRoundedCorners
import app.language.ui.UiHelpers
import sysinfo.widget.SaveWidgetLambda
import app.status2.WidgetSelectionViewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity
import kotlin.jvm.internal.Intrinsics

/**
 * Implements `Function2<Composer, Int, Unit>` so an instance can be handed over wherever
 * composable content in its raw (Composer, Int) form is expected.
 */
class SystemInfoWidgetSettingContent(
    val activity: SystemInfoWidgetSettingActivity,
    val viewModel: WidgetSelectionViewModel,
) : Function2<Composer, Int, Unit> {
    /**
     * Wraps `Content` in a composable lambda and calls it through its (Composer, Int) form, so the
     * composer and change flags received here are passed straight in.
     */
    override fun invoke(composer: Composer, i: Int) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, i)
    }

    /**
     * Reads the composer through `currentComposer` and drives the remember groups by hand, so each
     * start and end group call must stay paired and in the same order.
     */
    @Composable
    private fun Content() {
            val composer = currentComposer
            val modifier = Modifier
            Box(modifier) {
            val boxScopeInstance = this
            val companion2 = Modifier
            // The outer column fills the whole box and paints the theme background behind
            // everything, including the area under the status bar.
            val backgroundModifier = companion2.fillMaxSize().background(UiHelpers.colorsOf(composer).background)
            val arrangement = Arrangement
            Column(backgroundModifier, arrangement.Top) {
            val columnScopeInstance = this
            // Pushes the content below the status bar by that inset's height.
            Spacer(companion2.windowInsetsPadding(WindowInsets.statusBars))
            val backgroundColor = UiHelpers.colorsOf(composer).background
            composer.startReplaceableGroup(-2029962753)
            // The click action is rebuilt only when the activity instance changes; otherwise the
            // same lambda is reused across recompositions, so Toolbar sees a stable argument.
            val changedInstance = composer.changedInstance(this@SystemInfoWidgetSettingContent.activity)
            var rememberedValue = composer.rememberedValue()
            // Cached-callback pattern used throughout: build a new value when an input changed or
            // the slot is still empty, store it, otherwise reuse the stored one.
            if (changedInstance || rememberedValue == Composer.Empty) {
                rememberedValue = { activity.finish() }
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            Toolbar("", null, backgroundColor, false, onClick)
            addSpacer(10f, companion2)
            val modifier2 = companion2.fillMaxWidth()
            // With 110dp of padding per side and a 1:1 aspect ratio, the preview is a square whose
            // side is the width minus 220dp; a 400dp-wide screen gives a 180dp square.
            val paddedWidth = modifier2.padding(horizontal = 110.dp)
            val f = 1.0f
            val modifier3 = paddedWidth.aspectRatio(f)
            val cornerRadius = 12f
            // Square preview area with rounded corners that hosts the widget view
            val previewModifier = modifier3.clip(RoundedCornerShape(cornerRadius.dp))
            // Captured once here so the preview update, the card clicks and the change checks all
            // refer to the same view model instance.
            val viewModelValue = viewModel
            Box(previewModifier) {
            composer.startReplaceableGroup(502724186)
            val changedInstance2 = composer.changedInstance(this@SystemInfoWidgetSettingContent.activity)
            var rememberedValue2 = composer.rememberedValue()
            if (changedInstance2 || rememberedValue2 == Composer.Empty) {
                // `AndroidView` calls this factory only when it first creates the view, so one
                // `FrameLayout` serves as the preview host.
                rememberedValue2 = { context: Context -> FrameLayout(context) }
                composer.updateRememberedValue(rememberedValue2)
            }
            val viewFactory = rememberedValue2 as Function1<Context, View>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(502733451)
            val changedInstance3 = composer.changedInstance(activity)
            // Uses `or` rather than `||` so `composer.changed` always runs and records the view
            // model, even when the activity already changed.
            val changed = changedInstance3 or composer.changed(viewModelValue)
            var rememberedValue3 = composer.rememberedValue()
            if (changed || rememberedValue3 == Composer.Empty) {
                // The cast holds because the factory above always creates a `FrameLayout`.
                // `AndroidView` reruns this update when `selectedIndex` changes, because the state
                // is read inside it, so the preview follows the selected card.
                rememberedValue3 = { view: View -> activity.updateWidgetPreview(view as FrameLayout, viewModelValue.selectedIndex.value) }
                composer.updateRememberedValue(rememberedValue3)
            }
            composer.endReplaceableGroup()
            AndroidView(viewFactory, Modifier, rememberedValue3 as Function1<View, Unit>)
            }
            addSpacer(30f, companion2)
            // The outer padding is applied before `backgroundRounded`, so the surface-colored box
            // is inset 35dp from the sides with 30dp below it; the 11dp vertical padding added
            // after it sits inside the box around the text.
            val hintModifier = backgroundRounded(cornerRadius, companion2.padding(horizontal = 35.dp).padding(bottom = 30.dp).fillMaxWidth(), UiHelpers.colorsOf(composer).surface).padding(vertical = 11.dp)
            val string = this@SystemInfoWidgetSettingContent.activity.getString(R.string.sys_widget_pick_widget_type_hint)
            val sp = 16.sp
            val hintColor = UiHelpers.colorsOf(composer).secondaryText
            val center = TextAlign.Center
            // Counter for the style-card loop further down; it restarts at 0 each time this block
            // runs.
            var index = 0
            Text(string, hintModifier, hintColor, sp, textAlign = center)
            // A weight of 1 in the outer column gives the panel whatever height the toolbar,
            // preview and hint leave over; the vertical scroll lets taller content scroll inside
            // that space.
            val weighted = with(columnScopeInstance) { companion2.fillMaxWidth().height(0.dp).weight(f) }
            val verticalScrolled = weighted.verticalScroll(rememberScrollState())
            val white = Color.White
            val panelRadius = 20f
            val panelModifier = backgroundRounded(panelRadius, verticalScrolled, white).padding(top = 15.dp)
            Column(panelModifier, arrangement.Top) {
            val stringResource = stringResource(R.string.sys_widget_examples)
            val sp2 = 16.sp
            val titleColor = UiHelpers.colorsOf(composer).accent
            val startPadding = 23f
            Text(stringResource, companion2.padding(start = startPadding.dp), titleColor, sp2)
            addSpacer(10f, companion2)
            val systemInfoWidgetItemData = this@SystemInfoWidgetSettingContent.activity.widgetData
            val configImpl = systemInfoWidgetItemData?.config
            val description = configImpl?.description
            // Falls back to the string resource when the widget data, its config or its
            // description is null.
            val descriptionText = description ?: activity.getString(R.string.sys_wateker_label_desc)
            val sp3 = 14.sp
            val colorResource = colorResource(R.color.primary_text)
            Text(descriptionText, companion2.padding(start = startPadding.dp), colorResource, sp3)
            addSpacer(20f, companion2)
            // Selected-card modifier: a 90dp box with a 3dp accent border at radius 12. After 8dp
            // of padding, the inner 74dp area also gets the clipped 1dp surface border from
            // `withCardBorder`.
            val border = borderWithRoundedCorners(cornerRadius, companion2.size(90.dp), 3.dp, UiHelpers.colorsOf(composer).accent)
            val widgetLabelModified = withCardBorder(border.padding(8.dp), UiHelpers.colorsOf(composer).surface)
            // The unselected card keeps the same 90dp size with only the thin surface border, so
            // switching the selection does not move the row.
            val widgetLabelUnselectedModified = withCardBorder(companion2.size(90.dp), UiHelpers.colorsOf(composer).surface)
            val context = LocalContext.current
            Column(companion2, arrangement.Top) {
            val stringResource2 = stringResource(R.string.sys_widget_preview)
            title(companion2.padding(start = startPadding.dp), stringResource2)
            addSpacer(10f, companion2)
            val horizontalScrolled = companion2.horizontalScroll(rememberScrollState())
            Row(horizontalScrolled, arrangement.Start) {
            val rowScopeInstance = this
            Spacer(companion2.width(23.dp))
            composer.startReplaceableGroup(1165564209)
            // One selectable preview per widget style; the selected one gets the thicker border
            while (index < 6) {
                // Only the card whose position equals `selectedIndex` gets the accent ring; for
                // example, with index 2 selected, cards 0, 1 and 3–5 use the plain modifier.
                val widgetLabelByIndex = if (viewModelValue.selectedIndex.value == index) widgetLabelModified else widgetLabelUnselectedModified
                // A fixed copy of the loop counter, so the card content and the click callback
                // keep this card's position instead of the counter's final value of 6.
                val cardIndex = index
                val composableLambda: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit = { WidgetPreviewImage(this@SystemInfoWidgetSettingContent.activity, cardIndex)(this) }
                composer.startReplaceableGroup(-1462821382)
                // `or` makes both `changed` calls record their values; the index is part of the
                // check so each card's cached click callback matches its position.
                val changed2 = composer.changed(viewModelValue) or composer.changed(index)
                var rememberedValue4 = composer.rememberedValue()
                if (changed2 || rememberedValue4 == Composer.Empty) {
                    // Writing the state triggers recomposition, which moves the accent ring and
                    // reruns the preview update.
                    rememberedValue4 = { viewModelValue.selectedIndex.value = cardIndex }
                    composer.updateRememberedValue(rememberedValue4)
                }
                composer.endReplaceableGroup()
                widgetStyleCustomize(widgetLabelByIndex, composableLambda, rememberedValue4 as Function0<Unit>)
                index++
            }
            composer.endReplaceableGroup()
            }
            }
            }
            }
            // Aligned within the outer box, so the submit control is drawn over the bottom of the
            // column, 34dp above the box's bottom edge, and is not scrolled with the panel.
            val align = with(boxScopeInstance) { companion2.align(Alignment.BottomCenter) }
            val submitModifier = align.padding(bottom = 34.dp)
            // `SubmitWidget` always gets a value: an empty `ExploreItemData` when the activity has
            // no widget data.
            val dataOrDefault = this@SystemInfoWidgetSettingContent.activity.widgetData ?: ExploreItemData<Nothing>()
            val viewModelValue = viewModel
            val booleanValue = viewModelValue.isVisible.value
            val systemInfoWidgetItemData2 = this@SystemInfoWidgetSettingContent.activity.widgetData
            val configImpl2 = systemInfoWidgetItemData2?.config
            // A missing config, or missing widget data, counts as not needing VIP.
            val vipRequired = configImpl2?.needVip ?: false
            composer.startReplaceableGroup(-497490232)
            var rememberedValue5 = composer.rememberedValue()
            // This callback has no inputs, so it is created once and reused for the life of this
            // composition slot: it lets the submit go on.
            if (rememberedValue5 == Composer.Empty) {
                rememberedValue5 = { next: () -> Unit -> next() }
                composer.updateRememberedValue(rememberedValue5)
            }
            val noopAction = rememberedValue5 as Function1<() -> Unit, Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-497488698)
            val changed3 = composer.changed(viewModelValue) or composer.changedInstance(this@SystemInfoWidgetSettingContent.activity)
            var rememberedValue6 = composer.rememberedValue()
            if (changed3 || rememberedValue6 == Composer.Empty) {
                // Rebuilt when the view model or activity changes; runs `SaveWidgetLambda` built
                // from both and casts its result to `Int`.
                rememberedValue6 = suspend { SaveWidgetLambda(viewModelValue, activity)() as Int }
                composer.updateRememberedValue(rememberedValue6)
            }
            val primaryAction = rememberedValue6 as suspend () -> Int
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-497484268)
            val changed4 = composer.changed(viewModelValue) or composer.changedInstance(this@SystemInfoWidgetSettingContent.activity)
            var rememberedValue7 = composer.rememberedValue()
            if (changed4 || rememberedValue7 == Composer.Empty) {
                // Uses the `viewModel` field, the same instance as `viewModelValue`, so the update
                // action targets the same state as the save action.
                rememberedValue7 = suspend {
                    UpdateWidgetLambda(
                    this@SystemInfoWidgetSettingContent.viewModel,
                    activity
                    )()
                }
                composer.updateRememberedValue(rememberedValue7)
            }
            composer.endReplaceableGroup()
            // Passes the cached callbacks as they are, so recompositions hand `SubmitWidget` the
            // same instances unless their inputs changed.
            SubmitWidget(submitModifier, dataOrDefault, booleanValue, vipRequired, noopAction, onInsert = primaryAction, onUpdate = rememberedValue7 as suspend () -> Unit)
            }
    }

    companion object {

        // Clips to 12dp rounded corners and draws a 1dp border in the given color
        @JvmStatic
        fun withCardBorder(modifier: Modifier, color: Color): Modifier {
            val radius = 12f
            // Clipping comes before the border, so the content is cut to the same 12dp corners the
            // border is drawn with.
            return borderWithRoundedCorners(radius, modifier.clip(RoundedCornerShape(radius.dp)), 1.dp, color)
        }
    }

}
