package bindings

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding

// Holders of the views app.car.AgreeClickListener reads from each screen (its cases are the only callers).

class AgreementBinding(private val rootView: View, val cbAgree: CheckBox) : ViewBinding {
    override fun getRoot(): View = rootView
}

class BetaTrialBinding(private val rootView: View, val container: ViewGroup, val tvRemaining: TextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

class GenderSelectorBinding(private val rootView: View, val rbMale: RadioButton) : ViewBinding {
    override fun getRoot(): View = rootView
}

class RomItemBinding(private val rootView: View, val layoutCard: View, val tvRomName: TextView, val ivVipCrown: View) : ViewBinding {
    override fun getRoot(): View = rootView
}

class WatermarkAuthorBinding(private val rootView: View, val etAuthor: EditText, val etSignature: EditText) : ViewBinding {
    override fun getRoot(): View = rootView
}
