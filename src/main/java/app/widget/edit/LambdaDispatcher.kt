/*
 * Runs one of many small closure bodies, chosen by caseId, against a captured target cast to the
 * type that body needs. A mismatched pair fails with ClassCastException only when invoked. Even
 * ids 0 to 16 return the target as a fragment. Odd ids 1 to 17 unwrap an inner LambdaDispatcher
 * into a ViewModelStoreOwner. Higher ids make single calls on cameras, requests, tokens,
 * permissions and media objects.
 */
package app.widget.edit

import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import app.camera.AbstractCamera
import app.camera.legacy.Camera1Controller
import app.fliptime.FlipTimeFragment as FlipTimeEditFragment
import app.logging.CharGenerator
import app.permission2.PermissionFragment
import app.permission2.PermissionRequester
import app.themes.ThemeListFragment
import app.themes.ThemePreviewFragment
import app.ui.shared.MaterialSearchFragment
import app.userprofile.EditProfileFragment
import app.http.model.RequestState
import com.bun.miitmdid.interfaces.IdSupplier
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import okhttp3.Request
import sysinfo.widget.SystemInfoFragment
import token.TokenHelper
import vip.VipInfoFragment

// 根据 caseId 执行对应的闭包体
class LambdaDispatcher(
    val target: Any,
    val caseId: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (caseId) {
            // 返回捕获的对象
            0  -> target as PhotoWidgetFragment
            2  -> target as CommonWidgetEditFragment
            4  -> target as WatermarkPhotoFragment
            6  -> target as SystemInfoFragment
            8  -> target as FlipTimeEditFragment
            10 -> target as EditProfileFragment
            12 -> target as VipInfoFragment
            14 -> target as ThemePreviewFragment
            16 -> target as ThemeListFragment

            // 返回所属 ViewModel 所有者
            1  -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            3  -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            5  -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            7  -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            9  -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            11 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            13 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            15 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            17 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner

            // 其它分支的闭包体（所有对 target 的调用/访问）
            19 -> { (target as AbstractCamera).focus(); Unit }
            20 -> { (target as Camera1Controller).focus(); Unit }
            18 -> ((target as FlingBehavior) as? MaterialSearchFragment)?.state?.value as Int?
            21 -> "start refresh, because 401 of " + (target as Request).url
            22 -> { (target as TokenHelper).refreshing.set(false); Unit }
            23 -> {
                // An existing PermissionFragment under PermissionRequester.TAG is reused; a tag
                // match of another type counts as absent, and a new fragment is added under the
                // same tag.
                val fm = (target as PermissionRequester).fragmentManager
                (fm.findFragmentByTag(PermissionRequester.TAG) as? PermissionFragment)
                    ?: PermissionFragment().also {
                        // commitNow attaches the fragment before returning, so the next tag lookup
                        // finds it, and allowing state loss avoids a throw after the host's state
                        // is saved.
                        fm.beginTransaction().add(it, PermissionRequester.TAG).commitNowAllowingStateLoss()
                    }
            }
            // The State's current value must be a no-argument function; it is read and called at
            // this moment, and its result is dropped.
            24 -> { ((target as State<*>).value as () -> Any?).invoke(); Unit }
            25 -> (target as HttpCapture).status == RequestState.Requested
            26 -> with(target as IdSupplier) {
                "identifier support=" + isSupported + " limit=" + isLimited
            }
            27 -> Unit
            // Any id not listed, including negatives and 29 upward, reaches the else branch. That
            // branch parses the capture frame rate text: "120" gives 120.0f, and a missing or
            // non-numeric value yields null.
            28 -> CharGenerator.getIntegerOrNull(target as MediaFormat, "rotation-degrees")
            else -> (target as MediaMetadataRetriever)
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)
                ?.toFloatOrNull()
        }
    }
}
