/*
 * Edits a distance widget. It reads the widget data and id from the launching intent, and again
 * from any new intent, into a GroupState view model, then shows a Compose settings page. Preview
 * bitmaps come from a 2x2 or 4x2 renderer, using appearance from a second view model. On every
 * resume it registers a receiver and rechecks location permission, passing the result to the view
 * model. On every start it requests the friends list, and EventBus events either set the chosen
 * user or close the page.
 */
package io.belvinor.android.box.ui.distance

import auth.HttpFacade
import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.currentComposer
import app.distance.DistanceSettingContent
import androidx.compose.ui.graphics.ImageBitmap
import app.explore3.AppPrefs
import common.LogSupplier
import common.StatusBarHelper
import core.ResourceHelper
import app.ui.helpers2.DialogHelper
import app.distance.DistanceSettingProvider
import app.distance.GroupState
import app.widget.data.DistanceWidgetDbData
import app.widget.data.WidgetAppearance
import app.explore.actions.ExploreDataHolder
import io.belvinor.android.box.BuildConfig
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.widget.distance.CommonDistance2x2Widget
import io.belvinor.android.box.widget.distance.CommonDistance4x2Widget
import json.JsonUtils
import ads.reward.BoolLogSupplier
import org.greenrobot.eventbus.Subscribe
import app.widget.content.PageType
import pageevent.FinishPageEvent
import app.permission2.PermissionRequester
import app.user.UserSession
import app.model.UserListHolder
import app.widget9.BaseWidget
import app.widget3.WidgetViewModel
import app.widget.WidgetUtils

class DistanceSettingActivity : BaseActivity() {

    /**
     * The factory is whatever invoking DistanceSettingProvider(this, 0) returns, cast to a
     * ViewModelProvider.Factory, so the cast fails at first access if it returns anything else.
     */
    val widgetViewModel by viewModels<GroupState> { createTopBar().invoke() as ViewModelProvider.Factory }
    /**
     * Built from the same provider type with 1; its combinedState supplies the appearance used by
     * both previews.
     */
    private val friendsViewModel by viewModels<WidgetViewModel> { DistanceSettingProvider(this, 1).invoke() as ViewModelProvider.Factory }

    // 4x2小组件渲染器
    private val widget4x2 by lazy { CommonDistance4x2Widget(applicationContext) }

    // 2x2小组件渲染器
    private val widget2x2 by lazy { CommonDistance2x2Widget(applicationContext) }

    /**
     * Stays -1 until handleWidgetIntent reads the "id" extra, and remains -1 when that extra is
     * absent.
     */
    override var widgetId = -1

    override fun getWidgetInfoProvider() = PageType.COMMON_WIDGET_EDIT

    fun createTopBar() = DistanceSettingProvider(this, 0)

    override fun isLanguageSettingActivity(): Boolean = true

    /**
     * Returns false only when fine and coarse location are not both granted; every other path
     * returns true.
     */
    fun checkLocationPermission(): Boolean {
        // 检查位置权限（确定权限）
        ResourceHelper.log(LogSupplier(23))
        val permissionTag = PermissionRequester.tag

        val hasFinePermission = DialogHelper.hasAllPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        ResourceHelper.log(BoolLogSupplier(hasFinePermission, 15))
        // The view model learns the permission result before any dialog appears, so the page can
        // reflect a denial.
        widgetViewModel.updateWidget(hasFinePermission)

        // 如果没有获得位置权限，显示权限请求对话框
        if (!hasFinePermission) {
            val title = getString(R.string.title_distance)
            val content = getString(R.string.dialog_location_permission_request)
            DialogHelper.requestLocationForWidget(this, title, content) {
                // The relaunch intent carries no extras, so the new instance takes the fallback
                // widget data and an id of -1.
                startActivity(Intent(this, DistanceSettingActivity::class.java))
                finish()
            }
            return false
        }

        // 权限获取成功
        widgetViewModel.updateWidget(true)

        // 通过 UserSession 获取当前用户数据
        val session = UserSession.instance
        session.refresh()

        // 检查微信登录状态
        if (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean) {
            // 内存中没有用户数据时，从本地保存的数据中解析
            val localUser = ResourceHelper.user ?: runCatching {
                JsonUtils.get().fromJson(User::class.java, AppPrefs.get("", "key_user_data") as String) as User
            }.getOrNull()
            if (localUser != null && HttpFacade.getInstance().token.isNotEmpty()) {
                // The non-null assertion throws if the refreshed session has no current user.
                val currentUser = session.refresh().currentUser!!
                // 非 Google Play 渠道下检查手机号绑定
                if (!currentUser.isBindPhone && !BuildConfig.RELEASE_GOOGLE_PLAY) {
                    return true
                }
            }
        }

        return true
    }

    /**
     * 处理Intent数据，提取小组件信息
     */
    fun handleWidgetIntent(intent: Intent) {
        // 从Intent中提取小组件数据
        val widgetSize = intent.getStringExtra("widget_family") ?: "small"
        // Fallback order: the parcelable extra, then ExploreDataHolder.create with a default type
        // of "distance" and family "medium", then a plain item. With no extras at all, a null from
        // create yields a "small" item, because widgetSize has its own default.
        val widgetData = intent.getParcelableExtra<ExploreItemData<*>>("widget_data")
            ?: ExploreDataHolder.getInstance().create(
                intent.getStringExtra("widget_type") ?: "distance",
                intent.getStringExtra("widget_family") ?: "medium",
                ""
            ) ?: ExploreItemData(
                "widget",
                getString(R.string.title_distance),
                "distance",
                widgetSize
            )

        this.widgetData = widgetData
        this.widgetId = intent.getIntExtra("id", -1)

        // 设置小组件数据到ViewModel
        widgetViewModel.setWidgetData(widgetData, widgetId)
    }

    /**
     * 渲染小组件预览图片
     * 根据小组件尺寸和状态进行渲染
     */
    suspend fun renderWidgetPreviews(): List<ImageBitmap> {
        val widgetFriendsViewModel = friendsViewModel

        // 根据当前小组件尺寸选择合适的Widget尺寸进行渲染
        val widget: BaseWidget<*> = if (widgetData?.isSmallWidget() == true) widget2x2 else widget4x2

        // 生成两种状态的预览图
        return listOf(
            renderCommon(widget, widgetFriendsViewModel.combinedState.value, 0),
            renderCommon(widget, widgetFriendsViewModel.combinedState.value, 1)
        )
    }

    /**
     * 通用预览图片渲染方法
     */
    private suspend fun renderCommon(
        widget: BaseWidget<*>,
        appearance: WidgetAppearance,
        flag: Int
    ): ImageBitmap {
        // The -1 and the two 0.0 values are fixed; the remaining fields are the flows' current
        // values, read once per call.
        val data = DistanceWidgetDbData(
            -1, 0.0, 0.0, flag,
            widgetViewModel.maxDistanceFlow.value,
            widgetViewModel.userFlow.value,
            widgetViewModel.customNickname.value
        )
        // The cast is unchecked, so a renderer expecting other data would fail only inside
        // renderPreview.
        return (widget as BaseWidget<DistanceWidgetDbData>).renderPreview(appearance, data)
    }

    @Override
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ResourceHelper.setupCrash(this)
        StatusBarHelper.applyStatusBar(this, 6) // 应用状态栏样式

        // 处理Intent数据
        handleWidgetIntent(intent)

        // 设置Compose UI内容
        setContent {
            // 小组件预览与设置表单 (ListGroup.DistanceSettingPage inside the activity's content host)
            DistanceSettingContent(this, 1).invoke(currentComposer, 0)
        }
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the setupCrash call in onCreate.
        ResourceHelper.release(this)
    }

    @Subscribe
    fun onEvent(holder: UserListHolder) {
        // first() throws on an empty user list, and the cast fails if the element is not a User.
        widgetViewModel.setUser(holder.users.first() as User)
    }

    @Override
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // 重新处理Intent数据，支持应用被重新打开时的Intent更新
        handleWidgetIntent(intent)
    }

    @Override
    override fun onResume() {
        super.onResume()

        WidgetUtils.registerReceiver(this)

        // Rechecked on every resume, so returning from a settings screen updates the view model.
        checkLocationPermission()
    }

    @Override
    override fun onStart() {
        super.onStart()

        // Requested on each start, including when the activity returns from the background.
        widgetViewModel.requestFriendsList()
    }

    @Subscribe
    fun onEvent(event: FinishPageEvent) {
        finish()
    }
}
