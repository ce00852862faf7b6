package obrenia

import app.ui.action.Marker
import app.explore3.AppUsage
import app.ui.action.ActionClickListener
import app.ui.binding.BaseBindingAdapter
import app.viewbinding.ImagePairBinding
import io.belvinor.android.box.binding.SimpleBindingViewHolder

class AppAdapter(
) : BaseBindingAdapter(), Marker {
    /**
     * Every adapter shares the single companion inflater.
     */
    override fun getBindingInflater(): Function3<Any?, Any?, Any?, Any?> = SummaryAppIconInflater.BINDING_INFLATER

    /**
     * Each bind returns a new listener tied to this adapter and the bound item.
     */
    override fun update(
        item: AppUsage,
        helper: SimpleBindingViewHolder<ImagePairBinding>,
    ): Function1<Any?, Any?> = ActionClickListener(25, this, item)
}
