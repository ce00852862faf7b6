/*
 * Routes one-argument callbacks from many screens through a single function object: a handler is
 * built with a target and an integer kind, and each invoke casts both the target and the argument
 * to the types that kind expects, then runs that branch. Most branches act on views, bindings,
 * popup state or view-model state and return Unit, while kind 6 returns a new view model and kind
 * 13 returns a list key. Only the callers keep the kind, target type and argument type paired,
 * since a mismatch fails at a cast. The companion's start helper serves the camera branch.
 */
package app.fliptime

import app.page.AdLogMessageSupplier
import app.page.CaseAction
import android.animation.AnimatorSet
import android.content.ContentValues
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import anim.FileUtils
import app.island.AnimatorVisibilityListener
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.compose.LazyPagingItems
import androidx.recyclerview.widget.GridLayoutManager
import app.desktop.viewmodel.AppSelectorViewModel
import avatar.AvatarAlignment
import app.viewbinding.ComposeBinding
import app.viewbinding.EditProfileTopBinding
import app.viewbinding.GenshinRoleBinding
import app.viewbinding.MagicPagerBinding
import app.viewbinding.DialogLauncherViewBinding as RechargeWayBinding
import databinding.FragmentWidgetAddTutorialBinding
import app.alvadex.PictureCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.safedk.android.utils.Logger
import app.explore3.DeviceUtils
import app.widget7.DigitalClockWidgetHandler
import dimen.DimenUtils
import app.cache2.DispatchLambda
import app.explore.viewmodel.ExploreDetailViewModel
import guide.GuideFragment
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.dialog.AccessibilityTutorialDialogView
import io.belvinor.android.box.ui.dialog.AddWidgetGuideDialogView
import io.belvinor.android.box.ui.dialog.PermissionDialogView
import io.belvinor.android.box.ui.dialog.ShortcutPermissionDialogView
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdDialogView
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdLoadingDialogView
import io.belvinor.android.box.ui.vip.PurchaseWidgetActivity
import io.belvinor.android.box.ui.wallpapertheme.ThemeReplaceIconActivity
import io.belvinor.android.box.ui.widget.ProfileTextInputLayout
import io.belvinor.android.box.util.constants.Location
import io.belvinor.android.box.util.widget.MaxHeightNestedScrollView
import io.belvinor.android.box.util.widget.web.WebCameraCallbackActivity
import io.belvinor.android.box.view.AvatarStackLayout
import io.belvinor.android.box.widget.car.CarInfoWidget
import kotlinx.coroutines.flow.update
import app.widget.settings.ClickDispatchListener
import app.permission2.Permission
import app.web.PopupState
import app.userprofile.EditProfileAction
import resources.ResourceHelper
import trend.TrendSettingHandler
import app.bluetooth.ui2.ComposeCallback as UiActionTask
import app.language.ui.TextStateUpdater
import app.theme2.ThemeInstallIconItem
import app.themes.ThemeListFragment
import app.themes.ThemeListLambda
import toast.ToastUtils
import app.links.TutorialItem
import app.ui.word.WordSettingHandler

/**
 * One-argument callback that runs one of several UI actions on [target], selected by [kind].
 */
class UiActionHandler(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Nothing checks the argument before it is cast, so passing the wrong type or a null for a
     * given kind fails at the cast. Kinds outside 0 to 28, including negative ones, fall through
     * to the car-widget branch at the end.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = target as MagicPagerBinding
                // True fades the indicator to full opacity and false fades it out. The view
                // animator starts from the current alpha, so a call made during a fade turns it
                // around without a jump.
                if ((arg as Boolean)){
                    binding.indicator.animate().alpha(1f).start()
                } else {
                    binding.indicator.animate().alpha(0f).start()
                }
                return Unit
            }
            1 -> {
                val view = target as TrendSettingHandler
                // Only index 0 maps to "light"; any other index, such as 1 or 2, maps to "dark".
                val mode = if ((arg as Int) == 0) "light" else "dark"
                view.patternState.value = mode
                return Unit
            }
            2 -> {
                val fragment = target as GuideFragment
                val binding = arg as FragmentWidgetAddTutorialBinding
                val fragmentBinding = fragment.binding as FragmentWidgetAddTutorialBinding
                // The insets listener goes on the fragment's own binding, while the toolbar and
                // list below are set up on the binding passed in as the argument.
                ViewCompat.setOnApplyWindowInsetsListener(fragmentBinding.frame, PictureCallbacks(8))

                binding.toolbar.apply {
                    // The back arrow is tinted black, and its clicks are routed to the fragment
                    // through click dispatcher kind 9.
                    navigationIcon = DeviceUtils.tintDrawable(
                        ResourceHelper.getDrawable(fragment.rootContext, R.drawable.arrow_left_line),
                        Color.BLACK
                    )
                    setNavigationOnClickListener(ClickDispatchListener(fragment, 9))
                }

                binding.recyclerView.apply {
                    // With two columns, the six tutorial entries below lay out as three rows.
                    layoutManager = GridLayoutManager(fragment.rootContext, 2)
                    adapter = fragment.adapter
                }

                // The adapter is attached before its list is filled, so the grid shows the entries
                // as soon as they are set. Each entry pairs an icon and a title with two
                // callbacks; the first entry uses CaseAction 12 and the other five share
                // CaseAction 13.
                fragment.adapter.setList(
                    listOf(
                        TutorialItem(R.drawable.ic_tutorial_miui, "MIUI 13 添加教程", AdLogMessageSupplier(9), CaseAction(12)),
                        TutorialItem(R.drawable.ic_tutorial_xiaomi, "小米添加教程", AdLogMessageSupplier(10), CaseAction(13)),
                        TutorialItem(R.drawable.ic_tutorial_huawei, "华为添加教程", AdLogMessageSupplier(11), CaseAction(13)),
                        TutorialItem(R.drawable.ic_tutorial_vivo, "VIVO添加教程", AdLogMessageSupplier(12), CaseAction(13)),
                        TutorialItem(R.drawable.ic_tutorial_oppo, "OPPO添加教程", AdLogMessageSupplier(13), CaseAction(13)),
                        TutorialItem(R.drawable.ic_tutorial_other, "通用添加教程", AdLogMessageSupplier(14), CaseAction(13))
                    )
                )
                return Unit
            }
            3 -> {
                val binding = target as EditProfileTopBinding
                val menuView = arg as View
                // Both animators run at once. The duration and interpolator set on the AnimatorSet
                // apply to each child, so each one lasts 300 ms and slows toward its end.
                AnimatorSet().apply {
                    playTogether(
                        FileUtils.scaleUp(binding.topMenu, 1f, 1f),
                        FileUtils.fadeIn(0.5f, 1f, binding.topMenu)
                    )
                    interpolator = DecelerateInterpolator()
                    duration = 300
                    // The listener is added before start so that it also receives the start event.
                    addListener(AnimatorVisibilityListener(binding.topMenu, 3))
                    start()
                }
                return Unit
            }
            4 -> {
                val vm = target as EditProfileAction
                val userData = arg as User
                // The user object is passed on unchanged; this branch adds no logic of its own.
                vm.invoke(userData)
                return Unit
            }
            5 -> {
                val awardData = target as DispatchLambda
                val reminderUc = arg as User
                awardData.invoke(reminderUc)
                return Unit
            }
            6 -> {
                val vm = target as PurchaseWidgetActivity
                val extras = arg as CreationExtras
                // The view model's input comes from the activity's launching intent, not from the
                // creation extras. A missing "widget_data" extra throws at the non-null assertion,
                // and an extra of another type throws at the cast.
                return ExploreDetailViewModel(
                    vm.intent.getParcelableExtra<Parcelable>("widget_data")!! as ExploreItemData<*>
                )
            }
            7 -> {
                val dialog = target as BottomSheetDialog
                val view = arg as View
                // The clicked view only triggers the dismissal; the sheet closes whichever view
                // was tapped.
                dialog.dismiss()
                return Unit
            }
            8 -> {
                val scrollView = target as MaxHeightNestedScrollView
                val typedArray = arg as TypedArray
                // Falls back to -1, the view's starting value (no limit), when attribute 0 is absent.
                scrollView.setMaxHeight(typedArray.getDimensionPixelOffset(0, -1))
                return Unit
            }
            9 -> {
                val layout = target as ProfileTextInputLayout
                val clearBtn = arg as View
                layout.setTextAndSelection("")
                return Unit
            }
            10 -> {
                val view = target as GenshinRoleBinding
                val typedArray = arg as TypedArray
                // ShiciTitleSelectorView's layout (variant 9): its title TextView is secondView.
                (view.secondView as TextView).text = typedArray.getString(0) ?: ""
                return Unit
            }
            11 -> {
                val view = target as RechargeWayBinding
                val typedArray = arg as TypedArray
                (view.icon as ImageView).setImageDrawable(typedArray.getDrawable(0))
                (view.title as TextView).text = typedArray.getString(1)
                return Unit
            }
            12 -> {
                val viewModel = target as AppSelectorViewModel
                val itemData = arg as ThemeInstallIconItem
                val id = itemData.id
                // Only the selection of entries whose id matches is flipped, and the rest are kept
                // as they are. If two entries share that id, both flip.
                viewModel.selectedApps.update { _ ->
                    viewModel.selectedApps.value.map {
                        if (it.id == id) it.copy(isSelected = !it.isSelected) else it
                    }
                }
                return Unit
            }
            13 -> {
                val pagingItems = target as LazyPagingItems<MaterialData>
                val index = arg as Int
                // Keys fall back to the position for items that are not loaded: an unloaded item
                // at index 5 gets key 5, and a loaded one gets its id. Reading through the get
                // operator also tells Paging that the index was accessed, which can start loading
                // further pages.
                return pagingItems[index]?.id ?: index
            }
            14 -> {
                val handler = target as TextStateUpdater
                val text = arg as String
                handler.invoke(text)
                return Unit
            }
            15 -> {
                val fragment = target as ThemeListFragment
                val subView = arg as ComposeBinding
                subView.secondaryComposeView.apply {
                    // The strategy is set before setContent so that it applies from the first
                    // composition. The composition is released when the view tree's lifecycle is
                    // destroyed, not when the view is detached.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent(composableLambdaInstance(-1610735067, true, ThemeListLambda(fragment, 1)) as @Composable () -> Unit)
                }
                return Unit
            }
            16 -> {
                val activity = target as ThemeReplaceIconActivity
                val itemData = arg as ThemeInstallIconItem
                // Unlike kind 12, this replaces each matching entry with the chosen item. The
                // update happens before finish, so the view model already holds the choice when
                // the activity closes.
                activity.viewModel.selectedApps.update { _ ->
                    activity.viewModel.selectedApps.value.map {
                        if (it.id == itemData.id)
                            itemData
                        else it
                    }
                }
                activity.finish()
                return Unit
            }
            17 -> {
                val vm = target as WordSettingHandler
                val value = arg as Int
                // The index is written as it is, with no range check.
                vm.themeIndex.intValue = value
                return Unit
            }
            18 -> {
                val dialog = target as ShortcutPermissionDialogView
                val pop = arg as PopupState
                // Only the anchor is set, and the popup state's other fields keep their current
                // values.
                pop.anchorView = dialog
                return Unit
            }
            19 -> {
                val capacityDialog = target as PermissionDialogView
                val pop = arg as PopupState
                pop.anchorView = capacityDialog
                return Unit
            }
            20 -> {
                val dialog = target as AccessibilityTutorialDialogView
                val pop = arg as PopupState
                pop.anchorView = dialog
                // This branch sets the popup as not cancelable and stores AdLogMessageSupplier(4)
                // as its dismiss action.
                pop.cancelable = false
                pop.dismissAction = AdLogMessageSupplier(4)
                return Unit
            }
            21 -> {
                val view = target as WidgetAddSubmitAdLoadingDialogView
                val newState = arg as PopupState
                newState.anchorView = view
                return Unit
            }
            22 -> {
                val callback = target as UiActionTask
                val location = arg as Location
                // The location argument is ignored, and the callback runs with no arguments.
                callback.invoke()
                return Unit
            }
            23 -> {
                val view = target as AddWidgetGuideDialogView
                val newState = arg as PopupState
                newState.anchorView = view
                // Cancelable is set to true explicitly here, the opposite of kind 20.
                newState.cancelable = true
                return Unit
            }
            24 -> {
                val dialog = target as WidgetAddSubmitAdDialogView
                val newState = arg as PopupState
                newState.anchorView = dialog
                return Unit
            }
            25 -> {
                val vm = target as WebCameraCallbackActivity
                val state = arg as Permission
                val songListCallback = WebCameraCallbackActivity.filePathCallback
                // There are three outcomes: a camera launch writing to a new URI, an empty result
                // when no camera app or no URI is available, or an empty result with a toast when
                // permission is denied.
                if (state.granted) {
                    val callback = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Without a camera app to resolve the intent, nothing is started and
                    // pendingUri is left as it was; the chooser gets an empty result and the
                    // activity closes.
                    if (callback.resolveActivity(vm.packageManager) != null) {
                        // On Android Q and later, the output target is a new MediaStore image row,
                        // so no file path is needed.
                        val resolver = if (vm.isAndroidQOrLater) {
                            // External storage is used when it is mounted; otherwise the row goes
                            // into internal media storage. Either insert can return null, which
                            // leads to the empty-result path.
                            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                                vm.contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    ContentValues()
                                )
                            else
                                vm.contentResolver.insert(
                                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                                    ContentValues()
                                )
                        } else {
                            // Before Q, a file is created, and an IOException turns into a null
                            // URI, which leads to the empty-result path.
                            val photoFile = try {
                                vm.createImageFile()
                            } catch (ex: java.io.IOException) {
                                ex.printStackTrace()
                                null
                            }
                            photoFile?.let { file ->
                                file.absolutePath
                                // The authority is the package name plus ".fileprovider", so it
                                // must match a FileProvider declared with that authority for the
                                // app.
                                FileProvider.getUriForFile(vm, "${vm.packageName}.fileprovider", file)
                            }
                        }
                        // The URI is assigned before the null check, so a failed insert or file
                        // creation leaves cameraImageUri null.
                        vm.cameraImageUri = resolver
                        resolver?.let {
                            // EXTRA_OUTPUT tells the camera app to write the full image to this
                            // URI. The two grant flags let that app read and write it.
                            callback.putExtra(MediaStore.EXTRA_OUTPUT, it)
                            callback.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            callback.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            // Request code 1 is what identifies this capture when the result
                            // returns to the activity.
                            startActivityForResultSafely(vm, callback, 1)
                        } ?: run {
                            // Passing an empty array reports that no file was chosen, and
                            // finishing closes the activity.
                            WebCameraCallbackActivity.filePathCallback?.onReceiveValue(emptyArray<Uri>())
                            vm.finish()
                        }
                    } else {
                        WebCameraCallbackActivity.filePathCallback?.onReceiveValue(emptyArray<Uri>())
                        vm.finish()
                    }
                } else {
                    // On denial, the chooser receives the same empty result, and a toast explains
                    // the failure before the activity closes.
                    WebCameraCallbackActivity.filePathCallback?.onReceiveValue(emptyArray<Uri>())
                    ToastUtils.showToast(R.string.vr_no_permission)
                    vm.finish()
                }
                return Unit
            }
            26 -> {
                val layout = target as AvatarStackLayout
                val typedArray = arg as TypedArray
                // Attribute index 2 sets the avatar size, with 32 dp converted to pixels when the
                // attribute is absent.
                layout.avatarSize = typedArray.getDimensionPixelSize(
                    2,
                    DimenUtils.dpToPx(layout.context, 32)
                )
                layout.spacing = typedArray.getDimensionPixelSize(0, 0)
                // Overlap is the attribute value minus the spacing. For example, with spacing 4 px
                // and no overlap attribute on a screen where 10 dp is 30 px, overlap becomes -30 -
                // 4 = -34.
                layout.overlap = typedArray.getDimensionPixelSize(
                    1,
                    -DimenUtils.dpToPx(layout.context, 10)
                ) - layout.spacing
                layout.showBorder = typedArray.getBoolean(4, false)
                // The integer at index 3 picks an alignment by ordinal, and the default 0 picks
                // the first constant. A value outside the enum's range, such as a negative number,
                // falls back to LEFT.
                layout.alignment = AvatarAlignment.values()
                    .getOrElse(typedArray.getInt(3, 0)) {
                        AvatarAlignment.LEFT
                    }
                return Unit
            }
            27 -> {
                val view = target as GenshinRoleBinding
                val typedArray = arg as TypedArray
                (view.root as LinearLayout) /* the bound row's content is its root */.visibility = if (typedArray.getBoolean(
                        0, true
                    )
                ) View.VISIBLE else View.GONE
                return Unit
            }
            28 -> {
                val vm = target as DigitalClockWidgetHandler
                val count = arg as Int
                // The count is written as it is, and readers of the counter state see the new
                // value.
                vm.counter.intValue = count
                return Unit
            }
            else -> {
                // Any kind not matched above lands here. The widget target is only cast, and the
                // error goes to a static handler.
                val carInfoWidget = target as CarInfoWidget
                val error = arg as Throwable
                // The car info request failed: the car widgets' error handler (CommonCarInfoWidget's) does that work.
                io.belvinor.android.box.widget.car.CommonCarInfoWidget.onCarInfoError(error)
                return Unit
            }
        }
    }

    /**
     * The companion holds a static helper, so callers can start an activity for a result without a
     * handler instance.
     */
    companion object {
        /** Logs the call through SafeDK, then starts [intent] for a result unless it is null. */
        @JvmStatic
        fun startActivityForResultSafely(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            // For a null intent nothing is started, so no result arrives for that request code.
            if (intent == null) return
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
