package app.widget.edit

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.material3.OooO00o_2
import androidx.core.view.ViewCompat
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.setOnClick
import app.explore3.setClickListenerSafe
import app.explore3.ImageHelper
// The status-bar top-padding listener is PictureCallbacks' kind 2.
import app.alvadex.PictureCallbacks as InsetsHandler
import bundles.BundleHelper
// The (kind, fragment, data) merged lambda whose kind 4 takes the downloaded audio and photo paths.
import app.language.ui.ActionLambda as ImportResultCallback
import app.language.ui.LocaleUtils
import helpers.AppHelpers
import app.sheet.ActionSheetHandler
import app.toast.ToastUtils
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showVelroZaShareDialog
import app.ui.helpers2.checkVelroZaFirstTips
import app.widget.settings.ClickDispatchListener
// The page's row clicks (share 0, import 1, store 2, title 3, subtitle 4) are VelroZaActionHandler's branches.
import app.widget.edit.VelroZaActionHandler
import app.view.ViewHelperFinder
// The fragment_velro_za_setting binding; its views by role (ids in order): switchView the accessibility
// switch, linearFirst/constraintSecond the accessibility helper/permission rows, linearSecond/Third/Fourth
// the import/share/store rows, frameFirst the content (the id the photo setting page pads too), the
// scroll view the rounded card, iconSecond the more icon, textOne the title, textThree the description,
// textFour the subtitle, textFive/textSix the photo/audio upload, textSeven the name (ids the photo
// setting page shares for its description, upload and name); the toolbar holds the title styled below.
import app.viewbinding.DetailSettingsBinding
import app.viewfilter.ViewTypeFilter
import app.widget.data.PhotoWidgetData
import app.widget.data.widgetOptions
// The page's list sheets are DialogHelper's (its showActionSheet, with the sheet's rows and cancel row).
import app.ui.helpers2.DialogHelper as VelroZaWidgetHelper
import app.ui.helpers2.showActionSheet
// The switch listener of the settings pages (as SettingsActions names it); kind 13 leaves the accessibility switch to onResume.
import app.settings.PersonalitySwitchListener
import io.belvinor.android.box.data.VelroZaImportSuccessResponse
import io.belvinor.android.box.data.VelroZaShareSuccessResponse
import io.belvinor.android.box.data.ExploreItemData
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.currentComposer
// The page's compose content (its submit widget) is VelroZaSettingContent's hosting case.
import app.widget.edit.VelroZaSettingContent

// Each caseIndex selects one of the fragment's UI actions.
class WidgetActionHandler(val fragment: VelroZaWidgetFragment, val caseIndex: Int) :
    Function1<Any?, Unit> {
    /**
     * Dispatches on caseIndex alone; o is cast to a different type per case, so each instance must
     * only be registered where that type is delivered.
     */
    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> {
                ActivityLauncher.openAccessibilitySettings(fragment.requireActivity())
            }

            1 -> {
                ActivityLauncher.openAccessibilitySettings(fragment.requireActivity())
            }

            2 -> {
                val context = fragment.requireHostContext()
                ActivityLauncher.openWebPage(
                    context,
                    if (LocaleUtils.isChineseLocale())
                        "https://post.example/%E5%A2%9E%E5%BC%BA%E6%A8%A1%E5%BC%8F%E6%B7%BB%E5%8A%A0%E6%95%99%E7%A8%8B/"
                    else
                        "https://post.example/accessibility/"
                )
            }

            3 -> {
                ActivityLauncher.openUrl(fragment.requireHostContext(), "https://discord.gg/example")
            }

            4 -> {
                // Null means there is no saved widget; the preview then falls back to the images
                // already held by the fragment.
                val lastPhotoWidgetData = o as PhotoWidgetData?
                if (lastPhotoWidgetData != null) {
                    // Replaces the list in place rather than appending, so previous images do not
                    // linger beside the loaded ones.
                    fragment.widgetImgUrl.clear()
                    fragment.widgetImgUrl.addAll(lastPhotoWidgetData.imagePaths)
                    // An empty imagePaths list gives null here, which updatePreview receives as is.
                    val imgUrl = lastPhotoWidgetData.imagePaths.firstOrNull()
                    (fragment.requireBinding() as DetailSettingsBinding).textOne.text =
                        lastPhotoWidgetData.velroZaTitle
                    (fragment.requireBinding() as DetailSettingsBinding).textFour.text =
                        lastPhotoWidgetData.velroZaSubtitle
                    // Options are set before the preview calls so that both draw with the loaded
                    // options.
                    fragment.widgetOptions = lastPhotoWidgetData.widgetOptions
                    fragment.updatePreview(imgUrl)
                    fragment.refreshPreview()
                } else {
                    fragment.updatePreview(fragment.widgetImgUrl.firstOrNull())
                }
            }

            5 -> {
                // The first-use tip comes before the photo picker (PhotoPickAction 2, the image
                // gallery whose result ImageResultListener crops).
                DialogHelper.checkVelroZaFirstTips(
                    fragment.requireHostContext(),
                    PhotoPickAction(fragment, 2)
                )
            }

            // Opens the action sheet with two option titles and its title (the third argument,
            // shown above them; the sheet adds its own cancel row), all taken from string resources.
            6 -> {
                // The sheet's item handler closes the dialog through this reference.
                val dialogRef = Ref.ObjectRef<Any?>()
                val context = fragment.requireHostContext()
                val buttonTitles = listOf(
                    fragment.getString(2131886435),
                    fragment.getString(2131886433)
                )
                val cancelButtonTitle = fragment.getString(2131886434)
                // The returned dialog is stored after creation, so the handler can only read the
                // reference once the sheet is shown.
                dialogRef.element = VelroZaWidgetHelper.showActionSheet(
                    context,
                    buttonTitles,
                    cancelButtonTitle,
                    0.0f,
                    ActionSheetHandler(22, fragment, dialogRef),
                    24
                )
            }

            7 -> {
                ActivityLauncher.showMoreMenu(fragment.requireHostContext())
            }

            8 -> {
                ToastUtils.show(
                    fragment.requireHostContext().getString(2131888017)
                )
            }

            9 -> {
                // A failed response shows the same string resource as case 8 and imports nothing.
                val importSuccessResponse = o as VelroZaImportSuccessResponse
                if (importSuccessResponse.success) {
                    val VelroZaImportData = importSuccessResponse.data
                    // Missing audio or photo URLs are passed as empty strings;
                    // WidgetActionHandler(fragment, 8) is handed over as the second callback.
                    AppHelpers.importVelroZa(
                        fragment.requireHostContext(),
                        VelroZaImportData?.audioUrl ?: "",
                        VelroZaImportData?.photoUrl ?: "",
                        ImportResultCallback(4, fragment, VelroZaImportData),
                        WidgetActionHandler(fragment, 8)
                    )
                } else {
                    ToastUtils.show(
                        fragment.requireHostContext()
                            .getString(2131888017)
                    )
                }
            }

            10 -> {
                // The share result is shown with the fixed flag true, whatever the response holds.
                val shareSuccessResponse = o as VelroZaShareSuccessResponse
                DialogHelper.showVelroZaShareDialog(
                    fragment.requireHostContext(),
                    true,
                    shareSuccessResponse,
                    // The share form reports no success, so the view's own default listener stays.
                    PhotoActionLambda(12)
                )
            }

            11 -> {
                // The toast text joins a string resource, a full-width comma and the image path.
                val imagePath = o as String
                ToastUtils.show(
                    OooO00o_2.OooOOO(
                        fragment.requireHostContext().getString(2131888052),
                        "，",
                        imagePath
                    )
                )
            }

            12 -> {
                val error = o as Throwable?
                ToastUtils.show(
                    fragment.requireHostContext().getString(2131888017)
                )
            }

            // Copies the fragment arguments into fragment state; absent ints default to -1 and
            // absent strings to "".
            13 -> {
                // Reads the fragment arguments.
                val bundle = o as Bundle
                // The base's item/actionHelper/anchor/position hold these (WidgetFragmentHandler 1 reads
                // the same keys into them).
                fragment.item =
                    BundleHelper.readParcelable(
                        bundle,
                        "<this>",
                        "show_widget_add_tutorial_if_need_is_from_miui",
                        false,
                        "widget_data"
                    ) as ExploreItemData<*>?
                if (fragment.isAdded()) {
                    // The initial state is created only while the fragment is added, and before
                    // widgetId and itemId are read below.
                    fragment.actionHelper = fragment.createHelper()
                }
                fragment.anchor = bundle.getInt("widget_id", -1)
                fragment.position = bundle.getInt("id", -1)
                // Without parcelled widget data, the data is built from type and family, and the
                // family defaults to "medium".
                if (fragment.item == null) {
                    val widgetType = bundle.getString("widget_type", "")
                    val widgetFamily = bundle.getString("widget_family", "medium")
                    fragment.item = ExploreDataHolder.WidgetDataFactory.getInstance().createWidgetData(
                        widgetType,
                        widgetFamily,
                        ""
                    )
                }
                val widgetId = fragment.anchor
                if (widgetId == null || widgetId != -1) {
                    AppPrefs.put("key_audio_photo_widget_new_update_tips_google_play", true)
                }
                // An empty redeemKey later selects loading the saved widget instead of redeeming.
                fragment.redeemKey = bundle.getString("redeem_key", "")
                fragment.redeemRef = bundle.getString("redeem_ref", "")
            }

            // Sets up views, backgrounds and click handlers, then loads or redeems the widget as
            // the last step.
            14 -> {
                // Binds the settings views and their click actions.
                val binding = o as DetailSettingsBinding
                ViewCompat.setOnApplyWindowInsetsListener(
                    (fragment.requireBinding() as DetailSettingsBinding).frameFirst,
                    InsetsHandler(2)
                )
                binding.toolbar.setNavigationOnClickListener(ClickDispatchListener(fragment, 4))
                binding.linearSecond.background =
                    ImageHelper.createRoundedDrawable(2131099951, 0, 12f, 0.0f, 28)
                binding.linearThird.background =
                    ImageHelper.createRoundedDrawable(2131099951, 0, 12f, 0.0f, 28)
                // The store entry is made visible before its background is set, while the more
                // icon is hidden below.
                binding.linearFourth.visibility = View.VISIBLE
                binding.linearFourth.background =
                    ImageHelper.createRoundedDrawable(2131099951, 0, 12f, 0.0f, 28)
                // Only the first matching TextView in the title container is styled; if none is
                // found the step is skipped.
                val view = ViewHelperFinder.findFirst(binding.toolbar, ViewTypeFilter(3)) as TextView?
                view?.background = ImageHelper.createRoundedDrawable(
                    2131100747,
                    2131100884,
                    Float.MAX_VALUE,
                    2.0f,
                    16
                )
                binding.iconSecond.visibility = View.GONE
                // Only the first matching ImageView in the icon container gets the click handler.
                val imageView = ViewHelperFinder.findFirst(binding.iconContainer, ViewTypeFilter(4)) as ImageView?
                imageView?.let {
                    it.setOnClick(
                        WidgetActionHandler(fragment, 3)
                    )
                }
                binding.scrollView.background = ImageHelper.createCornerDrawable(
                    20.0f,
                    0.0f,
                    2131100884
                )
                binding.textSeven.text =
                    fragment.item?.name ?: ""
                binding.textThree.text =
                    fragment.item?.config?.description ?: ""
                binding.textOne.background =
                    ImageHelper.createRoundedDrawable(2131099925, 0, 12f, 0.0f, 28)
                binding.textOne.setClickListenerSafe(
                    VelroZaActionHandler(3, binding, fragment)
                )
                binding.textFour.background =
                    ImageHelper.createRoundedDrawable(2131099925, 0, 12f, 0.0f, 28)
                binding.textFour.setClickListenerSafe(
                    VelroZaActionHandler(4, binding, fragment)
                )
                binding.textFive.setOnClick(
                    WidgetActionHandler(fragment, 5)
                )
                binding.textSix.setOnClick(
                    WidgetActionHandler(fragment, 6)
                )
                // These values are read once here, so the compose content does not see later
                // changes to widgetData or itemId.
                val widgetData = fragment.item
                // itemId stays -1 when the argument is absent, so only a non-negative id counts as
                // an existing item.
                val isExistingItem = fragment.position >= 0
                binding.composeView.setContent {
                    VelroZaSettingContent(
                        fragment,
                        widgetData,
                        isExistingItem,
                        binding
                    ).invoke(currentComposer, 0)
                }
                binding.iconSecond.setOnClick(
                    WidgetActionHandler(fragment, 7)
                )
                binding.switchView.setOnStateChangedListener(
                    PersonalitySwitchListener(
                        13
                    )
                )
                // The switch both reports state changes and, when clicked, opens the accessibility
                // settings.
                binding.switchView.setOnClick(
                    WidgetActionHandler(fragment, 0)
                )
                binding.constraintSecond.setOnClick(
                    WidgetActionHandler(fragment, 1)
                )
                binding.linearFirst.setOnClick(
                    WidgetActionHandler(fragment, 2)
                )
                binding.linearThird.setClickListenerSafe(
                    VelroZaActionHandler(binding, fragment)
                )
                binding.linearSecond.setClickListenerSafe(
                    VelroZaActionHandler(1, binding, fragment)
                )
                binding.linearFourth.setClickListenerSafe(
                    VelroZaActionHandler(2, binding, fragment)
                )
                // Runs after all listeners are bound, so results from loading or redeeming find
                // the views wired up.
                if (fragment.redeemKey.length == 0) {
                    fragment.loadSavedWidget()
                } else {
                    fragment.redeemWidget()
                }
            }

            else -> {
                // Any other caseIndex expects an image path and replaces the whole image list with
                // it.
                val imagePath = o as String
                fragment.widgetImgUrl = mutableListOf(imagePath)
                fragment.updatePreview(imagePath)
            }
        }
    }
}
