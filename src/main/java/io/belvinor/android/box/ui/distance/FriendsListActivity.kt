/*
 * Shows a friends list for selection. handleIntent reads the single-mode flag and the preselected
 * id, stores the selection and launches a load. It runs from onCreate before the Compose content
 * is set and again for each new intent. A FinishPageEvent closes the page.
 */
package io.belvinor.android.box.ui.distance

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import common.StatusBarHelper
import core.ResourceHelper
import app.distance.ImageListViewModel
import app.widget.action2.ActionDispatcher
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import pageevent.FinishPageEvent

class FriendsListActivity : BaseActivity() {

    // The view model's lazy holder, which FriendsListCollector reads the view model from.
    @JvmField
    val friendsViewModel: Lazy<ImageListViewModel> = viewModels<ImageListViewModel>(factoryProducer = ActionDispatcher(this, 19) as () -> ViewModelProvider.Factory)
    private val viewModel by friendsViewModel
    /**
     * selectUserIds is a plain property, not Compose state, so reassigning it does not recompose
     * the content by itself.
     */
    var selectUserIds: List<String> = emptyList()

    @Override
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ResourceHelper.setupCrash(this)
        StatusBarHelper.applyStatusBar(this, 6)

        // 处理Intent数据 - 统一调用 handleIntent 方法
        handleIntent(intent)

        setContent {
            ScreenContentByState(
                selectedUserIds = selectUserIds
            )
        }
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()

        ResourceHelper.release(this)
    }

    @Subscribe
    fun onEvent(event: FinishPageEvent) {
        finish()
    }

    @Override
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * 统一处理 Intent 数据
     */
    fun handleIntent(intent: Intent) {
        // 获取需要选中的好友ID列表
        val isSingleMode = intent.getBooleanExtra("select_friend_is_single_mode", true)
        // Only single mode with a non-empty id gives a selection: "u1" becomes ["u1"]; an empty or
        // missing id, or multi mode, gives an empty list.
        selectUserIds = if (isSingleMode) {
            intent.getStringExtra("select_user_id")
                ?.takeIf { it.isNotEmpty() }
                ?.let { listOf(it) } ?: emptyList()
        } else {
            emptyList()
        }
        // 加载好友列表
        lifecycleScope.launch {
            viewModel.loadFriends(isSingleMode, selectUserIds)
        }
    }
}
