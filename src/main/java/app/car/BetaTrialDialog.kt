package app.car

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth

// The owners AgreeClickListener's cases 1 and 2 name without an import (they are the only callers).

/** The beta-trial dialog: its host context, and closing it. */
class BetaTrialDialog(val dialog: Dialog) {
    /** Runs when the trial card is tapped. */
    var onTrialClick: (() -> Unit)? = null

    fun hostContext(): Context = dialog.context

    fun close() = dialog.dismiss()
}

/** The trial card's click: the dialog's trial action, then the dialog closes. */
class BetaTrialClicks(val helper: BetaTrialDialog, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        helper.onTrialClick?.invoke()
        helper.close()
    }
}

/** The membership page FragHubActivity shows. */
class MembershipFragment : Fragment()

/** The device filter after an edit: keeps devices that have an address. */
class DeviceFilters(val kind: Int) : (Bluetooth) -> Boolean {
    override fun invoke(device: Bluetooth): Boolean = device.address.isNotEmpty()
}
