/*
 * Assembles one protobuf Event from six sub-messages and dispatches it. Callers replace the
 * per-section builder lambdas, each of which does nothing by default, and then call send. For
 * every section, send creates a fresh protobuf builder, passes it to the matching lambda, builds
 * it and attaches the result. Page info is filled first by the page source's tracking data and
 * then by this reporter. The VIP flag is derived from login state instead of a lambda.
 */
package analytics.events

import app.user.UserSession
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

  /**
   * Creates a reporter with no page source or name and a default builder that does nothing; send
   * uses one as a scratch reporter for the page source.
   */
  constructor() : this(
    null,
    null,
    { }
  )

  var eventInfoBuilder: Function1<Any?, Any?> = { }
  var contentBuilder: Function1<Any?, Any?> = { }
  var pageBuilder: Function1<Any?, Any?> = { }
  var widgetBuilder: Function1<Any?, Any?> = { }
  var contentAddBuilder: Function1<Any?, Any?> = { }
  fun send() {
    val e = Event.newBuilder()
    val eventInfoBuilder = EventInfo.newBuilder()
    // Precedence for the page name: the explicit pageName, then the source's getWidgetInfoProvider
    // result, then PAGE_NAME_UNSPECIFIED.
    var pageType = pageName ?: (pageSource?.getWidgetInfoProvider() ?: PageType.PAGE_NAME_UNSPECIFIED)
    eventInfoBuilder.setPageName(pageType)

    // Prefers the source's getPageInfoProvider result and otherwise uses the same chain as the
    // page name; with no source and no name, both fields are unspecified.
    val evPageName = pageSource?.getPageInfoProvider()
      ?: (pageName ?: (pageSource?.getWidgetInfoProvider() ?: PageType.PAGE_NAME_UNSPECIFIED))
    eventInfoBuilder.setSourcePageName(evPageName)
    defaultEventBuilder(eventInfoBuilder)
    // The default builder runs first, so this reporter's own eventInfoBuilder can overwrite any
    // field it set.
    this.eventInfoBuilder(eventInfoBuilder)
    val eventInfo = eventInfoBuilder.build() as EventInfo
    e.setEventInfo(eventInfo)

    val contentInfoBuilder = ContentInfo.newBuilder()
    contentBuilder(contentInfoBuilder)
    val contentInfo = contentInfoBuilder.build() as ContentInfo
    e.setContentInfo(contentInfo)

    val pageInfoBuilder = PageInfo.newBuilder()
    // The page source fills a fresh reporter whose page builder runs first
    val pageReporter = EventReporter()
    pageSource?.fillTrackingData()?.invoke(pageReporter)
    pageReporter.pageBuilder(pageInfoBuilder)
    // Runs after the source's page builder, so this reporter's values win on any field both of
    // them set.
    pageBuilder(pageInfoBuilder)
    val pageInfo = pageInfoBuilder.build() as PageInfo
    e.setPageInfo(pageInfo)

    val widgetInfoBuilder = WidgetInfo.newBuilder()
    widgetBuilder(widgetInfoBuilder)
    val widgetInfo = widgetInfoBuilder.build() as WidgetInfo
    e.setWidgetInfo(widgetInfo)

    val us = UserInfo.newBuilder()
    val session = UserSession.Instance.session
    val wechatLogin = AppPrefs.getPref(false, "key_user_wechat_is_login")
    // Login counts only when all four hold: the WeChat login pref is true, an activity is current,
    // the token is non-empty and a current user exists.
    val isLogin = wechatLogin && (ResourceHelper.getCurrentActivity() != null) && (HttpFacade.getCredentials().token.isNotEmpty()) && session.currentUser != null
    val isVip = isLogin && session.currentUser?.isVip == true && (HttpFacade.getCredentials().token.isNotEmpty()) && (ResourceHelper.getCurrentActivity() != null)
    us.setIsVip(isVip)
    val userInfo = us.build() as UserInfo
    e.setUserInfo(userInfo)

    val cab = ContentAddInfo.newBuilder()
    contentAddBuilder(cab)
    val contentAddInfo = cab.build() as ContentAddInfo
    e.setContentAddInfo(contentAddInfo)
    val event = e.build()
    (DimenUtils.eventDispatcher ?: DefaultEventDispatcher.instance).dispatch(event)
  }
}
