package app.sharemusic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.belvinor.android.box.data.User
import kotlinx.coroutines.launch
import io.belvinor.android.box.data.ExploreItemData
import app.widget.dao.ShareMusicWidgetDao
import app.chart.dispatch.SelectedAppStore
import app.explore3.mapped
import app.db.migration.WidgetRepository
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.widget3.WidgetViewModel

/**
 * Holds the selected app index and widget data as state flows, plus list and login state for the
 * share-music screens.
 */
class ShareMusicViewModel3
constructor(
    selectedAppIndex: Int,
    widgetData: ExploreItemData<*>,
) : ViewModel() {
    private val widgetData = MutableStateFlow(widgetData)
    val widgetDataFlow = this.widgetData.asStateFlow()

    private val selectedAppIndex = MutableStateFlow(selectedAppIndex)
    val selectedAppIndexFlow = this.selectedAppIndex.asStateFlow()

    // Whether the page edits a stored widget (an id of 0 or more), as the drink page's view model
    // reads its id; the settings pager shows "Update" for it and "Add" for a new one (-1).
    val selectedAppState = selectedAppIndexFlow.mapped {
        it >= 0
    }
    val shareMusicRepository: ShareMusicWidgetDao = run {
        val dao = WidgetRepository.getInstance().db.shareMusicWidgetDao()
        dao
    }
    // Starts from the app choice stored under key_share_music_selected_app, not from the
    // constructor index.
    val selectedAppKey = MutableStateFlow(
        SelectedAppStore.readCached("key_share_music_selected_app")
    )
    val selectedAppKeyFlow = this.selectedAppKey.asStateFlow()
    val shareMusicMode = MutableStateFlow(emptyList<Any>())
    val shareMusicModeFlow = this.shareMusicMode.asStateFlow()
    private val loginRequired = MutableStateFlow(false)
    val loginRequiredFlow = this.loginRequired.asStateFlow()
    private val shareMusicPageMode = MutableStateFlow(emptyList<Any>())
    val shareMusicPageModeFlow = this.shareMusicPageMode.asStateFlow()

    /**
     * The appearance of the page's widget (its colour and styles) as the widget setting pages keep
     * it, over the same widget data; the page's appearance-restore log line reads its colour
     * (ActionDispatcher 25). The page holds no widget row id, so the id is 0 ("none"), and it is
     * built only when first read.
     */
    val appearance: WidgetViewModel by lazy { WidgetViewModel(widgetDataFlow.value, 0) }

    // Returns the current index only; no state is changed.
    fun update(): Int {
        return selectedAppIndexFlow.value
    }

    // The setting page's widget (ShareMusicSettingActivity.loadWidgetData); the row id stays on the page.
    fun initData(data: ExploreItemData<*>, widgetId: Int) {
        widgetData.value = data
    }

    // The page's preview pages (PreviewImageLoadAction): the rendered widget images the pager shows.
    fun showPreviews(previews: List<Any>) {
        shareMusicPageMode.value = previews
    }

    // The page's friend-list events: the chosen friends are sent and become the list state.
    fun updateFriendsVisibility(users: ArrayList<*>) {
        viewModelScope.launch { app.sharemusic.updateFriendsVisibility(users as ArrayList<User>, this@ShareMusicViewModel3) }
    }

    // The notification-listener state the page reads on every resume (loginRequiredFlow).
    fun updateLoginRequired(enabled: Boolean) {
        loginRequired.value = enabled
    }

    fun loadFriendList() {
        viewModelScope.launch { loadVisibleFriends(this@ShareMusicViewModel3) }
    }
}
