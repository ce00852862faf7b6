package app.desktop.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sentry.AppContextHolder
import io.belvinor.android.box.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.theme2.ThemeInstallData
import app.theme2.ThemeInstallIconItem
import app.theme2.LoadBitmapSuspendLambda
import androidx.compose.foundation.pager.PagerState
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.belvinor.android.box.ui.wallpapertheme.ThemeReplaceIconActivity

class AppSelectorViewModel() : ViewModel() {

    // The theme's icons. The replace page a long press opens (onItemLongClicked) is handed the
    // install page's list, so its Replace puts the edited icon back into the list that page shows.
    val selectedApps: MutableStateFlow<List<ThemeInstallIconItem>> =
        handedIcons.also { handedIcons = null } ?: MutableStateFlow(emptyList())
    val apps = ThemeInstallData.themes
    val selectedCount = MutableLiveData<Int>(0)
    val loading = MutableLiveData<Boolean>(false)
    // One holder for every instance: the install page sets it on its own view model and the replace
    // page it opens reads it through another (each page builds its own AppSelectorViewModel).
    val errorMessage: MutableLiveData<ThemeInstallIconItem> get() = pickedIcon

    /**
     * Read on each access rather than captured, so no Context is held by the ViewModel.
     */
    private val context: Context get() = AppContextHolder.context

    /**
     * Uses the parameters, not the selectedCount field. With nothing selected and needIconCount 3,
     * the result is the prefix string followed by "3" formatted through count_format.
     */
    fun getSelectionSummary(selectedCount: Int, needIconCount: Int): String {
        return if (selectedCount == 0) {
            if (needIconCount > 0) {
                context.getString(R.string.selected_count_with_icons_format) +
                    String.format(context.getString(R.string.count_format), needIconCount.toString())
            } else {
                context.getString(R.string.selected_count_no_icons_format)
            }
        } else {
            // Any non-zero selection gets this single fixed resource string.
            context.getString(2131888087)
        }
    }

    /**
     * The install page's confirm button (ThemeInstallScreen). On the icons page (page 0) the
     * selected icons go to [installLauncher] (the page installs them as shortcuts, ComposeCallback
     * 29); with none selected nothing happens. On the wallpaper page the theme's wallpaper
     * ([wallpaper]) is loaded off the main thread (LoadBitmapSuspendLambda) and the bitmap goes to
     * [onImageSettingClick] (the set-wallpaper sheet, ComposeCallback 28).
     */
    fun confirmSelection(
        context: Context,
        pagerState: PagerState,
        coroutineScope: CoroutineScope,
        installLauncher: (Any?) -> Unit,
        wallpaper: ImageRequest,
        onImageSettingClick: (Any?) -> Unit,
    ) {
        if (pagerState.currentPage == 0) {
            val selected = selectedApps.value.filter { it.isSelected }
            if (selected.isNotEmpty()) installLauncher(selected)
        } else {
            coroutineScope.launch(Dispatchers.IO) {
                LoadBitmapSuspendLambda(wallpaper, context) { onImageSettingClick(it) }.invoke()
            }
        }
    }

    /** Marks every listed app selected or unselected; selectedCount follows through the collector. */
    fun selectAll(selected: Boolean) {
        selectedApps.update { list -> list.map { it.copy(isSelected = selected) } }
    }

    /** Flips the selection of the tapped app only. */
    fun onItemClicked(item: ThemeInstallIconItem) {
        selectedApps.update { list -> list.map { if (it.id == item.id) it.copy(isSelected = !it.isSelected) else it } }
    }

    /**
     * Reading: a long press picks the app for icon replacement; the item is held in errorMessage
     * (the holder ThemeReplaceIconActivity reads), this page's icon list is handed to the replace
     * screen's view model, and the replace screen is opened.
     */
    fun onItemLongClicked(context: Context, item: ThemeInstallIconItem) {
        errorMessage.value = item
        handedIcons = selectedApps
        context.startActivity(Intent(context, ThemeReplaceIconActivity::class.java))
    }

    companion object {
        private val pickedIcon = MutableLiveData<ThemeInstallIconItem>()
        private var handedIcons: MutableStateFlow<List<ThemeInstallIconItem>>? = null
    }
}
