/*
 * Shows the digital clock standby preview as a binding fragment. It supplies its inflater, picks a
 * dark or light icon and tracking style from the "dark" argument, and collects the shared date
 * state while its view is resumed.
 */
package app.fliptime

import analytics.events.EventReporter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.home.HomeStateCollector
import app.ui.binding.BaseBindingFragment
import device.state.AppGlobals
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.FragmentStandbyDigitalClockBinding
import kotlinx.coroutines.launch
import app.widget.content.PageType
import app.widget.content.AudioBuilder

class StandbyDigitalClockFragment :
    BaseBindingFragment<FragmentStandbyDigitalClockBinding>() {

    override fun getWidgetInfoProvider(): PageType = PageType.STANDBY_PREVIEW_SINGLE

    /**
     * Returns a hook that expects an EventReporter and sets its page builder, which in turn
     * expects an AudioBuilder. A missing arguments bundle or absent flag counts as false, giving
     * the light style.
     */
    override fun fillTrackingData(): (Any?) -> Any? {
        return {
            (it as EventReporter).pageBuilder = {
                (it as AudioBuilder).setStyle(if (arguments?.getBoolean("dark") == true) "DIGITAL_CLOCK_DARK" else "DIGITAL_CLOCK_LIGHT")
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStandbyDigitalClockBinding = DigitalClockBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same dark test as the tracking style, so the icon and the reported style always
        // agree.
        binding.iconView.setImageResource(
            if (arguments?.getBoolean("dark") == true) R.drawable.widget_item_standby_digital_clock_dark else R.drawable.widget_item_standby_digital_clock_light
        )

        setStateFlowCollector()
    }

    /**
     * Must run after the view exists, because viewLifecycleOwner is only available between view
     * creation and destruction.
     */
    private fun setStateFlowCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so no updates arrive while paused; the launch itself ends with the view
            // lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AppGlobals.getWidgetStore().dateState.collect(HomeStateCollector(this@StandbyDigitalClockFragment, 10))
            }
        }
    }
}
