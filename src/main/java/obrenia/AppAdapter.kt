/*
 * Binds AppUsage items to ImagePairBinding rows. SummaryAppIconInflater builds each row, and the
 * binding action loads the app's icon from the package manager into the first image.
 */
package obrenia

import app.ui.action.Marker
import app.explore3.AppUsage
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.ImageLoader
import app.ui.binding.BaseBindingAdapter
import app.viewbinding.ImagePairBinding
import io.belvinor.android.box.binding.SimpleBindingViewHolder

class AppAdapter(
) : BaseBindingAdapter<AppUsage, ImagePairBinding>(), Marker {
    /**
     * The inflater is declared with Any? parameters, so it is cast to the typed signature the base
     * adapter expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBindingInflater() =
        SummaryAppIconInflater.BINDING_INFLATER as (LayoutInflater, ViewGroup, Boolean) -> ImagePairBinding

    /**
     * Each bind returns the action that shows the bound app's icon.
     */
    override fun update(
        item: AppUsage,
        helper: SimpleBindingViewHolder<ImagePairBinding>,
    ): (ImagePairBinding) -> Any? = { binding ->
        val icon = try {
            context.packageManager.getApplicationIcon(item.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that is not installed falls back to a bundled drawable resource rather
            // than failing the bind.
            context.resources.getDrawable(2131232100)
        }
        ImageLoader.loadImage(binding.firstImage, icon)
    }
}
