/*
 * Builds a card inside a ConstraintLayout: a gradient backdrop, a column of three toggleable
 * option rows, an info column with description, resolution and size text, and a footer holding a
 * full-width button. Everything is emitted from one invoke call driven by a Composer, and each
 * child is placed through constraint blocks applied on the shared ConstraintLayoutScope. The click
 * actions for the rows and the button are remembered objects, rebuilt only when their key inputs
 * change, and they receive the constructor's context, material data, coroutine scope, callbacks
 * and toggle states. Each row's icon follows its toggle state, and each row gets its own endlessly
 * repeating 0 to 360 value. The group and node starts and ends must stay paired in the order
 * written, because the Composer matches them by position.
 */
@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import android.content.Context

import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import io.belvinor.android.box.data.MaterialData

import kotlinx.coroutines.CoroutineScope
import request.ImageRequest
import ui.Backgrounds
import app.upload2.WallpaperViewModel

import kotlin.jvm.internal.Lambda

/**
 * Arity-2 content lambda for the ConstraintLayout: the Composer and change mask arrive per call,
 * and everything else is captured here. The three toggle states pick the row icons and feed the
 * row modifiers. firstToggleState is also handed to the second and third row actions. taskLauncher
 * and retryHandler reach only the download button's action. metadataHolder supplies the size
 * label. layoutNodeFactory is called only when the helpers hash changes.
 */
internal class DownloadCardContent(
    val constraintScope: ConstraintLayoutScope,
    val layoutNodeFactory: Function0<Unit>,
    val context: Context,
    val materialData: MaterialData,
    val downloadManager: CoroutineScope,
    val clickHandler: Function1<*, *>,
    val firstToggleState: MutableState<Boolean>,
    val secondToggleState: MutableState<Boolean>,
    val thirdToggleState: MutableState<Boolean>,
    val metadataHolder: WallpaperViewModel,
    val taskLauncher: ImageRequest,
    val retryHandler: Function1<*, *>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Emits the whole card in a fixed order: backdrop, the three animations, options column, info
     * column, footer. Every remembered value is read back by position within its group, so
     * reordering these steps makes later reads return the wrong objects.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val noChanges: Int = 0
        // `and` and `xor` bind left to right, so this tests (changed and 11) == 2. For changed = 2
        // that gives 2 xor 2 = 0, and the pass skips if the composer allows it. For changed = 3 it
        // gives 3 xor 2 = 1, so the card is recomposed.
        if ((changed and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val layoutScope = constraintScope
            // The hash is read before reset() so the value at the end of the pass can be compared
            // with it.
            val oldHash = layoutScope.helpersHashCode
            layoutScope.reset()
            // Opened here and closed only by the last endReplaceableGroup before the hash check.
            // It wraps every child of the layout.
            composer.startReplaceableGroup(-208148056)

            // createRefs hands out refs by position. The backdrop takes the fourth ref, so
            // changing the destructuring order swaps which child each constraint block targets.
            val refs = layoutScope.createRefs()
            val previewBoxRef = refs.component1()
            val infoColumnRef = refs.component2()
            val footerRef = refs.component3()
            val backgroundRef = refs.component4()

            val companion = Modifier.Companion
            composer.startReplaceableGroup(547464153)
            var backgroundConstraints = composer.rememberedValue()
            // The backdrop's constraint block is a single instance with no inputs. It is stored on
            // the first composition and reused afterwards with no change check.
            if (backgroundConstraints == Composer.Empty) {
                backgroundConstraints = BackgroundConstraints.INSTANCE
                composer.updateRememberedValue(backgroundConstraints)
            }
            val backgroundConstrainBlock = backgroundConstraints as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()

            // constrainAs tags the modifier with backgroundRef, so the layout positions the Box
            // using the block remembered above.
            val constrainedModifier = with(layoutScope) { companion.constrainAs(backgroundRef, backgroundConstrainBlock) }
            // The gradient runs from transparent at the top to a colour resource at the bottom.
            // The trailing 14 leaves the start, end and tile mode at their defaults, so the
            // gradient spans the whole Box height.
            val backgroundBrush = Brush.Companion.`verticalGradient_8A_3gB4$default`(
                Brush.Companion,
                listOf(
                    Color.box_impl(Color.Companion.getTransparent_0d7_KjU()),
                    Color.box_impl(ColorResources_androidKt.colorResource(2131099734, composer, 6))
                ),
                0f, 0f, 0, 14, null
            )
            // The backdrop takes full width, and aspectRatio derives its height. On a 300dp-wide
            // layout the height is 300 / 1.4312977 ≈ 209.6dp. It has no content, only the
            // gradient.
            BoxKt.Box(
                BackgroundKt.`background$default`(
                    AspectRatioKt.`aspectRatio$default`(
                        SizeKt.`fillMaxWidth$default`(constrainedModifier, 0f, 1, null),
                        1.4312977f,
                        false,
                        2,
                        null
                    ),
                    backgroundBrush,
                    null, 0f, 6, null
                ),
                composer, 0
            )

            // Each row gets its own infinite transition. All three use the same "download" label
            // and identical timing, but each produces a separate State.
            val downloadAnim1 = InfiniteTransitionKt.rememberInfiniteTransition("download", composer, 6, 0)
            // The tween lasts 1000ms with the default delay and easing. The trailing 6 leaves the
            // repeat mode and offset at their defaults, so the value restarts at 0 after each
            // turn.
            val repeatSpec = AnimationSpecKt.`infiniteRepeatable_9IiC70o$default`(
                AnimationSpecKt.`tween$default`(1000, 0, null, 6, null), null, 0L, 6, null
            )
            // This one flag mask is shared by all three animateFloat calls, so the three
            // animations report their parameters the same way.
            val animateFlags = InfiniteTransition.`$stable` or 0x61b0 or (InfiniteRepeatableSpec.`$stable` shl 9)
            // Climbs from 0f to 360f every second. For example, it reads 90f at 250ms and 180f at
            // 500ms, then jumps back to 0f.
            val rotation1: State<Float> = InfiniteTransitionKt.animateFloat(
                downloadAnim1, 0f, 360f, repeatSpec, "degrees", composer, animateFlags, 0
            )
            val downloadAnim2 = InfiniteTransitionKt.rememberInfiniteTransition("download", composer, 6, 0)
            val rotation2: State<Float> = InfiniteTransitionKt.animateFloat(
                downloadAnim2, 0f, 360f, AnimationSpecKt.`infiniteRepeatable_9IiC70o$default`(
                    AnimationSpecKt.`tween$default`(1000, 0, null, 6, null), null, 0L, 6, null
                ), "degrees", composer, animateFlags, 0
            )
            val downloadAnim3 = InfiniteTransitionKt.rememberInfiniteTransition("download", composer, 6, 0)
            val rotation3: State<Float> = InfiniteTransitionKt.animateFloat(
                downloadAnim3, 0f, 360f, AnimationSpecKt.`infiniteRepeatable_9IiC70o$default`(
                    AnimationSpecKt.`tween$default`(1000, 0, null, 6, null), null, 0L, 6, null
                ), "degrees", composer, animateFlags, 0
            )

            composer.startReplaceableGroup(547528086)
            val changedFooterRef = composer.changed(footerRef)
            var previewConstraints = composer.rememberedValue()
            // OptionsColumnConstraints captures footerRef, so it is rebuilt whenever the Composer
            // reports footerRef as changed, not only on first use.
            if (changedFooterRef || previewConstraints == Composer.Empty) {
                previewConstraints = OptionsColumnConstraints(footerRef)
                composer.updateRememberedValue(previewConstraints)
            }
            val previewConstrainBlock = previewConstraints as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()

            val modifiedPreviewBoxModifier = with(layoutScope) { companion.constrainAs(previewBoxRef, previewConstrainBlock) }

            // The options column starts here. It is laid out with Top arrangement and the given
            // alignment, and its modifier carries the options-column constraints.
            composer.startReplaceableGroup(-483455358)
            val arrangement = Arrangement.INSTANCE
            val top = arrangement.Top
            val alignmentCompanion = Alignment.Companion
            val previewCol = androidx.compose.foundation.OooO0O0_2.OooOOO(
                alignmentCompanion,
                top,
                composer, 0, -1323940314
            )
            val previewColKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val previewLocalMap = composer.currentCompositionLocalMap
            val uiNodeCompanion = ComposeUiNode.Companion
            val previewNodeFactory = uiNodeCompanion.Constructor
            val previewFullModifier = LayoutKt.modifierMaterializerOf(modifiedPreviewBoxModifier)

            // A missing applier means the column cannot be attached to a layout tree, so
            // composition stops with an error before any node is created.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new layout node is built from the ComposeUiNode constructor. On
            // later passes the node already in this slot is reused.
            if (composer.inserting) {
                composer.createNode(previewNodeFactory)
            } else {
                composer.useNode()
            }
            val previewComposer = Updater.constructor_impl(composer)
            val previewSetKeyHash = androidx.appcompat.view.menu.OooO00o_2.OooOo0O(
                uiNodeCompanion, previewComposer, previewCol, previewComposer, previewLocalMap
            )
            // The call below gets the current composite key hash and the setter returned above. It
            // runs only on insertion or when the stored hash differs from the current key, so an
            // unchanged column skips the write.
            if (previewComposer.inserting || previewComposer.rememberedValue() != previewColKey) {
                androidx.appcompat.view.menu.OooO00o_2.OooOo(previewColKey, previewComposer, previewColKey, previewSetKeyHash)
            }
            androidx.appcompat.view.menu.OooO00o_2.OooOoOO(composer, previewFullModifier, composer, noChanges, 2058660585)

            val columnScope = ColumnScopeInstance.INSTANCE
            val firstState = firstToggleState
            // When a row's toggle is on, all three rows show the same drawable. When it is off,
            // each row has its own drawable.
            val firstIcon = if (firstState.value) 2131231866 else 2131231865
            val firstLabel = StringResources_androidKt.stringResource(2131886559, composer, 6)
            composer.startReplaceableGroup(-754970322)
            val ctx = context
            val changedContext = composer.changedInstance(ctx)
            val data = materialData
            val firstChanged = changedContext or composer.changedInstance(data)
            val scope = downloadManager
            val firstChangedAll = firstChanged or composer.changedInstance(scope)
            var firstClick = composer.rememberedValue()
            // The first action is rebuilt when the context, material data or coroutine scope
            // instance changes. A new firstToggleState object on its own does not rebuild it.
            if (firstChangedAll || firstClick == Composer.Empty) {
                firstClick = FirstOptionClickAction(ctx, firstState, scope, data)
                composer.updateRememberedValue(firstClick)
            }
            val firstClickAction = firstClick as () -> Unit
            composer.endReplaceableGroup()
            // The remembered action is attached through clickable with default enabled state,
            // indication and role. The row's extra modifier is composed from FirstOptionRotation,
            // using this row's state and its own rotation value.
            DownloadOptions.OptionRow(
                ClickableKt.`clickable_XHw0xAI$default`(companion, false, null, null, firstClickAction, 7, null),
                firstIcon,
                firstLabel,
                ComposedModifierKt.`composed$default`(companion, null, FirstOptionRotation(firstState, rotation1), 1, null),
                composer, 0
            )
            // 16f serves as the gap between option rows and as the horizontal padding of the info
            // and footer columns.
            val spacing = 16f
            SpacerKt.Spacer(
                SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(spacing)),
                composer, 6
            )

            val secondState = secondToggleState
            val secondIcon = if (secondState.value) 2131231866 else 2131231861
            val secondLabel = StringResources_androidKt.stringResource(2131887972, composer, 6)
            composer.startReplaceableGroup(-754852769)
            // The second action's keys are the same three instances as the first row's.
            // clickHandler is not among them, because the second action does not receive it.
            val secondChanged = composer.changedInstance(ctx) or composer.changedInstance(data) or
                    composer.changedInstance(scope)
            var secondClick = composer.rememberedValue()
            if (secondChanged || secondClick == Composer.Empty) {
                // The second action also receives firstToggleState, so clicking this row can read
                // or change the first row's state.
                secondClick = SecondOptionClickAction(context, secondToggleState, downloadManager, data, firstToggleState)
                composer.updateRememberedValue(secondClick)
            }
            val secondClickAction = secondClick as () -> Unit
            composer.endReplaceableGroup()
            DownloadOptions.OptionRow(
                ClickableKt.`clickable_XHw0xAI$default`(companion, false, null, null, secondClickAction, 7, null),
                secondIcon,
                secondLabel,
                ComposedModifierKt.`composed$default`(companion, null, SecondOptionRotation(secondState, rotation2), 1, null),
                composer, 0
            )
            SpacerKt.Spacer(
                SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(spacing)),
                composer, 6
            )

            val thirdState = thirdToggleState
            val thirdIcon = if (thirdState.value) 2131231866 else 2131231864
            val thirdLabel = StringResources_androidKt.stringResource(2131888405, composer, 6)
            composer.startReplaceableGroup(-754744003)
            // The third row adds clickHandler to its keys. clickHandler is compared with changed
            // (equality) rather than changedInstance, because it is a function value.
            val thirdChanged = composer.changedInstance(ctx) or composer.changedInstance(scope)
            val handler = clickHandler
            val thirdChangedAll = thirdChanged or composer.changed(handler) or composer.changedInstance(data)
            var thirdClick = composer.rememberedValue()
            if (thirdChangedAll || thirdClick == Composer.Empty) {
                // The third action gets both clickHandler and firstToggleState, together with its
                // own toggle state.
                thirdClick = ThirdOptionClickAction(context, thirdToggleState, downloadManager, clickHandler, data, firstToggleState)
                composer.updateRememberedValue(thirdClick)
            }
            val thirdClickAction = thirdClick as () -> Unit
            composer.endReplaceableGroup()
            DownloadOptions.OptionRow(
                ClickableKt.`clickable_XHw0xAI$default`(companion, false, null, null, thirdClickAction, 7, null),
                thirdIcon,
                thirdLabel,
                ComposedModifierKt.`composed$default`(companion, null, ThirdOptionRotation(thirdState, rotation3), 1, null),
                composer, 0
            )
            // These closes pair with this column's start group and startReusableNode, in reverse
            // order. Removing or adding one shifts every later slot read in the card.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Only the horizontal padding is set, to 16dp. The mask 2 leaves the vertical padding
            // at its default.
            val infoColumnModifier = PaddingKt.`padding_VpY3zN4$default`(
                companion,
                Dp.constructor_impl(spacing),
                0f,
                2,
                null
            )
            composer.startReplaceableGroup(547854148)
            val changedInfoColRef = composer.changed(footerRef)
            var infoColRef = composer.rememberedValue()
            // Like the options column, the info column's block captures footerRef and is rebuilt
            // when footerRef changes.
            if (changedInfoColRef || infoColRef == Composer.Empty) {
                infoColRef = InfoColumnConstraints(footerRef)
                composer.updateRememberedValue(infoColRef)
            }
            val infoConstrainBlock = infoColRef as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()

            val constrainedInfoColModifier = with(layoutScope) { infoColumnModifier.constrainAs(infoColumnRef, infoConstrainBlock) }

            composer.startReplaceableGroup(-483455358)
            val infoCol = androidx.compose.foundation.OooO0O0_2.OooOOO(
                alignmentCompanion,
                arrangement.Top,
                composer, 0, -1323940314
            )
            val infoColKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val infoLocalMap = composer.currentCompositionLocalMap
            val infoNodeFactory = uiNodeCompanion.Constructor
            val infoFullModifier = LayoutKt.modifierMaterializerOf(constrainedInfoColModifier)

            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(infoNodeFactory)
            } else {
                composer.useNode()
            }
            val infoComposer = Updater.constructor_impl(composer)
            val infoSetKeyHash = androidx.appcompat.view.menu.OooO00o_2.OooOo0O(
                uiNodeCompanion, infoComposer, infoCol, infoComposer, infoLocalMap
            )
            if (infoComposer.inserting || infoComposer.rememberedValue() != infoColKey) {
                androidx.appcompat.view.menu.OooO00o_2.OooOo(infoColKey, infoComposer, infoColKey, infoSetKeyHash)
            }
            androidx.appcompat.view.menu.OooO00o_2.OooOoOO(composer, infoFullModifier, composer, noChanges, 2058660585)

            val description = data.description
            // A null description falls back to an empty string, so Text always receives a non-null
            // value.
            val descriptionText = description ?: ""
            val descriptionSize = TextUnitKt.getSp(14)
            val descriptionColor = ColorResources_androidKt.colorResource(2131100884, composer, 6)
            // Description text: 14sp, weight 510, a colour resource, and 6dp of bottom padding.
            // The mask 7 leaves start, top and end padding at their defaults.
            TextKt.Text__4IGK_g(
                descriptionText,
                PaddingKt.`padding_qDBjuR0$default`(companion, 0f, 0f, 0f, Dp.constructor_impl(6f), 7, null),
                descriptionColor, descriptionSize, null, FontWeight(510), null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199728, 0, 131024
            )
            val centerVerticallyAlignment = alignmentCompanion.CenterVertically
            composer.startReplaceableGroup(693286680)
            // This nested row centres its children vertically. It sits inside the info column, so
            // its node is opened before the info column's node is closed.
            val rowLayout = androidx.compose.foundation.OooO0O0_2.OooOO0o(
                arrangement,
                centerVerticallyAlignment,
                composer, 48, -1323940314
            )
            val rowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowNodeFactory = uiNodeCompanion.Constructor
            val rowFullModifier = LayoutKt.modifierMaterializerOf(companion)

            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowNodeFactory)
            } else {
                composer.useNode()
            }
            val rowComposer = Updater.constructor_impl(composer)
            val rowSetKeyHash = androidx.appcompat.view.menu.OooO00o_2.OooOo0O(
                uiNodeCompanion, rowComposer, rowLayout, rowComposer, rowLocalMap
            )
            if (rowComposer.inserting || rowComposer.rememberedValue() != rowKey) {
                androidx.appcompat.view.menu.OooO00o_2.OooOo(rowKey, rowComposer, rowKey, rowSetKeyHash)
            }
            androidx.appcompat.view.menu.OooO00o_2.OooOoOO(composer, rowFullModifier, composer, noChanges, 2058660585)

            val rowScope = RowScopeInstance.INSTANCE
            // The values are formatted as width "x" height, for example 1080 and 2400 give
            // "1080x2400". If item is null, the template prints "nullxnull".
            val resolutionText = "${materialData.item?.width}x${materialData.item?.height}"
            val resolutionSize = TextUnitKt.getSp(14)
            TextKt.Text__4IGK_g(
                resolutionText, null, ColorResources_androidKt.colorResource(2131100896, composer, 6), resolutionSize,
                null, FontWeight(400), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                131026
            )
            val smallSpacing = 12f
            androidx.compose.material3.OooO00o_2.OooOoO0(smallSpacing, companion, composer, 6)
            // The value is cast to String, so a null value or a value of another type throws at
            // this point instead of rendering.
            val sizeText = metadataHolder.sizeLabel.value as String
            val sizeTextSize = TextUnitKt.getSp(14)
            TextKt.Text__4IGK_g(
                sizeText, null, ColorResources_androidKt.colorResource(2131100896, composer, 6), sizeTextSize, null,
                FontWeight(400), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            // The first four closes end the row's groups and node. The next four end the info
            // column's groups and node, which were opened earlier.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Same 16dp horizontal padding as the info column. This modifier is then constrained
            // to footerRef.
            val footerModifier = PaddingKt.`padding_VpY3zN4$default`(
                companion,
                Dp.constructor_impl(spacing),
                0f,
                2,
                null
            )
            composer.startReplaceableGroup(547904672)
            var footerConstraints = composer.rememberedValue()
            // The footer block, like the backdrop's, has no inputs. It is stored once and never
            // rebuilt.
            if (footerConstraints == Composer.Empty) {
                footerConstraints = FooterConstraints.INSTANCE
                composer.updateRememberedValue(footerConstraints)
            }
            val footerConstrainBlock = footerConstraints as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()

            val footerModifiedModifier = with(layoutScope) { footerModifier.constrainAs(footerRef, footerConstrainBlock) }

            composer.startReplaceableGroup(-483455358)
            val footerCol = androidx.compose.foundation.OooO0O0_2.OooOOO(
                alignmentCompanion,
                arrangement.Top,
                composer, 0, -1323940314
            )
            val footerColKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val footerLocalMap = composer.currentCompositionLocalMap
            val footerNodeFactory = uiNodeCompanion.Constructor
            val footerFullModifier = LayoutKt.modifierMaterializerOf(footerModifiedModifier)

            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(footerNodeFactory)
            } else {
                composer.useNode()
            }
            val footerComposer = Updater.constructor_impl(composer)
            val footerSetKeyHash = androidx.appcompat.view.menu.OooO00o_2.OooOo0O(
                uiNodeCompanion, footerComposer, footerCol, footerComposer, footerLocalMap
            )
            if (footerComposer.inserting || footerComposer.rememberedValue() != footerColKey) {
                androidx.appcompat.view.menu.OooO00o_2.OooOo(footerColKey, footerComposer, footerColKey, footerSetKeyHash)
            }
            androidx.appcompat.view.menu.OooO00o_2.OooOoOO(composer, footerFullModifier, composer, noChanges, 2058660585)

            // The button takes full width, with a rounded background of radius 12f in a colour
            // resource. Its height comes from the ratio: a 300dp width gives about 300 / 7.1458335
            // ≈ 42dp.
            val downloadButtonModifier = Backgrounds.roundedBackground(
                smallSpacing,
                AspectRatioKt.`aspectRatio$default`(
                    SizeKt.`fillMaxWidth$default`(companion, 0f, 1, null),
                    7.1458335f,
                    false,
                    2,
                    null
                ),
                ColorResources_androidKt.colorResource(2131099746, composer, 6)
            )

            composer.startReplaceableGroup(-754591059)
            // The download action is rebuilt when any of these six inputs changes: the context,
            // material data, scope, clickHandler, taskLauncher or retryHandler.
            val changedDownloadBtn = composer.changedInstance(ctx) or
                    composer.changedInstance(data) or
                    composer.changedInstance(scope) or
                    composer.changed(handler)
            val request = taskLauncher
            val changedDownloadBtnAll = changedDownloadBtn or
                    composer.changedInstance(request) or
                    composer.changed(retryHandler)

            var downloadBtnHandler = composer.rememberedValue()
            if (changedDownloadBtnAll || downloadBtnHandler == Composer.Empty) {
                // taskLauncher and retryHandler reach only this action. The trailing 1 is passed
                // through unchanged.
                downloadBtnHandler = DownloadClickAction(context, data, downloadManager, clickHandler, request, retryHandler, 1)
                composer.updateRememberedValue(downloadBtnHandler)
            }
            val downloadClickAction = downloadBtnHandler as () -> Unit
            composer.endReplaceableGroup()

            val downloadButtonModifierWithClick = ClickableKt.`clickable_XHw0xAI$default`(
                downloadButtonModifier, false, null, null, downloadClickAction, 7, null
            )

            val downloadButtonAlignment = alignmentCompanion.Center
            composer.startReplaceableGroup(733328855)
            // The Box measure policy centres the label, and propagateMinConstraints is false, so
            // the label keeps its own size inside the button.
            val downloadBtnLayout = BoxKt.rememberBoxMeasurePolicy(downloadButtonAlignment, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val downloadBtnKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val downloadBtnLocalMap = composer.currentCompositionLocalMap
            val downloadBtnNodeFactory = uiNodeCompanion.Constructor
            val downloadBtnFullModifier = LayoutKt.modifierMaterializerOf(downloadButtonModifierWithClick)

            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(downloadBtnNodeFactory)
            } else {
                composer.useNode()
            }
            val downloadBtnComposer = Updater.constructor_impl(composer)
            val downloadBtnSetKeyHash = androidx.appcompat.view.menu.OooO00o_2.OooOo0O(
                uiNodeCompanion, downloadBtnComposer, downloadBtnLayout, downloadBtnComposer, downloadBtnLocalMap
            )
            if (downloadBtnComposer.inserting || downloadBtnComposer.rememberedValue() != downloadBtnKey) {
                androidx.appcompat.view.menu.OooO00o_2.OooOo(downloadBtnKey, downloadBtnComposer, downloadBtnKey, downloadBtnSetKeyHash)
            }
            androidx.appcompat.view.menu.OooO00o_2.OooOoOO(composer, downloadBtnFullModifier, composer, noChanges, 2058660585)

            val boxScope = BoxScopeInstance.INSTANCE
            // Button label: 16sp, weight 700, drawn in the same colour resource as the
            // description.
            val downloadLabel = StringResources_androidKt.stringResource(2131888413, composer, 6)
            val downloadLabelSize = TextUnitKt.getSp(16)
            TextKt.Text__4IGK_g(
                downloadLabel, null, ColorResources_androidKt.colorResource(2131100884, composer, 6), downloadLabelSize,
                null, FontWeight(700), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                131026
            )
            // These closes unwind the button Box and then the footer column. The last one ends the
            // group opened at the start of invoke, before the helpers hash is compared.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Constraint helpers changed during this pass
            if (layoutScope.helpersHashCode != oldHash) {
                // Runs only when the helpers hash after this pass differs from the value read
                // before reset(), so an unchanged layout does not call it.
                layoutNodeFactory.invoke()
            }
        }
    }
}
