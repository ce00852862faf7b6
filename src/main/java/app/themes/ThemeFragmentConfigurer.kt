/*
 * One callback class serves ThemePreviewFragment in four roles chosen by kind: tracking setup (0),
 * binding setup (1), page-builder setup (2), and, for any other kind, a permission-gated action on
 * a theme detail. Kind 0 chains to kind 2 by installing a new instance as the reporter's page
 * builder, so the fragment's id reaches that builder.
 */
package app.themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bluetooth.ui2.ComposeCallback as UiActionTask
import app.widget.content.AudioBuilder
import analytics.events.EventReporter
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.DesktopThemeDetailData
import app.viewbinding.ComposeBinding

class ThemeFragmentConfigurer(
    @JvmField
    public val fragment: ThemePreviewFragment,
    @JvmField
    public val kind: Int
) : Function1<Any?, Unit> {
    @Override
    public override fun invoke(p1: Any?) {
        // Kinds other than 0 to 2 cast the argument to DesktopThemeDetailData, and any other
        // argument type throws ClassCastException.
        when (kind) {
            0 -> (p1 as EventReporter).pageBuilder = ThemeFragmentConfigurer(fragment, 2);
            1 -> {
                val binding = p1 as ComposeBinding
                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // when the view detaches from its window.
                binding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed);
                // Reading value creates the view model on first use, and the detail load then
                // starts before any content is set.
                fragment.viewModel
                .value.loadThemeDetail()
                // The composable body is a ConfirmClickForwarder bound to this fragment. It is
                // cast to a composable function type so setContent accepts it.
                binding.secondaryComposeView.setContent(composableLambdaInstance(
                    287419653,
                    true,
                    ConfirmClickForwarder(fragment, 1)
                ) as @Composable () -> Unit);
            }
            2 -> {
                val builder = p1 as AudioBuilder
                // Only forwards the id when the fragment was opened with one
                val id = fragment.arguments?.getString("id")
                if (id != null) {
                    builder.setUrl(id);
                }
            }
            else -> DialogHelper.requestPermissionUnlessEnabled(
                fragment.rootContext,
                UiActionTask(26, p1 as DesktopThemeDetailData, fragment)
            );
        }
    }
}
