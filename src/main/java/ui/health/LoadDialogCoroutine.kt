/*
 * Run as a coroutine block, it dismisses any dialog the activity holds and stores the health code
 * selector in its place, with a HealthCodeResultHandler for the activity.
 */
package ui.health

import io.belvinor.android.box.ui.health.NucleicAcidActivity
import kotlinx.coroutines.CoroutineScope
import app.rallanex.RallaNexManager

/**
 * Replaces the activity's current dialog with the health code selector.
 */
class LoadDialogCoroutine(val activity: NucleicAcidActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.stateHolder?.dismiss()
        activity.stateHolder = RallaNexManager.showHealthCodeSelector(activity, HealthCodeResultHandler(activity))
    }
}
