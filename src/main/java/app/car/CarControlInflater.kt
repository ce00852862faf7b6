/*
 * Exposes FragmentCarControlBinding.inflate as a three-argument function object, so code expecting
 * a generic (inflater, parent, attach) function can build the car-control screen's view binding.
 */
package app.car

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentCarControlBinding
import io.belvinor.android.box.R
import kotlin.jvm.internal.FunctionReferenceImpl

object CarControlInflater : FunctionReferenceImpl(
    3,
    FragmentCarControlBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentCarControlBinding;",
    0
), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val inflater = p1 as LayoutInflater
        val parent = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        // The view is inflated unattached so that the returned root is the inflated layout itself,
        // which bind needs, and attaching is then done by hand.
        val view = inflater.inflate(R.layout.fragment_car_control, parent, false)
        if (attachToParent) {
            // If the parent is null and attachToParent is true, this line throws.
            parent!!.addView(view)
        }
        // Throws a NullPointerException naming the first missing child view
        return FragmentCarControlBinding.bind(view)
    }

}
