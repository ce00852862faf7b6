package analytics.events

import app.user.UserSession
import app.island.WidgetActions
import com.ralrero.widgetbox.proto.ContentAddInfo
import com.ralrero.widgetbox.proto.ContentInfo
import com.ralrero.widgetbox.proto.Event
import com.ralrero.widgetbox.proto.EventInfo
import com.ralrero.widgetbox.proto.PageInfo
import com.ralrero.widgetbox.proto.UserInfo
import com.ralrero.widgetbox.proto.WidgetInfo
import dispatch.DefaultEventDispatcher
import display.DimenUtils
import app.widget.content.PageType
import auth.HttpFacade
import resources.ResourceHelper
import app.explore3.AppPrefs

class EventReporter(
  val pageSource: WidgetTrackable? = null,
  val pageName: PageType? = null,
  val defaultEventBuilder: Function1<Any?, Any?>
) {

  constructor() : this(
    null,
    null,
    WidgetActions(28)
  )

  var eventInfoBuilder: Function1<Any?, Any?> = WidgetActions(23)
  var contentBuilder: Function1<Any?, Any?> = WidgetActions(24)
  var pageBuilder: Function1<Any?, Any?> = WidgetActions(25)
  var widgetBuilder: Function1<Any?, Any?> = WidgetActions(26)
  var contentAddBuilder: Function1<Any?, Any?> = WidgetActions(27)
  fun send() {
    val e = Event.newBuilder()
    val eventInfoBuilder = EventInfo.newBuilder()
    // An explicit pageName wins over the source's value, and the unspecified page type is the last
    // fallback.
    var pageType = pageName ?: (pageSource?.widgetInfoProvider ?: PageType.PAGE_NAME_UNSPECIFIED)
    eventInfoBuilder.apply {
      OooO0Oo()
      EventInfo.setPageType(OooO0oo as EventInfo, pageType)
    }

    // The event page name prefers the source's page info, then the same chain as the page type.
    val evPageName = pageSource?.pageInfoProvider
      ?: (pageName ?: (pageSource?.widgetInfoProvider ?: PageType.PAGE_NAME_UNSPECIFIED))
    eventInfoBuilder.apply {
      OooO0Oo()
      EventInfo.setEventPageName(OooO0oo as EventInfo, evPageName)
    }
    // The default builder runs first so the per-instance eventInfoBuilder can overwrite what it
    // set.
    defaultEventBuilder(eventInfoBuilder)
    this.eventInfoBuilder(eventInfoBuilder)
    val eventInfo = eventInfoBuilder.OooO0O0() as EventInfo
    e.apply {
      OooO0Oo()
      Event.setEventInfo2(OooO0oo as Event, eventInfo)
    }

    val contentInfoBuilder = ContentInfo.newBuilder()
    contentBuilder(contentInfoBuilder)
    val contentInfo = contentInfoBuilder.OooO0O0() as ContentInfo
    e.apply {
      OooO0Oo()
      Event.setContentInfo2(OooO0oo as Event, contentInfo)
    }

    val pageInfoBuilder = PageInfo.newBuilder()
    // The page source fills a fresh reporter whose page builder runs first
    val pageReporter = EventReporter()
    // The source fills a separate reporter, and its page builder runs before this one's, so this
    // reporter's page fields win on conflict.
    pageSource?.fillTrackingData()?.invoke(pageReporter)
    pageReporter.pageBuilder(pageInfoBuilder)
    pageBuilder(pageInfoBuilder)
    val pageInfo = pageInfoBuilder.OooO0O0() as PageInfo
    e.apply {
      OooO0Oo()
      Event.setPageInfo2(OooO0oo as Event, pageInfo)
    }

    val widgetInfoBuilder = WidgetInfo.newBuilder()
    widgetBuilder(widgetInfoBuilder)
    val widgetInfo = widgetInfoBuilder.OooO0O0() as WidgetInfo
    e.apply {
      OooO0Oo()
      Event.setWidgetInfo2(OooO0oo as Event, widgetInfo)
    }

    val us = UserInfo.newBuilder()
    val session = UserSession.Instance.session
    val wechatLogin = AppPrefs.getPref(false, "key_user_wechat_is_login")
    // Logged in needs the stored WeChat flag, a current activity, a non-empty token and a loaded
    // user together.
    val isLogin = wechatLogin && (ResourceHelper.getCurrentActivity() != null) && (HttpFacade.getCredentials().token.isNotEmpty()) && session.currentUser != null
    // VIP is reported only for a logged-in user, so a VIP flag without a session counts as false.
    val isVip = isLogin && session.currentUser?.isVip == true && (HttpFacade.getCredentials().token.isNotEmpty()) && (ResourceHelper.getCurrentActivity() != null)
    us.apply {
      OooO0Oo()
      UserInfo.setVip(OooO0oo as UserInfo, isVip)
    }
    val userInfo = us.OooO0O0() as UserInfo
    e.apply {
      OooO0Oo()
      Event.setUserInfo2(OooO0oo as Event, userInfo)
    }

    val cab = ContentAddInfo.newBuilder()
    contentAddBuilder(cab)
    val contentAddInfo = cab.OooO0O0() as ContentAddInfo
    e.apply {
      OooO0Oo()
      Event.setContentAddInfo2(OooO0oo as Event, contentAddInfo)
    }
    // An injected dispatcher takes precedence over the default instance.
    val event = e.OooO0O0()
    (DimenUtils.eventDispatcher ?: DefaultEventDispatcher.instance).dispatch(event)
  }
}
