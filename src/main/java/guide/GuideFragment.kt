/*
 * Sets up the tutorial list screen. Its view comes from TutorialBindingInflater and its analytics
 * helper is a FragmentActivityTask over the host activity. Binding setup is a UiActionHandler over
 * this fragment, and GUIDE_LIST is the default page name.
 */
package guide

import android.view.LayoutInflater
import android.view.ViewGroup

import app.fliptime.UiActionHandler
import app.util3.AnalyticsComponent
import app.ui.binding.BaseBindingFragment
import databinding.FragmentWidgetAddTutorialBinding
import app.widget.content.PageType
import app.page.FragmentActivityTask

class GuideFragment : BaseBindingFragment<FragmentWidgetAddTutorialBinding>() {

    @JvmField
    val adapter = GuideAdapter()

    public override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWidgetAddTutorialBinding> = TutorialBindingInflater

    override fun createHelper(): AnalyticsComponent {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // helper can only be created after attachment.
        val activity = requireActivity()
        return FragmentActivityTask(activity, 9)
    }

    override fun createBindingCallback(): (FragmentWidgetAddTutorialBinding) -> Any? {
        return UiActionHandler(this, 2)
    }

    override fun defaultPageName(): PageType = PageType.GUIDE_LIST
}
