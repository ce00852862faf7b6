/*
 * Supplies the body of a lazy list as a function object. Invoking it with a LazyListScope adds one
 * item per entry in apps. AppListItemContent renders each item by index, with the shared
 * multi-select flag, selector state, keyboard controller and click callback.
 */
package app.chart.dispatch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

/**
 * App list content definition, keyed by each app's package.
 */
internal class AppListContent(
    private val apps: SnapshotStateList<ApplicationData>,
    private val isMultipleSelect: Boolean,
    private val viewModel: AppSelectorState,
    private val keyboardController: SoftwareKeyboardController?,
    private val onAppClick: (ApplicationData) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The package name is the item key, so a row keeps its identity when the list is
            // re-sorted. A lazy list needs unique keys, so apps must not hold two entries with the
            // same package.
            items(count = apps.size, key = { index -> AppPackageReference(apps[index]) }) { index ->
                AppListItemContent(
                    index,
                    apps,
                    isMultipleSelect,
                    viewModel,
                    keyboardController,
                    onAppClick
                )
            }
        }
    }
}
