/*
 * Bundles unrelated actions into one callable: the selector picks a branch, and each branch casts
 * payload and extra to the types it needs, so a caller must pair the selector with matching
 * arguments or the cast throws ClassCastException. All branches return Unit except selector 4,
 * which returns a String.
 */
package app.charging.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import app.charging.ChargingAnimationSettingUiState
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import app.explore.ChargingAnimationViewModel
import app.explore.UploadViewModel
import app.explore3.ActivityLauncher
import app.explore3.DeviceUtils
import app.guide.questionnaire.QuestionnaireOption
import app.charging.ui.SwitchFlow as SwitchCallback
import app.misc.CallbackHandler
import app.sharemusic.FlashResetEffect
import app.sharemusic.ShareMusicViewModel2
import app.ui.helpers2.DialogHelper
import app.ui.material.PagingItemsAction
import app.upload2.FileContentViewModel
import app.upload2.WallpaperViewModel
import app.wallpaper.AppPackageHolder
import app.wallpaper.requireLogin
import analytics.EventTracker
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import io.belvinor.android.box.data.FilmMusicItem
import kotlinx.coroutines.flow.update

/**
 * Implements () -> Any, so an instance can be passed wherever a no-argument function is expected;
 * the selector is fixed at construction.
 */
class ChargingCallback(val selector: Int, val payload: Any?, val extra: Any?) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> {
            val viewModel = payload as ChargingAnimationViewModel
            val state = viewModel.guideState.value
            // Show the guide unless all permissions are granted or every guide event is done
            if (!(extra as State<ChargingAnimationSettingUiState>).value.hasAllPermission && !state.allEventsDone()) {
                // Only needShowGuide changes; other guide fields are carried over by copy.
                viewModel.guideFlow.value = viewModel.guideState.value.copy(needShowGuide = true)
            }
            // Each branch ends in an explicit Unit so the when expression yields a value of type
            // Any.
            Unit
        }

        1 -> {
            // Opens the gallery for one video with the camera entry hidden; the pick is delivered
            // to a CallbackHandler built on the UploadViewModel with code 14.
            PictureSelector.create(payload as Context).openGallery(SelectMimeType.ofVideo())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .isPageStrategy(true)
                .setImageEngine(DeviceUtils.lock)
                .forResult(CallbackHandler(extra as UploadViewModel, 14))
            Unit
        }

        2 -> {
            (extra as MutableState<QuestionnaireOption>).value = payload as QuestionnaireOption
            Unit
        }

        3 -> {
            val holder = extra as SwitchCallback
            val action = payload as () -> Boolean
            // The action runs on every invocation, but the flow is only ever set to true here,
            // never back to false.
            if (action.invoke()) {
                holder.flow.update { true }
            }
            Unit
        }

        4 -> {
            val item = payload as FilmMusicItem
            // Returns the message without logging it; for name Song and query abc the result is
            // requestLyric searchMusic Song == abc.
            val query = extra as String
            "requestLyric searchMusic ${item.name} == $query"
        }

        5 -> {
            // Acts only while the state is false. After the first cast, payload is smart-cast to
            // Context, so the dialog call uses it unchanged.
            if (!(extra as State<Boolean>).value) {
                ActivityLauncher.openPage(payload as Context)
                DialogHelper.showBackgroundDialog(payload)
            }
            Unit
        }

        6 -> {
            val viewModel = payload as ShareMusicViewModel2
            val previous = extra as LazyPagingItems<*>
            val settler = PagingItemsAction(previous, 5)
            // The reset is launched in the view model's scope on Dispatchers.IO and is given a
            // lambda that invokes the settler.
            CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO) { FlashResetEffect(viewModel) { settler.invoke() }.reset() }
            Unit
        }

        7 -> {
            // Same picker setup as selector 1 but for one image with GIFs excluded; the result
            // goes to an EventTracker carrying the context and FileContentViewModel.
            PictureSelector.create(payload as Context).openGallery(SelectMimeType.ofImage()).isDisplayCamera(false)
                .setMaxSelectNum(1)
                .isPageStrategy(true)
                .setImageEngine(DeviceUtils.lock)
                .isGif(false)
                .forResult(EventTracker(7, payload, extra as FileContentViewModel))
            Unit
        }

        else -> {
            // Every selector other than 0 to 7, negative values included, lands here.
            requireLogin(payload as Context, AppPackageHolder(extra as WallpaperViewModel, 2))
            Unit
        }
    }
}
