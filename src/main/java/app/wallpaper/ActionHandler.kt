/*
 * Implements callbacks for the wallpaper detail fragment as one invokable class whose onResult
 * code picks how the single argument is cast and used. Code 0 installs a code-2 handler as an
 * EventReporter's content builder. Code 1 sets up a ComposeBinding, and code 2 copies label and id
 * from the fragment arguments into a ConfigSetter. Any other code shows a share list dialog for a
 * Bitmap.
 */
package app.wallpaper

import android.graphics.Bitmap
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.home.ComposeLambda
import handlers.VerificationResource
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showListDialog
import app.viewbinding.ComposeBinding
import analytics.events.EventReporter
import app.widget.content.ConfigSetter

class ActionHandler(val fragment: WallpaperDetailFragment2, val onResult: Int): (Any?) -> Unit {
   override fun invoke(arg: Any?) {
      when (onResult) {
         0 -> {
            (arg as EventReporter).contentBuilder = ActionHandler(fragment, 2)
         }

         1 ->{
            val binding = arg as ComposeBinding
            val arguments = fragment.arguments
            val category = arguments?.getString("category", "")
            // A missing arguments bundle or category leaves the query as an empty string.
            fragment.query = category ?: ""

            val composeView = binding.secondaryComposeView
            // Disposes the composition when the view tree's lifecycle owner is destroyed rather
            // than when the view detaches.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent { ComposeLambda(fragment, 22).invoke(currentComposer, 0) }
         }

         2 -> {
            val setter = arg as ConfigSetter
            val arguments = fragment.arguments
            // Each value is set only when present, so an absent label or id leaves that setter
            // call out.
            if (arguments != null) {
               val label = arguments.getString("label")
               if (label != null) {
                  setter.setLabel(label)
               }
            }

            val arguments2 = fragment.arguments
            if (arguments2 != null) {
               val id = arguments2.getString("id")
               if (id != null) {
                  setter.setId(id)
               }
            }
         }

         else -> {
            val bitmap = arg as Bitmap
            // Dismisses any popup still open before the new one replaces it in sharePopupState, so
            // only one is held at a time.
            fragment.sharePopupState?.dismiss()
            val context = fragment.requireContext()

            fragment.sharePopupState = DialogHelper.showListDialog(
               context,
               listOf(
                  fragment.requireContext().getString(2131888415),
                  fragment.requireContext().getString(2131888416),
                  fragment.requireContext().getString(2131888414)
               ),
               fragment.requireContext().getString(2131888417),
               0.3f,
               VerificationResource(27, fragment, bitmap),
               8
            )
         }
      }
   }
}
