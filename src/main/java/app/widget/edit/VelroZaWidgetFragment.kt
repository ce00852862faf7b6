package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.http.HttpRequest
import app.db.migration.WidgetRepository
import app.cache2.BaseTask
import app.ui.binding.BaseBindingFragment
import app.photo.ui.VelroZaPermissionTipsHandler
import app.island.CallbackAdapter
import app.sentry.ObserverWrapper
import app.widget.content.PageType
import app.explore3.AppPrefs
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.checkVelroZaFirstTips
import app.ui.helpers.DeviceInfo
import app.explore3.drawWidgetPreview
import app.explore3.ImageHelper
import app.ui.helpers.execute
import app.ui.list.SettingsLambda
import app.viewbinding.DetailSettingsBinding
import app.web.ActionSheetDialog
import app.web.PopupState
import app.widget.data.PhotoWidgetData
import app.widget.data.WidgetStyle
import auth.HttpFacade
import org.greenrobot.eventbus.Subscribe
import io.belvinor.android.box.R
import io.belvinor.android.box.data.VelroZaImportSuccessResponse
import io.belvinor.android.box.ui.photo.domain.VelroZaPermissionTipsDialogView
import io.reactivex.Observable
import app.observable.MappedObservable
import io.reactivex.internal.functions.Functions
/**
 * 声音壁纸桌面小部件 — 图片编辑 Fragment，可通过兑换码导入图片。
 */
class VelroZaWidgetFragment : BaseBindingFragment<DetailSettingsBinding>() {
    override fun pageType() = true

    private var title: String = ""
    var photoName: String = ""
    private var pendingPhotoId: String = ""
    var selectedPhotos = ArrayList<String>()
    private var tipsDialog: ActionSheetDialog? = null

    /** 兑换码 key，有值时请求兑换接口 */
    var redeemKey: String = ""
    /** 兑换来源，为空时使用 CONTRIBUTION */
    var redeemRef: String = ""

    val viewModel: WatermarkWidgetViewModel by viewModels()

    /** The photo widget row edited: the "id" argument, held in the base's position (WidgetActionHandler 13). */
    var widgetId: Int
        get() = position
        set(value) {
            position = value
        }

    /** The desktop widget's id: the "widget_id" argument, held in the base's anchor (WidgetActionHandler 13). */
    val appWidgetId: Int?
        get() = anchor

    /** The context of the page's host. */
    fun pageContext() = requireHostContext()

    /** The picked images, as WidgetActionHandler reads and replaces them (the selected photos). */
    var widgetImgUrl: MutableList<String>
        get() = selectedPhotos
        set(value) {
            selectedPhotos = ArrayList(value)
        }

    /** Redraws the preview with [imgUrl] as its image (WidgetActionHandler 4 and the image result). */
    fun updatePreview(imgUrl: String?) = renderPreview(imgUrl)

    /** Without a redeem key: follows the saved widget's row and redraws the preview from it. */
    fun loadSavedWidget() = observeSelectedWidget()

    /** The saved widget's options (its pattern), taken over with the saved row (WidgetActionHandler 4); the preview draws with them. */
    var widgetOptions: String? = null

    /** Redraws the preview from the images the page holds (WidgetActionHandler 4, once the saved row is in). */
    fun refreshPreview() = renderPreview(widgetImgUrl.joinToString())

    /** With a redeem key: loads the page's data, which redeems the key (createDataSource). */
    fun redeemWidget() = loadData(true)

    override fun createDataSource(): Observable<*>? {
        // 如果有兑换码，去兑换图片
        if (redeemKey.isNotEmpty()) {
            // An empty ref is sent as "CONTRIBUTION", so the ref parameter always has a value.
            val entryRef = redeemRef.ifEmpty { "CONTRIBUTION" }
            val request = HttpFacade.getTyped("/v1/widgets/audio-photo/redeem", VelroZaImportSuccessResponse::class)
            request.addParam(redeemKey, "key")
            request.addParam(entryRef, "ref")
            // The redeem request is built only when a key is present; without one no data source
            // is created and null is returned.
            val response = request.build().execute(pageContext())
            val withResult = MappedObservable(
                response,
                CallbackAdapter(WidgetActionHandler(this, 9), 25),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            // The response passes through two handlers, actions 9 and 12, each wrapped in a
            // CallbackAdapter.
            return withResult.doOnError(CallbackAdapter(WidgetActionHandler(this, 12), 26))
        }
        return null
    }

    override fun fillTrackingData() = AltTrackingParams
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? = VelroZaSettingInflater.INSTANCE
    override fun createAltTrackingParams(): (android.os.Bundle) -> Any? = WidgetActionHandler(this, 13)
    override fun createBindingCallback(): (DetailSettingsBinding) -> Any? = WidgetActionHandler(this, 14)
    override fun isFullscreenPage(): Boolean = true
    override fun defaultPageName(): PageType = PageType.COMMON_WIDGET_EDIT

    override fun isLazyLoad(): Boolean {
        // 小部件 ID 有效时先弹出首次提示
        if (widgetId != -1) {
            DialogHelper.checkVelroZaFirstTips(pageContext()) { loadData(false) }
            return true
        }
        return false
    }

    override fun loadData(isFirstLoad: Boolean) {
        // Always passes true to the base class, whatever value was received.
        super.loadData(true)
        // Observation starts only once the fragment is started, so nothing is observed before
        // then.
        if (!isStarted) return
        
        // 监听小部件的数据变化
        observeSelectedWidget()
    }

    /** 按当前图片刷新小部件预览。 */
    fun renderPreview(photoIds: Any?) {
        //基本参数
        val context = pageContext()
        // Falls back to the audio-photo type and small family when item is null.
        val typeVal = item?.widgetType ?:"audio-photo"
        val familyVal = item?.widgetFamily ?:"small"
        // The 2x2 preview container: the layout's second frame (id 0x7f0a04d9, the last of its
        // frames as the ids sort).
        val container = binding.frameSecond

        drawWidgetPreview(
            context,
            typeVal,
            familyVal,
            container,

            //关键参数列表

            // The images are the ", "-joined ids applyRedeemResult passes (or one path); the
            // redeemed audio, the name and the title fill the audio-photo fields.
            PhotoWidgetData(
                imagePaths = photoIds?.toString()?.split(", ")?.filter { it.isNotEmpty() } ?: emptyList(),
                audioPath = pendingPhotoId,
                pattern = widgetOptions,
                velroZaSubtitle = binding.textFour.text.toString(),
                velroZaTitle = binding.textOne.text.toString()))
    }


    fun observeSelectedWidget() {
        // 1. 没有小部件 ID 时按 appWidgetId 查找
        if (widgetId == -1 && appWidgetId != -1) {
            // The desktop row of the app widget keeps the setting row id in its position.
            widgetId = WidgetRepository.getWidgetByAppWidgetId(appWidgetId ?: -1)?.position ?: -1
        }

        // 2. 观察数据库并更新UI
        viewModel.widgetFlow(widgetId)
            // WidgetActionHandler 4 takes the saved row (null when there is none) into the page and preview.
            .observe(this, Observer<PhotoWidgetData?> { widget -> WidgetActionHandler(this, 4).invoke(widget) })

    }

    /** Shows [photoName] in the name field once it is persisted (as applyRedeemResult sets it). */
    fun refreshPhotoName() {
        binding.textFour.text = photoName
    }

    /**
     * 把标题、名称和图片填入界面，并刷新预览。
     */
    fun applyRedeemResult(
        binding: DetailSettingsBinding,
        title: String,
        photoName: String,
        pendingPhotoIdValue: String,
        photoId: String
    ) {
        binding.textOne.text = title
        binding.textFour.text = photoName
        // Kept in the field so later preview refreshes and the unlocked badge use it.
        pendingPhotoId = pendingPhotoIdValue
        // The redeemed audio becomes the page's audio, which saving and sharing store.
        this.photoName = pendingPhotoIdValue

        // 清空旧的图片，再放入新的图片
        selectedPhotos.clear()
        // The list holds exactly one photo after a redeem.
        selectedPhotos.add(photoId)

         renderPreview(selectedPhotos.joinToString())
    }

    fun showUnlockedBadge() {
        // The badge is shown only when a pending photo id exists.
        if (pendingPhotoId.isNotEmpty()) {
            binding.textSix.text = pageContext().getString(R.string.supportor)
            binding.textSix.background =
                ImageHelper.createRoundedDrawable(
                    strokeColorRes = R.color.color20AAB8,
                    colorRes = R.color.color6320AAB8,
                    radius = 12f,
                    strokeWidth = 1f
                )
        }
    }
    override fun onResume() {
        super.onResume()
        val switchView = binding.switchView
        // The switch mirrors the current accessibility state every time the page resumes.
        val isEnabled = DeviceInfo.isAccessibilityEnabled(pageContext())
        switchView.isOpened = isEnabled

        val hasShownTips = AppPrefs.getPref(false, "key_widget_accessibility_is_started") as Boolean
        // 仅在 appWidgetId 不为 -1 时才弹窗
        val appWidgetId = appWidgetId
        val isWidgetMode = appWidgetId != -1
        // Shown at most once per fragment instance, while tipsDialog is still null, and only in
        // widget mode after tips have started with accessibility off.
        if (hasShownTips && !isEnabled && tipsDialog == null && isWidgetMode) {
            val context = pageContext()
            // When the user has opted out, tipsDialog stays null, so this check runs again on the
            // next resume.
            tipsDialog = if (AppPrefs.getPref(false, "key_audio_photo_permission_tips_do_not_shown") as Boolean) null else {
                val dialogView = VelroZaPermissionTipsDialogView(context)
                val popupState = PopupState().apply {
                    title = ""
                    items = ArrayList<Any?>()
                    message = ""
                    itemClickAction = SettingsLambda(4)
                    scale = 16f
                    cancelable = true
                }
                // The handler fills the popup state with the dialog view before the sheet is
                // created.
                VelroZaPermissionTipsHandler(dialogView).invoke(popupState)
                ActionSheetDialog(context, popupState).also { dialog ->
                    dialogView.ivCloseClickListener = { dialog.dismiss() }
                    dialog.show()
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: BaseTask) {
        // Any BaseTask event delivered here throws NullPointerException.
        throw NullPointerException()
    }

}
