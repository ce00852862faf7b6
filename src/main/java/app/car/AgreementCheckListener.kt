/*
 * Writes a compound button's checked state into the app agreement setting every time the state
 * changes.
 */
package app.car

import android.widget.CompoundButton
import app.rallanex.AppSettings

class AgreementCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppSettings.appAgreement.set(isChecked)
    }
}
