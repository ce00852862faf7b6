/*
 * Builds and sends a VIEW event named app_view_screen for the given page, with user info whose
 * login flag depends on stored WeChat login, a current account, a non-empty auth and VIP status.
 * The event goes to BoxTracker.sender, or to the default sender when that is null.
 */
package analytics.events

import app.user.UserSession as AccountManager
import boxtracker.BoxTracker
import com.ralrero.widgetbox.proto.Event
import com.ralrero.widgetbox.proto.EventInfo
import com.ralrero.widgetbox.proto.UserInfo
import app.explore3.AppPrefs
import auth.HttpFacade
import app.user.UserSession
import trackersender.DefaultEventSender
import trackingproto.EventType
import trackingproto.PageId

/**
 * 上报页面 View 事件（app_view_screen），并附带当前用户的登录/会员状态
 */
class ViewScreenTrackCoroutine(
    private val pageId: PageId,
) {
    operator fun invoke() {
        Event.newBuilder().apply {
            setEventInfo(
                EventInfo.newBuilder()
                    .setType(EventType.VIEW)
                    .setName("app_view_screen")
                    .setPageId(pageId)
                    .build()
            )
            val session = UserSession.getInstance()
            // isLogin is true only when all hold: the stored flag (default false), a current
            // account, non-empty userAuth and a VIP user; so a logged-in non-VIP user reports
            // false. The stored value must be a Boolean, or the cast throws.
            setUserInfo(
                UserInfo.newBuilder()
                    .setIsLogin(
                        (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean) &&
                                AccountManager.getCurrentAccount() != null &&
                                HttpFacade.getInstance().userAuth.isNotEmpty() &&
                                session.user?.isVip == true &&
                                HttpFacade.getInstance().userAuth
                                    .isNotEmpty() &&
                                AccountManager.getCurrentAccount() != null
                    )
                    .build()
            )
        }.also { event ->
            (BoxTracker.sender ?: DefaultEventSender.instance).sendEvent(event.build())
        }
    }
}
