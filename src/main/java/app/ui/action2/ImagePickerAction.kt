/*
 * Action for a BaseFragment whose branch comes from kind. Kind 0 treats the argument as a View
 * click and finishes the activity. Any other kind treats it as a permission result: if every
 * permission was granted, it fills the selection spec and starts the picker activity for result
 * with request code 112; otherwise it shows a toast. The companion helpers log, then start the
 * activity only when the intent is not null.
 */
package app.ui.action2

import app.activity.FragmentActivityHolder
import com.zhihu.matisse.MimeType as ImageMimeType
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.safedk.android.utils.Logger
import com.zhihu.matisse.ui.MatisseActivity
import app.config.SelectionSpecHolder
import engine.ImageEngineAdapter
import io.belvinor.android.box.R
import java.util.EnumSet
import app.page.BaseFragment
import app.permission2.Permissions
import app.viewability.ToastUtils

class ImagePickerAction(fragment: BaseFragment, kind: Int) :
    (Any) -> Unit {
    val kind: Int
    val fragment: BaseFragment
    override fun invoke(obj: Any) {
        // The casts throw ClassCastException if a caller passes the wrong argument type for its
        // kind.
        when (kind) {
            0 -> {
                obj as View
                fragment.finishActivity()
            }
            else -> {
                obj as Permissions
                if (obj.allGranted) {
                    val fragmentActivityHolder = FragmentActivityHolder(fragment)
                    // Only these five image formats are offered for selection.
                    val mimeTypes = EnumSet.of(
                        ImageMimeType.JPEG,
                        ImageMimeType.PNG,
                        ImageMimeType.GIF,
                        ImageMimeType.BMP,
                        ImageMimeType.WEBP
                    )
                    // All settings go onto SelectionSpecHolder.instance before launch; the intent
                    // itself carries no extras.
                    val spec = SelectionSpecHolder.instance
                    spec.maxImageSelectable = 3
                    spec.enableCapture = true
                    spec.requestedOrientation = Int.MAX_VALUE
                    spec.autoAdd = true
                    spec.mimeTypes = mimeTypes
                    spec.countable = true
                    spec.maxSelectable = 1
                    spec.singleSelection = true
                    spec.gridExpectedSize = -1
                    spec.thumbnailScale = 0.85f
                    spec.imageEngine = ImageEngineAdapter(29)
                    spec.themeId = R.style.preview_menu_width
                    val activity = fragmentActivityHolder.getActivity()
                    // When the holder yields no activity, nothing starts and no toast is shown.
                    if (activity != null) {
                        val intent = Intent(activity, MatisseActivity::class.java)
                        val reference = fragmentActivityHolder.fragmentRef
                        // Prefer starting from the fragment while it is still referenced
                        val targetFragment = reference?.get() as Fragment?
                        if (targetFragment != null) {
                            // Request code 112 marks this result when it comes back to whichever
                            // fragment or activity started the picker.
                            fragmentStartActivityForResult(targetFragment, intent, 112)
                        } else {
                            activityStartActivityForResult(
                                activity,
                                intent,
                                112
                            )
                        }
                    }
                } else {
                    ToastUtils.show(fragment.getString(R.string.pick_from_gallery_failed_for_permission))
                }
            }
        }
    }

    init {
        this.kind = kind
        this.fragment = fragment
    }

    companion object {
        @JvmStatic
        fun activityStartActivityForResult(
            activity: Activity,
            intent: Intent?,
            i: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent != null) {
                activity.startActivityForResult(intent, i)
            }
        }

        @JvmStatic
        fun fragmentStartActivityForResult(
            fragment: Fragment,
            intent: Intent?,
            i: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent != null) {
                fragment.startActivityForResult(intent, i)
            }
        }
    }
}
