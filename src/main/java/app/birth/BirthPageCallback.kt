package app.birth

import app.explore3.AppPrefs
import app.explore3.DateHelper
import app.explore3.DialogFactory
import app.explore3.setClickListenerSafe
import app.ui.flip.LiveViewClickHandler
import app.viewbinding.BirthViewBinding
import io.belvinor.android.box.ui.dialog.DatePickerDialogView
import java.util.Date

/**
 * The birth page's view setup (BirthDetailFragment.createBindingCallback, kind 0). Reading from the
 * views' callbacks, which nothing else sets: the live face's death button and the death face's live
 * button turn the card (FlipLayout.flip), the live face's date button opens DatePickerDialogView,
 * whose confirm saves the picked date (BirthDetailFragment.saveBirthData); the stored birth date and
 * the two "chosen by the user" flags that saveBirthData writes are put back on the views, and the
 * live face starts as they say.
 */
class BirthPageCallback(private val fragment: BirthDetailFragment, private val kind: Int) : (BirthViewBinding) -> Unit {

    override fun invoke(binding: BirthViewBinding) {
        binding.liveView.onDeathButton = { binding.flipLayout.flip() }
        binding.deathView.onLiveButton = { binding.flipLayout.flip() }
        binding.liveView.onDate = { showDatePicker() }
        // The hint face's hint, where the date button is hidden once a birthday is stored, runs the date button's handler.
        binding.liveView.binding.hintLayout.setClickListenerSafe(LiveViewClickHandler(binding.liveView, 1))
        binding.liveView.hasUserData = AppPrefs.getPref(false, "key_is_select_user_birth_date") as Boolean
        binding.deathView.hasUserDeathData = AppPrefs.getPref(false, "key_user_select_dead_age") as Boolean
        fragment.applyBirthDate(DateHelper.parseDate(AppPrefs.getPref("", "key_user_birth_time") as String))
        // The running face with a stored birth date, the hint face without one.
        if (binding.liveView.hasUserData) binding.liveView.expand() else binding.liveView.collapse(false)
    }

    private fun showDatePicker() {
        val picker = DatePickerDialogView(fragment.requireContext())
        val dialog = DialogFactory.createDialog(fragment.requireContext(), picker)
        picker.onCancel = { DialogFactory.safeDismiss(dialog) }
        picker.onConfirm = { info ->
            fragment.saveBirthData(Date(info.timeInMillis), info)
            DialogFactory.safeDismiss(dialog)
        }
    }
}
