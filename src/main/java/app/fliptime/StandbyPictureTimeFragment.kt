/*
 * Hosts the picture-and-time standby preview. It wires its inflater and one StandbyPictureBinder
 * per callback into the base binding fragment, and marks itself as a special page.
 */
package app.fliptime

import analytics.events.EventReporter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.cache2.CallbackAdapter
import app.ui.binding.BaseBindingFragment
import app.widget.edit.PhotoActionLambda
import io.belvinor.android.box.databinding.FragmentStandbyPictureTimeBinding
import app.widget.content.PageType

class StandbyPictureTimeFragment :
    BaseBindingFragment<FragmentStandbyPictureTimeBinding>() {

    /**
     * Registration happens during construction because activity result callbacks must be
     * registered before the fragment is created; a picked content result goes to CallbackAdapter.
     */
    init {
        registerForActivityResult(ActivityResultContracts.GetContent(), CallbackAdapter(this, 4))
    }

    override fun getWidgetInfoProvider(): PageType = PageType.STANDBY_PREVIEW_SINGLE

    override fun fillTrackingData(): (Any?) -> Any? = PhotoActionLambda(22)

    override fun createAltTrackingParams(): Bundle.() -> Unit =
        StandbyPictureBinder(this, 1)

    override fun isSpecialPage(): Boolean = true

    /**
     * Type 0 makes the binder set up the views, while type 1 above takes the Bundle path.
     */
    override fun createBindingCallback(): FragmentStandbyPictureTimeBinding.() -> Unit = StandbyPictureBinder(this, 0)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStandbyPictureTimeBinding =
        PictureTimeBindingInflater
}
