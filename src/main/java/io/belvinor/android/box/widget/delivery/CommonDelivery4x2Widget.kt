/*
 * Draws a medium-size delivery widget by building an ordinary Android view off-screen, capturing
 * it as a bitmap and placing that bitmap and a click intent into the widget's RemoteViews. Data
 * comes from queryWidgetData, which checks the saved login state and then calls the delivery API.
 * Repeat calls within two seconds reuse the last result, which is kept in two fields.
 * onRenderContent then chooses a default view, an empty view or a list layout; the list layout has
 * a headline counting packages of one status and a row for each of up to two packages. The other
 * render and request hooks do nothing here.
 */
package io.belvinor.android.box.widget.delivery

import app.user.UserSession as AccountManager
import android.app.PendingIntent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RemoteViews
import api.DeliveryRequests
import auth.HttpFacade as AuthState
import com.luck.picture.lib.R
import databinding.ItemDelivery4x2Binding
import databinding.WidgetDelivery4x2Binding
import databinding.WidgetDeliveryEmptyBinding
import deliveryrender.DeliveryRenderHelper
import display.DisplayUtils
import io.belvinor.android.box.data.DeliveryData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import json.JsonUtils
import auth.HttpFacade
import app.time.formatWithPattern
import app.user.UserSession as UserCache
import app.explore3.AppPrefs
import app.explore3.ImageUtils
import app.render.CanvasBackground
import app.widget9.BaseWidget
import app.widget.WidgetUtils
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData

class CommonDelivery4x2Widget(context: Context) :
    BaseWidget<DeliveryData>(
        context = context,
        provider = Common4x2WidgetProvider::class,
        layoutId = 2131558475,
        widgetType = "delivery"
    ) {
    private val renderHelper = DeliveryRenderHelper()
    override val cachedData: DeliveryData? = null
    /**
     * Holds the time of the last request. Because it starts at zero, the first call always passes
     * the two-second check.
     */
    private var lastRequestTime = 0L
    /**
     * Holds the result of the last request, which may be null, and is returned unchanged while the
     * throttle window is open.
     */
    private var deliveryData: DeliveryData? = null

    override val defaultBackgroundBitmapFactory: BackgroundFactory = CanvasBackground(2)

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "delivery"

    override fun isSupportWidgetAppearance(): Boolean =
        true

    override suspend fun onRenderContent(
        widgetView: RemoteViews,
        renderData: WidgetRenderData<DeliveryData>
    ) {
        // renderData.data may be null, and onCreateContentView handles that case.
        val contentView = onCreateContentView(renderData.data)
        // The view is captured at this fixed 329 by 155 dp size, so the layouts must fit inside
        // it.
        val width = DisplayUtils.dp2px(context, 329)
        val height = DisplayUtils.dp2px(context, 155)
        widgetView.setImageViewBitmap(
            io.belvinor.android.box.R.id.content,
            ImageUtils.captureView(contentView, width, height)
        )
        // The click intent is attached to the same content view that shows the bitmap, so tapping
        // anywhere on the picture fires it.
        widgetView.setOnClickPendingIntent(
            io.belvinor.android.box.R.id.content,
            onCreateClickPendingIntent(renderData.widgetId)
        )
    }

    override suspend fun onRenderData(
        widgetView: RemoteViews,
        data: DeliveryData,
        id: Int
    ) = Unit

    override suspend fun onRenderDefault(
        widgetView: RemoteViews,
        id: Int
    ) = Unit

    override suspend fun onRequest(id: Int?) = Unit

    /**
     * There are three outcomes: null data gives a default view, an empty list gives the empty
     * layout, and anything else gives the list layout.
     */
    private fun onCreateContentView(data: DeliveryData?): View {
        if (data == null) {
            return if (isUserLoggedIn()) {
                DeliveryRenderHelper.createDefaultView(context)
            } else {
                DeliveryRenderHelper.createDefaultView(context)
            }
        }
        return LayoutInflater.from(context).run {

            if (data.list.isEmpty()) {
                WidgetDeliveryEmptyBinding.inflate(this).root
            } else {
                WidgetDelivery4x2Binding.inflate(this).apply {
                    // There are only two icon choices: one if any package has RECEIVED status, the
                    // other in every other case.
                    statusIcon.setImageResource(
                        if (data.list.any { it.order_status == "RECEIVED" }) 2131231485 else 2131231776
                    )
                    // The statuses are checked in a fixed order (RECEIVED, DEALING, RETURNED,
                    // REFUNDING, ORDER_RECEIVED), and only the first one with a nonzero count is
                    // shown. For example, one RECEIVED and three DEALING packages give a headline
                    // about the one received package. A list whose statuses are all unknown gives
                    // an empty headline.
                    val currentCount = data.list.count { it.order_status == "RECEIVED" }
                    tvAllArrived.text = if (currentCount > 0) {
                        "${currentCount}个快递已签收"
                    } else {
                        val type = data.list.count { it.order_status == "DEALING" }
                        if (type > 0) {
                            "${type}个快递运输中"
                        } else {
                            val backCount = data.list.count { it.order_status == "RETURNED" }
                            if (backCount > 0) {
                                "${backCount}个快递已退回"
                            } else {
                                val backReasonNum = data.list.count { it.order_status == "REFUNDING" }
                                if (backReasonNum > 0) {
                                    "${backReasonNum}个快递退款中"
                                } else {
                                    val takeNum = data.list.count { it.order_status == "ORDER_RECEIVED" }
                                    if (takeNum > 0) {
                                        "${takeNum}个快递待取件"
                                    } else {
                                        ""
                                    }
                                }
                            }
                        }
                    }

                    // Only the first two packages in list order get rows, and the rest are not
                    // shown.
                    data.list.take(2).forEach { p ->
                        ItemDelivery4x2Binding.inflate(LayoutInflater.from(context), layContainer, false).apply {
                            // Brand names are matched by substring in this order, and the first
                            // match wins. Names that match nothing get the picture library's
                            // placeholder drawable.
                            when {
                                p.delivery_brand_name.contains("顺丰特快") -> 2131231760
                                p.delivery_brand_name.contains("顺丰标快") -> 2131231761
                                p.delivery_brand_name.contains("申通") -> 2131231790
                                p.delivery_brand_name.contains("圆通") -> 2131231940
                                p.delivery_brand_name.contains("韵达") -> 2131231941
                                p.delivery_brand_name.contains("中通") -> 2131231942
                                p.delivery_brand_name.contains("极兔") -> 2131231617
                                p.delivery_brand_name.contains("京东") -> 2131231615
                                p.delivery_brand_name.contains("德邦") -> 2131231482
                                else -> R.drawable.ps_image_placeholder
                            }.let {
                                ivLogo.setImageResource(it)
                            }

                            // Statuses outside these five get an empty label.
                            val status = when (p.order_status) {
                                "RECEIVED" -> "已签收"
                                "DEALING" -> "运输中"
                                "RETURNED" -> "已退回"
                                "REFUNDING" -> "退款中"
                                "ORDER_RECEIVED" -> "待取件"
                                else -> ""
                            }

                            tvStatus.text = status
                            tvPackageName.text = p.delivery_brand_name
                            tvDate.text = if (p.order_status == "RECEIVED") {
                                // This text is parsed as yyyy-MM-dd HH:mm:ss in the device's
                                // default time zone. Any failure, such as a value in another
                                // shape, leaves only the date part empty, and the rest of the
                                // sentence still appears.
                                val dateStringss = p.arrive_time.toString()
                                "您的包裹已于${
                                    kotlin.runCatching {
                                        val sourceFormat = DateFormat.getDateTimeInstance() as SimpleDateFormat
                                        sourceFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
                                        sourceFormat.timeZone = TimeZone.getDefault()
                                        val date = sourceFormat.parse(dateStringss)
                                        val milSec = date.time
                                        formatWithPattern(milSec, "yyyy年MM月dd日 HH:mm")
                                    }.getOrDefault("")
                                }签收，点击查看→"
                            } else {
                                "您的包裹物流有更新，点击查看→"

                            }

                            // Unknown statuses reuse the same drawable as RECEIVED.
                            ivPackageStatus.setImageResource(
                                when (p.order_status) {
                                    "RECEIVED" -> 2131232157
                                    "DEALING" -> 2131232156
                                    "RETURNED" -> 2131232160
                                    "REFUNDING" -> 2131232159
                                    "ORDER_RECEIVED" -> 2131232158
                                    else -> 2131232157
                                }
                            )

                            layContainer.addView(root)
                        }
                    }

                    // Pad the list with an empty row when fewer than two items are shown
                    if (data.list.size < 2) {
                        // The list cannot be empty here, so this spacer only ever sits beside
                        // exactly one row.
                        layContainer.addView(View(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dp2px(context, 48),
                            ).apply {
                                weight = 1F
                            }
                        })
                    }
                }.root
            }
        }
    }

    /**
     * The intent is built from this widget, its id and a fixed scheme URI through WidgetUtils.
     */
    private fun onCreateClickPendingIntent(widgetId: Int): PendingIntent {
        return WidgetUtils.schemePendingIntent(
            this,
            context,
            widgetId,
            null,
            "ifbox://page.box/delivery?"
        )
    }

    // Logged in with WeChat, a cached or stored user exists and a token is present
    private fun isUserLoggedIn(): Boolean {
        AccountManager.prepare()
        // If the preference is missing, the default of false applies and the user counts as logged
        // out.
        if (!AppPrefs.get(false, "key_user_wechat_is_login")) {
            return false
        }
        // If no user is held in memory, the user JSON stored in preferences is parsed instead. A
        // parse failure counts as no user.
        val user = UserCache.user ?: kotlin.runCatching {
            val userJson = AppPrefs.get("", "key_user_data")
            JsonUtils.getInstance().fromJson(User::class.java, userJson)
        }.getOrNull()
        // A user alone is not enough, because the token must also be non-empty.
        return user != null && AuthState.getInstance().token.length > 0
    }

    override suspend fun queryWidgetData(widgetId: Int): DeliveryData? {
        // Reuse the last result when asked again within two seconds
        val currentTime = System.currentTimeMillis()
        // A call 1500 ms after the previous one returns deliveryData without any request, while a
        // call 2500 ms after it makes a new request. The reused value may be null if the last call
        // failed or found the user logged out.
        if (currentTime - lastRequestTime < 2000) {
            return deliveryData
        }
        // The timestamp is set before the request, so a failed request still opens the two-second
        // window.
        lastRequestTime = System.currentTimeMillis()

        // Any exception from the login check or the request becomes null, and that null replaces
        // the stored result.
        return kotlin.runCatching {
            if (!isUserLoggedIn()) {
                null
            } else {
                // If the response or its data is null, the result is null, which is the same as no
                // data.
                DeliveryRequests.queryDelivery(HttpFacade.getService(), 2)?.data
            }
        }.getOrNull().also {
            deliveryData = it
        }
    }
}
