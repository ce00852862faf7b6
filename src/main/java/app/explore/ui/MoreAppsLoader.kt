package app.explore.ui

import androidx.lifecycle.MutableLiveData
import app.rallanex.RallaNexManager
import io.belvinor.android.box.BuildConfig
import io.belvinor.android.box.data.Configs
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The settings page's "more apps" load, launched by [SettingsViewModel] when it is created: the
 * remote configuration is read again and its app list (moreAppsGP in the Google Play build,
 * moreApps otherwise) is posted to the view model's state, which the page shows (AccountCenter 12
 * hides the section for an empty list). A failed request posts an empty list.
 */
class MoreAppsLoader(
    private val viewModel: SettingsViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val configs = suspendCancellableCoroutine<Configs?> { continuation ->
            RallaNexManager.refresh { result ->
                if (continuation.isActive) continuation.resume(result as Configs?)
            }
        }
        val data = configs?.data
        val apps = when {
            data == null -> emptyList()
            BuildConfig.RELEASE_GOOGLE_PLAY -> data.moreAppsGP
            else -> data.moreApps
        }
        @Suppress("UNCHECKED_CAST")
        (viewModel.state.value as MutableLiveData<Any?>).postValue(apps)
    }
}
