package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import io.belvinor.android.box.R

/** View binding of widget_delivery_4x2 (CommonDelivery4x2Widget's content): summary icon and text over the package rows. */
class WidgetDelivery4x2Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val statusIcon: ImageView,
    @JvmField val tvAllArrived: TextView,
    @JvmField val layContainer: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WidgetDelivery4x2Binding =
            bind(inflater.inflate(R.layout.widget_delivery_4x2, null, false))

        @JvmStatic
        fun bind(root: View): WidgetDelivery4x2Binding = WidgetDelivery4x2Binding(
            root as LinearLayout,
            root.findViewById<ImageView>(R.id.status_icon)!!,
            root.findViewById<TextView>(R.id.tv_all_arrived)!!,
            root.findViewById<LinearLayout>(R.id.lay_container)!!,
        )
    }
}

/** View binding of item_delivery_4x2: one package row (company logo, name, status, date line, status icon). */
class ItemDelivery4x2Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val ivLogo: ImageView,
    @JvmField val tvPackageName: TextView,
    @JvmField val tvStatus: TextView,
    @JvmField val tvDate: TextView,
    @JvmField val ivPackageStatus: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemDelivery4x2Binding {
            val root = inflater.inflate(R.layout.item_delivery_4x2, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ItemDelivery4x2Binding = ItemDelivery4x2Binding(
            root as LinearLayout,
            root.findViewById<ImageView>(R.id.iv_logo)!!,
            root.findViewById<TextView>(R.id.tv_package_name)!!,
            root.findViewById<TextView>(R.id.tv_status)!!,
            root.findViewById<TextView>(R.id.tv_date)!!,
            root.findViewById<ImageView>(R.id.iv_package_status)!!,
        )
    }
}

/** View binding of widget_delivery_empty: the delivery widget's content when the query found no package. */
class WidgetDeliveryEmptyBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WidgetDeliveryEmptyBinding =
            WidgetDeliveryEmptyBinding(inflater.inflate(R.layout.widget_delivery_empty, null, false))
    }
}
