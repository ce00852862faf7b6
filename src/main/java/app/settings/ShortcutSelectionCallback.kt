/*
 * Given a scan type, an optional license plate and an optional health code result, closes any
 * picker the fragment has open and shows RallaNexManager's health code dialog in its place. A
 * reported success goes to ShortcutSettingAction case 10, and a dismissal goes to
 * WidgetLambdaDispatcher case 18.
 */
package app.settings

import app.rallanex.RallaNexManager
import app.dispatch.WidgetLambdaDispatcher
import app.viewbinding.SettingsBinding4
import io.belvinor.android.box.data.HealthCodeResult

class ShortcutSelectionCallback(
    val fragment: ShortcutSettingFragment,
    val binding: SettingsBinding4
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scanType = p1 as Int
        val licensePlate = p2 as String?
        val healthCode = p3 as HealthCodeResult?
        fragment.pickerDialog?.dismiss()
        // The new dialog is stored so that the later success handler can dismiss it. Case 10 has
        // no explicit branch, so it lands in the else branch of ShortcutSettingAction.
        fragment.pickerDialog = RallaNexManager.showHealthCodeDialog(
            requireContext = fragment.requireContext(),
            licensePlate = licensePlate,
            scanType = scanType,
            healthCodeResult = healthCode,
            onReportSuccess = ShortcutSettingAction(fragment, binding, 10),
            onDismiss = WidgetLambdaDispatcher(binding, 18)
        )
        // The function type returns Any, so Unit is returned explicitly.
        return Unit
    }
}
