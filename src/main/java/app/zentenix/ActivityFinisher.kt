/*
 * Packs many small callbacks into one function object: the Int id picks a branch, which casts
 * receiver to the type that branch expects. The branch then either runs a side effect, such as
 * finishing an activity, opening a gallery picker or starting a WeChat login, or builds and
 * returns a value, such as a message string, a view model factory, a paging source or a filtered
 * list. Side-effect branches return Unit, so a caller must know which id it used to read the Any?
 * result. Both fields are fixed at construction. A receiver of the wrong type for the id throws
 * ClassCastException when invoked.
 */
package app.zentenix

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.pm.ActivityInfo
import androidx.compose.material.ModalBottomSheetState
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import actions.PendingAction
import audio.AudioImport
import app.measurement.CallbackAdapter
import app.alvadex.AlvaDexSettingFragment
import io.belvinor.android.box.ui.zenteNix.ZenteNixTypeSwitchSettingActivity
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity
import io.belvinor.android.box.ui.invocation.InvocationTempleSettingActivity
import io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity
import io.belvinor.android.box.ui.music.MusicJumpActivity
import io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity
import io.belvinor.android.box.ui.search.ExploreSearchActivity
import io.belvinor.android.box.ui.sentence.SentenceDetailActivity
import io.belvinor.android.box.ui.setting.WidgetSettingActivity
import io.belvinor.android.box.ui.sign.SignSettingActivity
import app.callbacks.Dispatcher2
import login.LoginScreenState
import login.WeChatLoginAction
import app.wallpaper.MaterialPagingSource
import app.ui.material.MaterialSearchTypeFragment
import app.ui.material.RecommendMaterialFragment2
import app.ui.material.MaterialTypeViewModel
import app.ui.material.MaterialViewModelFactory
import app.music.ui.FilmMusicFragment
import zentenix.viewmodel.ExploreItemViewModel
import app.search.SearchFragment
import app.chart.dispatch.AppSelectorState
import ui.health.ShortcutViewModel
import app.widget5.WidgetViewModelFactory as SignSettingState
import utils.AccountCenter
import app.explore3.DeviceUtils
import app.widget.edit.CommonWidgetEditFragment
import app.widget.edit.PhotoPickResultCallback
import app.widget.edit.PhotoPickResultListener
import app.widget.edit.WidgetEditFragment
import app.explore.ui.WidgetActions
import androidx.lifecycle.viewmodel.CreationExtras
import app.widget3.WidgetViewModel

/**
 * receiver is stored untyped and cast only inside invoke, so one instance serves as a no-argument
 * callback for any of the receiver types below.
 */
class ActivityFinisher(val receiver: Any?, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Ids 0 to 28 have their own branches; 29 and any other value fall to the else branch,
        // which expects a SignSettingActivity.
        when (id) {
            0 -> {
                (receiver as ComposeFragment).finishActivity()
                return Unit
            }

            1 -> {
                (receiver as ZenteNixTypeSwitchSettingActivity).finish()
                return Unit
            }

            2 -> {
                // Reads the flow's current value once, at call time. For example, a widgetIdFlow
                // value of 7 gives "restore widget appearance from #7 failed".
                val obj = "restore widget appearance from #" + (receiver as ExploreItemViewModel).widgetIdFlow.value + " failed"
                return obj
            }

            3 -> {
                SearchFragment.onInitAction(receiver as SearchFragment)
                return Unit
            }

            4 -> {
                (receiver as PendingAction).invoke()
                return Unit
            }

            5 -> {
                // Returns the AppWidgetManager for the service's context instead of Unit.
                val obj = AppWidgetManager.getInstance(receiver as Service)
                return obj
            }

            6 -> {
                val obj = (receiver as ApplicationData).toString()
                return obj
            }

            7 -> {
                val apps = (receiver as AppSelectorState).apps
                // Only apps with isSelected set survive the filter, and the list's toString is
                // appended. With nothing selected the result is "getSelectorList []".
                val obj = "getSelectorList " + apps.filter { it.isSelected }
                return obj
            }

            8 -> {
                val fragment = receiver as AlvaDexSettingFragment
                // Opens a gallery of all media types with GIFs shown and no camera tile. The
                // picked result goes to CallbackAdapter(fragment, 5), bound to the same fragment.
                PictureSelector.create(fragment)
                    .openGallery(SelectMimeType.ofAll())
                    .isGif(true)
                    .isDisplayCamera(false)
                    .setQueryFilterListener(Dispatcher2(29))
                    .setImageEngine(DeviceUtils.imageEngine)
                    .forResult(CallbackAdapter(fragment, 5))

                return Unit
            }

            9 -> {
                // a launcher lambda handed in as the receiver; this case only runs it
                (receiver as () -> Any?).invoke()
                return Unit
            }

            10 -> {
                val fragment = receiver as MaterialSearchTypeFragment
                val searchType = fragment.type
                // An empty type returns the view model's full results unfiltered. Otherwise a new
                // list is returned holding only the results whose type equals the fragment's type.
                if (searchType.isEmpty()) {
                    return fragment.viewModel.results
                }
                return fragment.viewModel.results
                    .filter { it.type == fragment.type }

            }

            11 -> {
                val fragment = receiver as RecommendMaterialFragment2
                // A new factory is built on every call from the fragment's type and category as
                // they are at that moment.
                return MaterialViewModelFactory(
                    fragment.type,
                    fragment.category
                )

            }

            12 -> {
                val viewModel = receiver as MaterialTypeViewModel
                // A new paging source is created on each call, taking the view model's category
                // first and its type second.
                return MaterialPagingSource(viewModel.category, viewModel.type)


            }

            13 -> {
                // Appends the current expiryMillis value, read once, to the text.
                val obj = "remainingTime=" + (receiver as ShortcutViewModel).expiryMillis.value
                return obj
            }

            14 -> {
                (receiver as InvocationImageSettingActivity).finish()
                return Unit
            }

            15 -> {
                (receiver as InvocationTempleSettingActivity).finish()
                return Unit
            }

            16 -> {
                (receiver as InvocationTextSettingActivity).finish()
                return Unit
            }

            17 -> {
                // The cast only checks the receiver's type and throws for any other type; any
                // LoginScreenState yields false.
                receiver as LoginScreenState
                return false
            }

            18 -> {

                // Login is started for the host held by the action.
                AccountCenter.loginWeChat((receiver as WeChatLoginAction).host)
                return Unit
            }

            19 -> {
                val obj = "FilmMusicPlayDetailFragment loadImage " + (receiver as FilmMusicFragment).notificationImagePath
                return obj
            }

            20 -> {
                (receiver as MusicJumpActivity).finish()
                return Unit
            }

            21 -> {
                (receiver as ExploreSearchActivity).finish()
                return Unit
            }

            22 -> {
                // The picker allows one image, is locked to portrait and has no camera tile. The
                // result goes to a PhotoPickResultListener for the same fragment.
                PictureSelector.create(receiver as WidgetEditFragment)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .isDisplayCamera(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setImageEngine(DeviceUtils.imageEngine)
                    .forResult(PhotoPickResultListener(receiver as WidgetEditFragment))
                return Unit
            }

            23 -> {
                // Unlike id 22, no maximum count or orientation is set here. The result goes to
                // PhotoPickResultCallback.
                PictureSelector.create(receiver as CommonWidgetEditFragment)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(DeviceUtils.imageEngine)
                    .isDisplayCamera(false)
                    .forResult(PhotoPickResultCallback(receiver as CommonWidgetEditFragment))

                return Unit
            }

            24 -> {
                (receiver as WealthGodImageSettingActivity).finish()
                return Unit
            }

            25 -> {
                // The receiver's toString is appended after the arrow.
                val obj = "importVelroZa->" + (receiver as AudioImport)
                return obj
            }

            26 -> {
                (receiver as SentenceDetailActivity).finish()
                return Unit
            }

            27 -> {
                val activity = receiver as WidgetSettingActivity
                // widgetData and selectedId are read now, so the factory keeps these values even
                // if the view model changes later.
                val data = activity.widgetViewModel.widgetData
                val intValue = activity.widgetViewModel.selectedId.intValue
                val builder = InitializerViewModelFactoryBuilder()
                // WidgetActions(data, intValue, 2) is registered as the creator for
                // WidgetViewModel; the cast lets it pass as a CreationExtras-to-view-model
                // function.
                builder.addInitializer(WidgetViewModel::class, WidgetActions(data, intValue, 2) as (CreationExtras) -> WidgetViewModel)

                return builder.build()
            }

            28 -> {
                val obj = (receiver as ModalBottomSheetState).isVisible
                // The Boolean is boxed because invoke returns Any?.
                return java.lang.Boolean.valueOf(obj)
            }

            else -> {
                val activity = receiver as SignSettingActivity
                // The !! throws NullPointerException when the activity has no widgetData.
                val data = activity.widgetData!!
                val widgetId = activity.widgetId
                // Builds the factory from the widget data, the widget id and a string resource
                // looked up by its numeric id.
                val obj = SignSettingState(data
                    , widgetId
                    , activity.getString(2131887272)
                )
                return obj
            }
        }

    }

}
