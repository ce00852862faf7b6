/*
 * Builds a deferred action that, when invoked, casts the payload to a type chosen by the opcode
 * and then does one thing with it. Some opcodes build a log-style string. Others run a side effect
 * such as purchase, login, focus clearing or screen-capture start. The rest construct a view-model
 * factory, a paging source or a scroll-position pair. Opcode 10 goes through the companion's
 * startActivityForResultSafe, and any opcode outside 0 to 26 falls to the last branch.
 */
package app.widget.action2

import android.app.Activity
import android.app.usage.UsageStats
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import androidx.fragment.app.Fragment

import com.safedk.android.utils.Logger

import io.belvinor.android.box.data.CatWeatherEntry
import io.belvinor.android.box.data.HitokotoData
import io.belvinor.android.box.data.Response
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.ui.distance.FriendsListActivity
import io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity
import io.belvinor.android.box.ui.sharemusic.ShareMusicPersonalActivity
import io.belvinor.android.box.widget.fish.CommonTeldeMexCountdownWidget
import io.belvinor.android.box.widget.hitokoto.BaseHitokotoRedWidget
import io.belvinor.android.box.widget.hitokoto.BaseHitokotoWhiteWidget
import io.belvinor.android.box.widget.hitokoto.BaseHitokotoWidget
import io.belvinor.android.box.widget.photo.VipBasePhotoWidget
import io.belvinor.android.box.widget.systeminfo.OSSystemInfo4x2Widget
import io.belvinor.android.box.widget.weather.BaseWeatherWidget

import java.util.Date

import kotlin.jvm.internal.Ref

import analytics.events.ActionHandler

// Case 19's factory: the friends page's ImageListViewModel built from its selected user ids.
import app.distance.DistanceViewModelFactory2
import app.explore.UploadViewModel
import app.folder.preview.CircleFolderSettingHandler
import app.login.TransparentLoginAction
import app.sharemusic.ShareMusicPagingSource
import app.sharemusic.ShareMusicViewModel2
import app.sharemusic.ShareMusicViewModel3
import app.sharemusic.ShareMusicViewModelFactory2
import state.ObservableValue
import app.upload2.WallpaperViewModelFactory
// The last case's payload is the wallpaper upload page (SetupViewContent builds it with its fragment).
import app.wallpaper.WallpaperUploadFragment as WallpaperDetailFragment
import app.wallpaper.WallpaperDetailFragment2
import app.widget.data.PhotoWidgetData
import app.widget.data.SystemInfoOSWidgetDbData

import helpers.DimenUtils

import vip.VipPurchaseAction

// Runs one of several deferred actions on the payload, chosen by opcode.
class ActionDispatcher(
    val payload: Any?,
    val opcode: Int,
) : () -> Any? {
    /**
     * The result type depends on the opcode, so a caller must know which opcode it built to use
     * the result. A payload of the wrong type throws ClassCastException at the cast; only case
     * 18's nullable cast accepts a null payload.
     */
    override fun invoke(): Any? = when (opcode) {
        0 -> "CommonTeldeMexCountdownWidget ${payload as CommonTeldeMexCountdownWidget} ${CommonTeldeMexCountdownWidget.currentText}"
        // An assignment is not an expression, so this branch yields Unit.
        1 -> { (payload as CircleFolderSettingHandler).folderNameEditor.value = "" }
        2 -> "VipBasePhotoWidget ${payload as PhotoWidgetData}"
        3 -> "OSSystemInfo4x2Widget RENDER ${payload as SystemInfoOSWidgetDbData}"
        // Unit is written explicitly so the branch's result is Unit, not whatever invoke()
        // returns.
        4 -> {
            (payload as VipPurchaseAction).invoke()
            Unit
        }
        5 -> {
            (payload as TransparentLoginAction).invoke()
            Unit
        }
        // The ref's element is read when the action runs, not when it is constructed, so later
        // writes to the holder appear in the message.
        6 -> "firstInstallTime ${(payload as Ref.LongRef).element}"
        7 -> "accessibilityEnabled = ${(payload as Ref.BooleanRef).element}"
        8 -> "getApplicationInfo ${payload as PackageManager.ApplicationInfoFlags}"
        9 -> "getPackageInfo ${payload as PackageManager.PackageInfoFlags}"
        // requireActivity() throws IllegalStateException if the fragment is not attached. The
        // screen-capture intent is started with request code 1000, which is the code
        // onActivityResult receives, and the branch yields Unit.
        10 -> startActivityForResultSafe(payload as Fragment, ((payload.requireActivity() as Activity).getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent(), 1000)
        11 -> {
            // Date(firstTimeStamp) treats the value as milliseconds since the epoch; the raw
            // number is also printed beside it.
            val usageStats = payload as UsageStats
            "${Date(usageStats.firstTimeStamp)} getYearAppUsageState ${usageStats.firstTimeStamp} ${usageStats.packageName} ${usageStats.totalTimeInForeground}"
        }
        12 -> "BaseWeatherWidget ${payload as CatWeatherEntry}"
        // The trailing space is part of the produced string.
        13 -> "BaseWeatherWidget ${payload as Int} "
        14 -> {
            // Closes the upload dialog: only showUploadDialog changes (to false).
            (payload as UploadViewModel).hideUploadDialog()
        }
        15 -> {
            val activity = payload as GuideQuestionnaireActivity
            DimenUtils.logEvent("guide_skip_click", activity, ActionHandler(1))
            // Skipping leaves the questionnaire the same way finishing it does.
            activity.goToAgreement()
            Unit
        }
        16 -> BaseHitokotoRedWidget.getSetTextLogMessage(payload as BaseHitokotoRedWidget)
        17 -> BaseHitokotoWhiteWidget.getSetTextLogMessage(payload as BaseHitokotoWhiteWidget)
        // With a null payload the message ends in "null".
        18 -> "onRequestShici ${payload as HitokotoData?}"
        19 -> DistanceViewModelFactory2((payload as FriendsListActivity).selectUserIds)
        20 -> (payload as FocusManager).clearFocus()
        21 -> ShareMusicViewModelFactory2((payload as ShareMusicPersonalActivity).targetUser.id)
        22 -> {
            val lazyListState = payload as LazyListState
            // Item 3 scrolled 120 px past its top gives Pair(3, 120).
            Pair(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset)
        }
        23 -> ShareMusicPagingSource((payload as ShareMusicViewModel2).userId)
        24 -> {
            // The cast requires a SuccessResponse, but code and message are read through the
            // Response type.
            val response: Response = payload as SuccessResponse
            "ShareMusicRequester 上传失败 ${response.code}-${response.message}"
        }
        // colorState is cast to ObservableValue to read its current value, which is printed after
        // a '#'.
        25 -> "restore widget appearance from #${((payload as ShareMusicViewModel3).appearance.colorState as ObservableValue).value} failed"
        // The fragment keeps the category its arguments give in query.
        26 -> WallpaperViewModelFactory((payload as WallpaperDetailFragment2).query.orEmpty())
        else -> {
            (payload as WallpaperDetailFragment).checkDate()
            // checkDate() runs first, and the branch always yields true.
            true
        }
    }

    companion object {
        @JvmStatic
        fun startActivityForResultSafe(fragment: Fragment, intent: Intent?, dismiss: Int) {
            // The log line is written before the null check, so it appears even when nothing is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            // A null intent returns without calling into the fragment.
            if (intent == null) {
                return
            }
            // dismiss is passed through as the request code, which is 1000 when called from case
            // 10.
            fragment.startActivityForResult(intent, dismiss)
        }
    }
}
