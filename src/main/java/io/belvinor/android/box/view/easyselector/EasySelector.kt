/*
 * Hosts a horizontal list inflated from a layout and exposes its layout manager and adapter as
 * properties. The constructor inflates the list, wraps it in a binding and installs the layout
 * manager held at that moment. The recyclerView getter reads the list back through the binding's
 * contentView.
 */
package io.belvinor.android.box.view.easyselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.item.SelectableItemAdapter
import app.viewbinding.CameraBinding

class EasySelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Only the value present during init is applied to the list. Assigning a new one later changes
     * this property but not the list.
     */
    var layoutManager: RecyclerView.LayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private val binding: CameraBinding

    private val recyclerView: RecyclerView
        get() = binding.contentView as RecyclerView

    var adapter: SelectableItemAdapter<*>? = null
        set(value) {
            field = value
            // Assigning null keeps null in the field but leaves the list's current adapter in
            // place.
            if (value != null) recyclerView.adapter = value
        }

    init {
        val view = LayoutInflater.from(context).inflate(2131558846, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The inflated root is the list itself, so it is passed as both binding arguments.
        val list = view as RecyclerView
        binding = CameraBinding(list, list, 8)
        recyclerView.layoutManager = layoutManager
    }
}
