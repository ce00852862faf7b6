/*
 * Reacts to lifecycle events from the share screen and acts only on ON_RESUME. On resume it
 * refreshes the view model and loads visible friends in the background when a logged-in user and a
 * token exist. It then either requests the needed permission or, when permission is granted and no
 * apps are chosen, opens the app selector sheet.
 */
package app.sharemusic

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.chart.dispatch.AppSelectorState
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.ui.helpers2.DialogHelper
import app.user.UserSession
import auth.HttpFacade
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShareMusicLifecycleObserver(
    private val viewModel: ShareMusicViewModel3,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val selectedAppsState: State<List<ApplicationData>>,
    private val appSelectorState: AppSelectorState,
    private val modalBottomSheetState: ModalBottomSheetState
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.update()

                // The login flag defaults to false, so when no flag is stored the friend load is
                // skipped.
                if (AppPrefs.get(false, "key_user_wechat_is_login")) {
                    // Fall back to the stored user data when no user is cached
                    val currentUser = UserSession.currentUser ?: runCatching {
                        val userJson = AppPrefs.get("", "key_user_data")
                        JsonUtils.parser().parse(User::class.java, userJson)
                    }.getOrNull()
                    if (currentUser != null && HttpFacade.instance().token.isNotEmpty()) {
                        // Launched in viewModelScope on IO, so the friend load is tied to the view
                        // model's lifetime rather than to the passed coroutineScope.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            loadVisibleFriends(viewModel)
                        }
                    }
                }

                // While permission is missing the sheet is not opened on this resume, and the
                // check runs again on each later resume.
                if (!ActivityLauncher.checkPermission(context)) {
                    ActivityLauncher.requestPermission(context)
                    DialogHelper.showBackgroundDialog(context)
                } else {
                    val currentApps = selectedAppsState.value
                    if (currentApps.isEmpty()) {
                        // Showing the sheet suspends, so it runs in the passed scope rather than
                        // directly in the lifecycle callback.
                        coroutineScope.launch {
                            showAppSelectorSheet(
                                appSelectorState,
                                modalBottomSheetState
                            )
                        }
                    }
                }
            }
            else -> {

            }
        }
    }
}
