/*
 * Click action for a material that either deletes it through the view model, hands off to
 * ProductDetails, or shows a confirmation dialog, depending on its action code. The codes chain
 * together: code 1 passes on a handler with code 2, and code 2 builds a dialog whose callback is a
 * code-0 handler that deletes.
 */
package app.wallpaper

import android.content.Context
import app.charging.ui.NavigationAction
import app.explore3.DialogFactory
import app.upload2.WallpaperViewModel
import io.belvinor.android.box.data.MaterialData

internal class MaterialActionHandler(private val context: Context, private val viewModel: WallpaperViewModel, private val material: MaterialData, private val action: Int) : () -> Unit {

    /**
     * Handlers built through this constructor carry code 0, so invoking them deletes.
     */
    constructor(viewModel: WallpaperViewModel, material: MaterialData, context: Context) : this(context, viewModel, material, 0)

    // 0 deletes the material, 1 hands action 2 to ProductDetails, any other value asks for confirmation before deleting
    override fun invoke() {
        when (action) {
            0 -> {
                // A missing id is passed to delete as an empty string.
                val id = material.id ?: ""
                viewModel.delete(id, NavigationAction(context, 15))
            }
            1 -> {
                ProductDetails.runAction(context, MaterialActionHandler(context, viewModel, material, 2))
            }
            else -> {
                val title = context.getString(2131888062)
                val message = context.getString(2131887494)
                DialogFactory.showDialog(context, title, message, null, null, MaterialActionHandler(viewModel, material, context), null)
            }
        }
    }
}
