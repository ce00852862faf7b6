package sysinfo.widget

import android.content.Context
import android.view.View
import androidx.appcompat.view.menu.OooO00o_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.OooO0O0_2
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import app.compose.host.Toolbar as ActionButton
import app.birth.title
import app.birth.widgetStyleCustomize
import app.compose.components.SubmitKt
import app.compose.callbacks.ActionButtonCallback
import app.compose.lambdas.ClickNoop
import common.addSpacer
import modifiers.backgroundRounded
import app.compose.modifier.borderWithRoundedCorners
import app.compose.modifier.clipRounded
import app.compose.modifier.clipRoundedInGroup
import app.language.ui.UiHelpers
import sysinfo.widget.SaveWidgetLambda
import app.status2.WidgetSelectionViewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity
import kotlin.jvm.internal.Intrinsics

/**
 * Root content of the system-info widget settings screen, invoked by Compose as a composable
 * lambda taking the composer and a change bitmask. It holds the activity and view model so every
 * remembered callback below can be rebuilt when either instance changes.
 */
class SystemInfoWidgetSettingContent(
    val activity: SystemInfoWidgetSettingActivity,
    val viewModel: WidgetSelectionViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The low two bits of the change mask equal 2 only when no parameter changed; if the
        // composer is also skipping, the whole body is skipped through skipToGroupEnd and the
        // previous UI stays in place.
        if ((i and 3) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1151496948, i, -1, "io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity.onCreate.<anonymous>.<anonymous> (SystemInfoWidgetSettingActivity.kt:126)")
            }
            val modifier = Modifier
            composer.startReplaceableGroup(733328855)
            val boxPolicy = OooO00o_2.OooO0Oo(Alignment.Companion, false, composer, 0, -1323940314)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val companion = ComposeUiNode.Companion
            val constructor = companion.getConstructor()
            val materialized = LayoutKt.modifierMaterializerOf(modifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val constructorImpl = Updater.constructor_impl(composer)
            val setKeyHash = OooO00o_2.OooOo0O(companion, constructorImpl, boxPolicy, constructorImpl, currentCompositionLocalMap)
            // The composite key hash is written to the node only on first insertion or when it
            // differs from the stored one, so a recomposition with an unchanged hash does no extra
            // node update.
            if (constructorImpl.inserting || !Intrinsics.areEqual(
                    constructorImpl.rememberedValue(),
                    Integer.valueOf(currentCompositeKeyHash)
                )
            ) {
                OooO00o_2.OooOo(currentCompositeKeyHash, constructorImpl, currentCompositeKeyHash, setKeyHash)
            }
            OooO00o_2.OooOoOO(composer, materialized, composer, 0, 2058660585)
            val boxScopeInstance = BoxScopeInstance
            val companion2 = Modifier
            // The outer column fills the whole screen and paints the theme background, so the
            // preview, hint and scrollable panel share one backdrop beneath the submit bar.
            val backgroundModifier = BackgroundKt.`background_bw27NRU$default`(SizeKt.`fillMaxSize$default`(companion2, 0.0f, 1, null), UiHelpers.colorsOf(composer).background, null, 2, null)
            composer.startReplaceableGroup(-483455358)
            val arrangement = Arrangement
            val columnPolicy = OooO0O0_2.OooOOO(Alignment.Companion, arrangement.Top, composer, 0, -1323940314)
            val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
            val constructor2 = companion.getConstructor()
            val materialized2 = LayoutKt.modifierMaterializerOf(backgroundModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val constructorImpl2 = Updater.constructor_impl(composer)
            val setKeyHash2 = OooO00o_2.OooOo0O(companion, constructorImpl2, columnPolicy, constructorImpl2, currentCompositionLocalMap2)
            if (constructorImpl2.inserting || !Intrinsics.areEqual(
                    constructorImpl2.rememberedValue(),
                    Integer.valueOf(currentCompositeKeyHash2)
                )
            ) {
                OooO00o_2.OooOo(currentCompositeKeyHash2, constructorImpl2, currentCompositeKeyHash2, setKeyHash2)
            }
            OooO00o_2.OooOoOO(composer, materialized2, composer, 0, 2058660585)
            val columnScopeInstance = ColumnScopeInstance
            // The spacer takes the status bar inset height, keeping the action button below the
            // system bar on edge-to-edge layouts.
            SpacerKt.Spacer(WindowInsetsPaddingKt.windowInsetsPadding(companion2, WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6)), composer, 0)
            val backgroundColor = UiHelpers.colorsOf(composer).background
            composer.startReplaceableGroup(-2029962753)
            // The click action is rebuilt only when the activity instance changes; otherwise the
            // same lambda is reused across recompositions, so ActionButton sees a stable argument.
            val changedInstance = composer.changedInstance(this.activity)
            var rememberedValue = composer.rememberedValue()
            if (changedInstance || rememberedValue == Composer.Empty) {
                rememberedValue = ActivityClickAction(activity, 1)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            ActionButton("", null, backgroundColor, false, onClick, composer, 6, 10)
            addSpacer(10f, companion2, composer, 6)
            val modifier2 = SizeKt.`fillMaxWidth$default`(companion2, 0.0f, 1, null)
            // Horizontal padding of 110dp on each side narrows the preview; with aspect ratio 1
            // the square side is the screen width minus 220dp, e.g. 180dp on a 400dp-wide screen.
            val paddedWidth = PaddingKt.`padding_VpY3zN4$default`(modifier2, Dp.constructor_impl(110f), 0.0f, 2, null)
            val f = 1.0f
            val modifier3 = AspectRatioKt.`aspectRatio$default`(paddedWidth, f, false, 2, null)
            val cornerRadius = 12f
            // Square preview area with rounded corners that hosts the widget view
            val previewModifier = clipRoundedInGroup(cornerRadius, modifier3, composer, 733328855)
            val boxPolicy2 = OooO00o_2.OooO0Oo(Alignment.Companion, false, composer, 0, -1323940314)
            val currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
            val constructor3 = companion.getConstructor()
            val materialized3 = LayoutKt.modifierMaterializerOf(previewModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            val constructorImpl3 = Updater.constructor_impl(composer)
            val setKeyHash3 = OooO00o_2.OooOo0O(companion, constructorImpl3, boxPolicy2, constructorImpl3, currentCompositionLocalMap3)
            if (constructorImpl3.inserting || !Intrinsics.areEqual(
                    constructorImpl3.rememberedValue(),
                    Integer.valueOf(currentCompositeKeyHash3)
                )
            ) {
                OooO00o_2.OooOo(currentCompositeKeyHash3, constructorImpl3, currentCompositeKeyHash3, setKeyHash3)
            }
            OooO00o_2.OooOoOO(composer, materialized3, composer, 0, 2058660585)
            composer.startReplaceableGroup(502724186)
            // The view factory is remembered per activity, so AndroidView builds the hosted widget
            // view once and does not recreate it on every recomposition.
            val changedInstance2 = composer.changedInstance(this.activity)
            var rememberedValue2 = composer.rememberedValue()
            if (changedInstance2 || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = PreviewViewFactory(activity, 2)
                composer.updateRememberedValue(rememberedValue2)
            }
            val viewFactory = rememberedValue2 as Function1<Context, View>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(502733451)
            val changedInstance3 = composer.changedInstance(activity)
            val viewModelValue = viewModel
            // The update callback depends on both the activity and the view model, so replacing
            // either one swaps in a new callback that refers to the current pair.
            val changed = changedInstance3 or composer.changed(viewModelValue)
            var rememberedValue3 = composer.rememberedValue()
            if (changed || rememberedValue3 == Composer.Empty) {
                rememberedValue3 = SaveWidgetLambda(11, activity, viewModelValue)
                composer.updateRememberedValue(rememberedValue3)
            }
            composer.endReplaceableGroup()
            // AndroidView calls the factory once to create the view and then runs the update
            // callback on each recomposition that reads changed state.
            AndroidView_androidKt.AndroidView(viewFactory, null, rememberedValue3 as Function1<View, Unit>, composer, 0, 2)
            OooO00o_2.OooOoO(composer)
            addSpacer(30f, companion2, composer, 6)
            // Padding is applied outer to inner: 35dp horizontal margin, 30dp bottom gap, full
            // width, rounded surface background, then 11dp vertical inner padding so the hint text
            // sits inside the colored card.
            val hintModifier = PaddingKt.`padding_VpY3zN4$default`(backgroundRounded(cornerRadius, SizeKt.`fillMaxWidth$default`(PaddingKt.`padding_qDBjuR0$default`(PaddingKt.`padding_VpY3zN4$default`(companion2, Dp.constructor_impl(35f), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(30f), 7, null), 0.0f, 1, null), UiHelpers.colorsOf(composer).surface), 0.0f, Dp.constructor_impl(11f), 1, null)
            val string = this.activity.getString(R.string.sys_widget_pick_widget_type_hint)
            val sp = TextUnitKt.getSp(16)
            val hintColor = UiHelpers.colorsOf(composer).secondaryText
            val center = TextAlign.Companion.getCenter_e0LSkKk()
            var index = 0
            TextKt.Text__4IGK_g(string, hintModifier, hintColor, sp, null, null, null, 0L, null, TextAlign.box_impl(center), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130544)
            // A zero height combined with weight 1 makes this panel take only the height left over
            // after the fixed items above, and its vertical scroll covers overflow within that
            // space.
            val weighted = ColumnScope.`weight$default`(columnScopeInstance, SizeKt.height_3ABfNKs(SizeKt.`fillMaxWidth$default`(companion2, 0.0f, 1, null), Dp.constructor_impl(0f)), f, false, 2, null)
            val verticalScrolled = ScrollKt.`verticalScroll$default`(weighted, ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null)
            val white = Color.Companion.getWhite_0d7_KjU()
            val panelRadius = 20f
            // The 15dp top padding is applied after the rounded white background, so it spaces the
            // content inside the panel rather than pushing the panel down.
            val panelModifier = PaddingKt.`padding_qDBjuR0$default`(backgroundRounded(panelRadius, verticalScrolled, white), 0.0f, Dp.constructor_impl(15f), 0.0f, 0.0f, 13, null)
            composer.startReplaceableGroup(-483455358)
            val columnPolicy2 = OooO0O0_2.OooOOO(Alignment.Companion, arrangement.Top, composer, 0, -1323940314)
            val currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
            val constructor4 = companion.getConstructor()
            val materialized4 = LayoutKt.modifierMaterializerOf(panelModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor4)
            } else {
                composer.useNode()
            }
            val constructorImpl4 = Updater.constructor_impl(composer)
            val setKeyHash4 = OooO00o_2.OooOo0O(companion, constructorImpl4, columnPolicy2, constructorImpl4, currentCompositionLocalMap4)
            if (constructorImpl4.inserting || !Intrinsics.areEqual(
                    constructorImpl4.rememberedValue(),
                    Integer.valueOf(currentCompositeKeyHash4)
                )
            ) {
                OooO00o_2.OooOo(currentCompositeKeyHash4, constructorImpl4, currentCompositeKeyHash4, setKeyHash4)
            }
            OooO00o_2.OooOoOO(composer, materialized4, composer, 0, 2058660585)
            val stringResource = StringResources_androidKt.stringResource(R.string.sys_widget_examples, composer, 6)
            val sp2 = TextUnitKt.getSp(16)
            val titleColor = UiHelpers.colorsOf(composer).accent
            val startPadding = 23f
            TextKt.Text__4IGK_g(stringResource, PaddingKt.`padding_qDBjuR0$default`(companion2, Dp.constructor_impl(startPadding), 0.0f, 0.0f, 0.0f, 14, null), titleColor, sp2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056)
            addSpacer(10f, companion2, composer, 6)
            val systemInfoWidgetItemData = this.activity.widgetData
            val configImpl = systemInfoWidgetItemData?.config
            val description = configImpl?.description
            // When the widget data, its config or its description is null, a fixed string resource
            // is shown in its place, so this text is never empty because of missing data.
            val descriptionText = description ?: activity.getString(R.string.sys_wateker_label_desc)
            val sp3 = TextUnitKt.getSp(14)
            val colorResource = ColorResources_androidKt.colorResource(R.color.primary_text, composer, 6)
            TextKt.Text__4IGK_g(descriptionText, PaddingKt.`padding_qDBjuR0$default`(companion2, Dp.constructor_impl(startPadding), 0.0f, 0.0f, 0.0f, 14, null), colorResource, sp3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056)
            addSpacer(20f, companion2, composer, 6)
            // Selected-card modifier: a 90dp box with a 3dp accent border, 8dp inset, then the
            // inner 1dp card border with 12dp clipping. The unselected card has only the 1dp
            // border at the same 90dp size, so the card footprint does not shift on selection.
            val border = borderWithRoundedCorners(cornerRadius, SizeKt.size_3ABfNKs(companion2, Dp.constructor_impl(90f)), Dp.constructor_impl(3f), UiHelpers.colorsOf(composer).accent)
            val widgetLabelModified = withCardBorder(PaddingKt.padding_3ABfNKs(border, Dp.constructor_impl(8f)), UiHelpers.colorsOf(composer).surface)
            val widgetLabelUnselectedModified = withCardBorder(SizeKt.size_3ABfNKs(companion2, Dp.constructor_impl(90f)), UiHelpers.colorsOf(composer).surface)
            // The context is read from the composition locals here; reading it ties this scope to
            // the LocalContext value.
            val context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
            composer.startReplaceableGroup(-483455358)
            val columnPolicy3 = OooO0O0_2.OooOOO(Alignment.Companion, arrangement.Top, composer, 0, -1323940314)
            val currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap5 = composer.currentCompositionLocalMap
            val constructor5 = companion.getConstructor()
            val materialized5 = LayoutKt.modifierMaterializerOf(companion2)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor5)
            } else {
                composer.useNode()
            }
            val constructorImpl5 = Updater.constructor_impl(composer)
            val setKeyHash5 = OooO00o_2.OooOo0O(companion, constructorImpl5, columnPolicy3, constructorImpl5, currentCompositionLocalMap5)
            if (constructorImpl5.inserting || !Intrinsics.areEqual(
                    constructorImpl5.rememberedValue(),
                    Integer.valueOf(currentCompositeKeyHash5)
                )
            ) {
                OooO00o_2.OooOo(currentCompositeKeyHash5, constructorImpl5, currentCompositeKeyHash5, setKeyHash5)
            }
            OooO00o_2.OooOoOO(composer, materialized5, composer, 0, 2058660585)
            val stringResource2 = StringResources_androidKt.stringResource(R.string.sys_widget_preview, composer, 6)
            title(6, composer, PaddingKt.`padding_qDBjuR0$default`(companion2, Dp.constructor_impl(startPadding), 0.0f, 0.0f, 0.0f, 14, null), stringResource2)
            addSpacer(10f, companion2, composer, 6)
            // The style row scrolls horizontally so all six cards stay reachable on narrow
            // screens; the 23dp leading spacer lines the first card up with the titles above.
            val horizontalScrolled = ScrollKt.`horizontalScroll$default`(companion2, ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = OooO0O0_2.OooOOO0(Alignment.Companion, arrangement.Start, composer, 0, -1323940314)
            val currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap6 = composer.currentCompositionLocalMap
            val constructor6 = companion.getConstructor()
            val materialized6 = LayoutKt.modifierMaterializerOf(horizontalScrolled)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor6)
            } else {
                composer.useNode()
            }
            val constructorImpl6 = Updater.constructor_impl(composer)
            val setKeyHash6 = OooO00o_2.OooOo0O(companion, constructorImpl6, rowPolicy, constructorImpl6, currentCompositionLocalMap6)
            if (constructorImpl6.inserting || !Intrinsics.areEqual(
                    constructorImpl6.rememberedValue(),
                    Integer.valueOf(currentCompositeKeyHash6)
                )
            ) {
                OooO00o_2.OooOo(currentCompositeKeyHash6, constructorImpl6, currentCompositeKeyHash6, setKeyHash6)
            }
            OooO00o_2.OooOoOO(composer, materialized6, composer, 0, 2058660585)
            val rowScopeInstance = RowScopeInstance
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion2, Dp.constructor_impl(23f)), composer, 6)
            composer.startReplaceableGroup(1165564209)
            // One selectable preview per widget style; the selected one gets the thicker border
            while (index < 6) {
                val widgetLabelByIndex = if (viewModelValue.selectedIndex == index) widgetLabelModified else widgetLabelUnselectedModified
                val composableLambda = ComposableLambdaKt.composableLambda(composer, 454979509, true, WidgetPreviewImage(this.activity, index))
                composer.startReplaceableGroup(-1462821382)
                // Each card's click callback is keyed on both the view model and its own index, so
                // every card keeps a callback bound to its own position.
                val changed2 = composer.changed(viewModelValue) or composer.changed(index)
                var rememberedValue4 = composer.rememberedValue()
                if (changed2 || rememberedValue4 == Composer.Empty) {
                    rememberedValue4 = ActionButtonCallback(viewModelValue, index, 11)
                    composer.updateRememberedValue(rememberedValue4)
                }
                composer.endReplaceableGroup()
                widgetStyleCustomize(widgetLabelByIndex, composableLambda, rememberedValue4 as Function0<Unit>, composer, 48)
                index++
            }
            // These end calls close, innermost first, the row, the preview column, the scrolling
            // panel and the outer column, matching the start calls above. Any change to the
            // nesting must keep them balanced, or the composer's group stack becomes inconsistent.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The submit bar is aligned inside the outer Box, not the column, so it overlays the
            // bottom of the screen with a 34dp bottom margin instead of taking space in the scroll
            // flow.
            val align = boxScopeInstance.align(companion2, Alignment.BottomCenter)
            val submitModifier = PaddingKt.`padding_qDBjuR0$default`(align, 0.0f, 0.0f, 0.0f, Dp.constructor_impl(34f), 7, null)
            // A default ExploreItemData is passed when the activity has no widget data, so
            // SubmitWidget always receives a non-null item.
            val dataOrDefault = this.activity.widgetData ?: ExploreItemData()
            val booleanValue = viewModelValue.isVisible.value
            val systemInfoWidgetItemData2 = this.activity.widgetData
            val configImpl2 = systemInfoWidgetItemData2?.config
            // A missing config or needVip flag counts as not requiring VIP.
            val vipRequired = configImpl2?.needVip ?: false
            composer.startReplaceableGroup(-497490232)
            var rememberedValue5 = composer.rememberedValue()
            // This no-op callback has no inputs, so it is created once and reused for the life of
            // this composition slot.
            if (rememberedValue5 == Composer.Empty) {
                rememberedValue5 = ClickNoop(21)
                composer.updateRememberedValue(rememberedValue5)
            }
            val noopAction = rememberedValue5 as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-497488698)
            // The primary and secondary submit actions are rebuilt whenever either the view model
            // or the activity instance changes, so they never act on a stale pair.
            val changed3 = composer.changed(viewModelValue) or composer.changedInstance(this.activity)
            var rememberedValue6 = composer.rememberedValue()
            if (changed3 || rememberedValue6 == Composer.Empty) {
                rememberedValue6 = SubmitPrimaryAction(viewModelValue, activity, null)
                composer.updateRememberedValue(rememberedValue6)
            }
            val primaryAction = rememberedValue6 as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-497484268)
            val changed4 = composer.changed(viewModelValue) or composer.changedInstance(this.activity)
            var rememberedValue7 = composer.rememberedValue()
            if (changed4 || rememberedValue7 == Composer.Empty) {
                rememberedValue7 = SubmitSecondaryAction(
                    this.viewModel,
                    activity,
                    null
                )
                composer.updateRememberedValue(rememberedValue7)
            }
            composer.endReplaceableGroup()
            SubmitKt.SubmitWidget(submitModifier, dataOrDefault, booleanValue, vipRequired, noopAction, null, primaryAction, rememberedValue7 as Function1<Any?, Any?>, composer, 24576, 32)
            if (OooO0O0_2.OooOoo0(composer)) {
                ComposerKt.traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

    companion object {

        // Clips to 12dp rounded corners and draws a 1dp border in the given color
        @JvmStatic
        fun withCardBorder(modifier: Modifier, color: Long): Modifier {
            val radius = 12f
            return borderWithRoundedCorners(radius, clipRounded(modifier, radius), Dp.constructor_impl(1f), color)
        }
    }

}
