package agreement

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The user agreement page; [onAgreed] runs once the user has agreed. */
class AgreementFragment : Fragment() {
    var onAgreed: (() -> Unit)? = null
}

/** What follows the agreement on [activity]: the agreed callback runs. */
class AgreementFlow(val activity: AppCompatActivity, val onAgreed: (() -> Unit)?) {
    fun start() {
        onAgreed?.invoke()
    }
}
