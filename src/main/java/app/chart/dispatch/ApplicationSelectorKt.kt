/*
 * Renders a bottom-sheet app picker in Jetpack Compose, made of a drag handle, an optional title,
 * an optional "select all" action, a search bar, and either a status message or a lazy list of
 * apps. Search text goes from the bar into viewModel.updateQuery, and the list reads
 * viewModel.filteredApps back. In single-pick mode, tapping a row hides the keyboard and passes
 * that app to onSave. In multi-pick mode, taps toggle each app's isSelected flag, and the "select
 * all" text hands the selection to onSelectAll through saveSelection. Hiding the sheet clears the
 * query and the keyboard.
 */
package app.chart.dispatch

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import coil.compose.AsyncImage
import app.ui.theme.BoxColorsLocal
import modifiers.backgroundRounded
import app.ui.theme.boxTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ApplicationSelector(
    title: String? = null,
    viewModel: AppSelectorState,
    onSave: (ApplicationData) -> Unit = {},
    onSelectAll: (List<String>) -> Unit = {},
    showSelectAll: Boolean = false,
    showCheckmark: Boolean = true,
    bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Keyed on the sheet's current value so the effect reruns on each state change; only a change
    // to Hidden resets the search, so the next opening starts with an empty query and no keyboard.
    LaunchedEffect(bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            viewModel.updateQuery("")
            keyboard?.hide()
        }
    }

    // Limits the sheet to 80% of the available height; the list or status box below fills whatever
    // is left after the header rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
            .padding(start = 20.dp, top = 15.dp, end = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An 80 by 6 dp rounded bar drawn as a drag handle, with 3 passed as the first argument to
        // backgroundRounded.
        Box(
            modifier = backgroundRounded(
                3,
                Modifier.size(80.dp, 6.dp),
                boxTheme().background()
            )
        )
        Spacer(modifier = Modifier.height(20.dp))

        if (title != null) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 15.dp),
                style = TextStyle(
                    fontSize = 17.sp,
                    color = boxTheme().onBackground()
                ),
                textAlign = TextAlign.Center
            )
        }

        // The "select all" text works as the confirm action: it toggles no flags itself but passes
        // the current selection to onSelectAll through saveSelection, with showCheckmark deciding
        // whether selectedApps is rebuilt first.
        if (showSelectAll) {
            Text(
                text = stringResource(R.string.select_all),
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable { saveSelection(showCheckmark, viewModel, context, onSelectAll, keyboard) },
                style = TextStyle(
                    fontSize = 18.sp,
                    color = boxTheme().primaryText()
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
        }

        // The bar shows getQuery() and sends each edit to updateQuery, so the query lives in the
        // state holder and survives while the sheet stays open.
        ApplicationSearchBar(
            Modifier,
            keyword = viewModel.getQuery(),
            onChanged = viewModel::updateQuery
        )

        Spacer(modifier = Modifier.height(2.dp))

        val filteredApps = viewModel.filteredApps
        // An empty list has two causes, data still loading or nothing matching, and loading.value
        // picks which message is shown.
        if (filteredApps.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                if (viewModel.loading.value) {
                    Text(
                        text = stringResource(R.string.loading),
                        modifier = Modifier.align(Alignment.Center)
                    )
                } else {
                    Text(
                        text = stringResource(R.string.app_empty),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = viewModel.listState,
                contentPadding = PaddingValues(vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                // The package name is the item key, so rows keep their identity across filter
                // changes while listState holds the scroll position; a package appearing twice in
                // filteredApps would give LazyColumn duplicate keys. The checkbox is shown only
                // when both showSelectAll and showCheckmark are true, so showSelectAll=true with
                // showCheckmark=false gives toggleable rows with no visible box.
                items(
                    items = filteredApps,
                    key = { it.appPackage },
                    itemContent = { app ->
                        ApplicationItem(
                            modifier = Modifier.clickable {
                                // showSelectAll switches a row tap between multi-select, which
                                // toggles a flag, and single-pick, which saves at once.
                                if (showSelectAll) {
                                    // Flips the flag directly on the ApplicationData instance;
                                    // nothing reaches a callback until the select-all action runs.
                                    app.isSelected = app.isSelected.not()
                                } else {
                                    keyboard?.hide()
                                    onSave(app)
                                }
                            },
                            data = app,
                            showCheckmark = showSelectAll && showCheckmark,
                        )
                    }
                )
            }
        }
    }
}

/**
 * Draws one 48 dp high row: an icon loaded with Coil, a one-line name, and an optional trailing
 * checkbox.
 */
@Composable
fun ApplicationItem(
    modifier: Modifier,
    data: ApplicationData,
    showCheckmark: Boolean,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = data.icon,
            modifier = Modifier.size(48.dp),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(20.dp))

        // weight(1f) gives the name only the width left after the icon, spacer and checkbox, and
        // long names are ellipsized so the checkbox stays visible.
        Text(
            modifier = Modifier.weight(1f),
            text = data.name,
            style = TextStyle(
                color = BoxColorsLocal.current.textColor(),
                fontSize = 16.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        if (showCheckmark) {
            Image(
                painter = painterResource(
                    if (data.isSelected) {
                        R.drawable.ic_checkbox
                    } else {
                        R.drawable.ic_checkbox_blank
                    }
                ),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
        }
    }
}

// Syncs the selected packages when requested, hides the keyboard and hands the selection to the callback.
private fun saveSelection(
    check: Boolean,
    viewModel: AppSelectorState,
    context: Context,
    onConfirm: (List<String>) -> Unit,
    keyboard: SoftwareKeyboardController?
) {
    // When check is false, selectedApps is passed on exactly as it stands, with no rebuild.
    if (check) {
        // This walks the full app list, not the filtered list, so apps hidden by the current search
        // still have their flags synced; the set ends up holding exactly the flagged packages from
        // that list.
        viewModel.selectedApps.run {
            // Clearing before adding drops apps that were unchecked since the set was last filled,
            // so it does not accumulate stale entries.
            clear()
            addAll(viewModel.findSelectedApps())
        }
    }
    // The keyboard is hidden before the callback runs, so any navigation or sheet change the
    // callback starts doesn't leave it open.
    keyboard?.hide()
    // Only package names reach the callback, in the order selectedApps iterates; an empty set
    // gives an empty list rather than skipping the call.
    onConfirm(viewModel.selectedApps.map { it.appPackage })
}
