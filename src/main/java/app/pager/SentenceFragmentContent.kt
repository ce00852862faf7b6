package app.pager

import androidx.appcompat.view.menu.OooO00o_2
import androidx.compose.foundation.OooO0O0_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.viewinterop.AndroidView
import app.widget.edit.PhotoActionLambda

class SentenceFragmentContent(
    val fragment: SentenceFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i2 = changed
        // The low two bits of changed equal 2 only when the caller marked nothing as changed;
        // then, if the composer is skipping, the whole body is skipped.
        if ((i2 and 3) != 2 ||
            !composer.skipping
        ) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1196581741, i2, -1, "io.belvinor.android.box.ui.sentence.SentenceFragment.setupView.<anonymous>.<anonymous>.<anonymous> (SentenceFragment.kt:36)"
                )
            }
            composer.startReplaceableGroup(733328855)
            val modifier: Modifier.Companion = Modifier
            val maybeCached = OooO00o_2.OooO0Oo(Alignment.Companion, false, composer, 0, -1323940314)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val companion2 = ComposeUiNode.Companion
            val constructor = companion2.constructor
            val function3 = LayoutKt.modifierMaterializerOf(modifier)
            // Creating or reusing a layout node needs an applier; without one, composition fails
            // before touching the tree.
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
            val compositionLocalMap = OooO00o_2.OooOo0O(companion2, constructorImpl, maybeCached, constructorImpl, currentCompositionLocalMap)
            // The composite key hash is written again only on first insert or when the stored
            // value differs, which keeps the node's state key current.
            if (constructorImpl.inserting || constructorImpl.rememberedValue() != compositeKeyHash) {
                OooO00o_2.OooOo(compositeKeyHash, constructorImpl, compositeKeyHash, compositionLocalMap)
            }
            OooO00o_2.OooOoO0(0, function3, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585)
            // The screen content is emitted before the AndroidView, so inside the box the mask
            // view is drawn on top of it.
            SentenceScreen.Content(composer, 0)
            composer.startReplaceableGroup(-2040857913)
            val changedInstance = composer.changedInstance(fragment)
            var cachedAction = composer.rememberedValue()
            // Rebuilds the view factory only when the fragment instance changes, so AndroidView
            // keeps the same factory across recompositions and does not recreate the mask view.
            if (changedInstance || cachedAction == Composer.Empty) {
                cachedAction = SentenceFragmentAction(fragment, 2)
                composer.updateRememberedValue(cachedAction)
            }
            val action = cachedAction as Function1<*, *>
            composer.endReplaceableGroup()
            val fillMaxSize = modifier.fillMaxSize()
            composer.startReplaceableGroup(-2040850701)
            var rememberData = composer.rememberedValue()
            // The update lambda depends on no input, so it is remembered once and never replaced.
            if (rememberData == Composer.Empty) {
                val function12 = PhotoActionLambda(14)
                rememberData = function12
                composer.updateRememberedValue(function12)
            }
            composer.endReplaceableGroup()
            // AndroidView takes the factory (kind 2 builds the mask view), a full-size modifier
            // and the remembered update lambda.
            AndroidView(action, fillMaxSize, rememberData as Function1<*, *>, composer, 432, 0)
            if (OooO0O0_2.OooOoo0(composer)) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
