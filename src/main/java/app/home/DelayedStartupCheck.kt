/*
 * Waits half a second, then shows a dialog on the fragment's root context, choosing DialogHelper
 * or DialogFactory according to the MemoryInfoKind checks.
 */
package app.home

import app.page.AdLogMessageSupplier
import app.explore3.DialogFactory
import app.model.WidgetFamilyHolder
import app.ui.helpers2.DialogHelper
import kotlinx.coroutines.delay
import memory.MemoryInfoKind

suspend fun DelayedStartupCheck(fragment: ExploreFragment, widgetFamily: WidgetFamilyHolder) {
        delay(500)
        // If any check is true, the later checks are skipped and DialogHelper is used.
        if (MemoryInfoKind.isFirstKind() || MemoryInfoKind.isSecondKind() || MemoryInfoKind.isThirdKind()){
            DialogHelper.showDialog(fragment.getRootContext())
        }else DialogFactory.show(
                fragment.getRootContext(),
                widgetFamily.widgetFamily,
                AdLogMessageSupplier(4)
        )
    }
