/*
 * Acts as a one-argument callback whose behaviour is picked by the integer `kind` given at
 * construction. Each branch casts the argument to the type that branch expects, then configures
 * it: an event reporter, a content config setter, event properties, crop options, the user session
 * or an HTTP request. Kind 11 installs a kind-17 handler as a reporter's content builder, so one
 * handler can create another. Every branch returns Unit except kind 26, which returns the built
 * publish request.
 */
package analytics.events

import app.db.migration.WidgetRepository
import app.user.UserSession
import android.view.View
import app.sentry.AppContextHolder
import com.applovin.impl.sdk.OooOo_2
import com.ralrero.widgetbox.proto.ContentAddInfo
import com.ralrero.widgetbox.proto.ContentInfo
import com.yalantis.ucrop.UCrop
import app.widget.dao.WidgetSlotDaoImpl
import app.ui.helpers2.DialogHelper
import app.widget.content.ConfigSetter
import app.widget.content.EventProperties
import app.widget.content.PreviewLayoutHolder
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.data.User
import auth.HttpFacade
import app.notify.NotificationHelper
import org.json.JSONObject
import toast.ToastUtils
import app.explore3.copyToClipboard
import app.explore3.WidgetConstants

class ActionHandler(
  val kind: Int
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any {
    when (kind) {
      // These kinds only cast the argument and change nothing, so their sole effect is a
      // ClassCastException when the argument is not an EventReporter.
      0, 1, 2, 6, 7, 9, 10, 12, 13, 14, 15, 18, 19, 20, 21 -> {
        (p1 as EventReporter)
      }
      3, 5 -> {
        (p1 as ConfigSetter).setSubtitle("")
      }
      4, 22 -> {
        val setter = p1 as ConfigSetter
        // Reads the content field from a build of the current state and writes it back as the
        // cover, so the cover matches the content at the time of the call.
        setter.setCover((setter.build() as ContentInfo).content)
      }
      8 -> {
        val builder = p1 as EventProperties
        // Most recently updated slot, falling back to the creation time
        val latestWidget = (WidgetRepository.getInstance().database.widgetSlotDao() as WidgetSlotDaoImpl)
          .getAll()
          .maxByOrNull { it.dismissedTime ?: it.lastShowTime }

        // When there are no slots, or the chosen slot has a null id, the properties are left
        // without an id.
        latestWidget?.id?.let { id ->
          builder.setId(id)
        }
      }
      11 -> {
        (p1 as EventReporter).apply {
          // When the reporter later sends, its content builder runs this kind-17 handler, which
          // sets the notice text on the content.
          contentBuilder = ActionHandler(17)
        }
      }
      16 -> {
        (p1 as PreviewLayoutHolder).setWidgetType("audio-photo")
      }
      17 -> {
        (p1 as ConfigSetter).setNotice("发现了一个新的蓝牙设备")
      }
      23, 25 -> {
        (p1 as UCrop.Options).apply {
          withAspectRatio(1f, 1f)
          setToolbarTitle("图片裁剪")
          setToolbarColor(0xff000000.toInt())
          setToolbarWidgetColor(0xffffffff.toInt())
        }
      }
      24 -> {
        UserSession.Instance.session.updateUser((p1 as User))
      }
      26 -> {
        val param = (p1 as List<*>).firstOrNull() as Pair<*, *>?
        val body = param?.second as JSONObject?
        val request = HttpFacade.getTyped(
          "/v1/sharedAlbums/publish",
          SuccessResponse::class
        )
        // An empty list, a first pair whose second value is not set, or a missing or JSON-null
        // "photo" key all give null here, which becomes an empty body on the next line.
        val photo = if (body != null && !body.isNull("photo")) body.getString("photo") else null
        request.setBody(photo ?: "")
        return request.build()
      }
      28 -> {
        val v = p1 as View
        NotificationHelper.showRenleVelNotification(AppContextHolder.instance.context, "标题", "内容")
        // Posts an OooOo_2 built with argument 2 to the view's queue, to run 2000 ms after the
        // notification is shown.
        v.postDelayed(OooOo_2(2), 2000L)
      }
      else -> {
        // Any kind not listed above expects a Throwable; any other argument throws here, before
        // the toast is shown.
        p1 as Throwable
        ToastUtils.show("转换失败")
      }
    }
    return kotlin.Unit
  }
}
