/*
 * Holds three fragment callbacks in one function object, chosen by kind. Kind 0 gives a
 * ComposeBinding's secondary view its disposal strategy and compose content. Kind 1 copies the
 * item, anchor and position from the argument Bundle into the fragment. Any other kind creates a
 * VipPurchaseMaskView and stores it on the fragment; SentenceFragmentContent uses kind 2 as its
 * AndroidView factory. If the argument's type does not match the kind, the cast throws
 * ClassCastException.
 */
package app.pager

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.home.ComposeLambda
import app.viewbinding.ComposeBinding
import common.ResourceHelper
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.base.VipPurchaseMaskView
import bundles.BundleHelper

// kind selects the callback: 0 sets up the compose view, 1 reads the arguments, else builds the mask view
class SentenceFragmentAction(
    val fragment: SentenceFragment,
    val kind: Int,
) : (Any) -> Any {

    override fun invoke(it: Any): Any = when (kind) {
        0 -> {
            val composeBinding = it as ComposeBinding
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches from its window.
            composeBinding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val view = composeBinding.secondaryComposeView
            view.setContent(composableLambdaInstance(146387975, true, ComposeLambda(fragment, 16)) as @Composable () -> Unit)
            Unit
        }
        1 -> {
            val bundle = it as Bundle
            val data = BundleHelper.readParcelable(
                bundle, "<this>",
                "show_widget_add_tutorial_if_need_is_from_miui", false, "widget_data"
            ) as ExploreItemData<*>?
            fragment.item = data
            // The helper is built only while the fragment is attached; otherwise actionHelper
            // keeps its previous value.
            if (fragment.isAdded) {
                fragment.actionHelper = fragment.createHelper()
            }
            // Missing keys fall back to -1; for example, a bundle without widget_id leaves anchor
            // at -1.
            fragment.anchor = bundle.getInt("widget_id", -1)
            fragment.position = bundle.getInt("id", -1)
            ResourceHelper.dispatch(null) { bundle.toString() }
            Unit
        }
        else -> {
            val context = fragment.requireContext()
            val maskView = VipPurchaseMaskView(context)
            fragment.vipPurchaseMaskView = maskView
            // The view is returned so AndroidView can place it, and the fragment field keeps a
            // reference to it.
            maskView
        }
    }
}
