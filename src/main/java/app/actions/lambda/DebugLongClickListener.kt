/*
 * Handles long presses on debug views, with the constructor's kind choosing one action: copying an
 * identifier to the clipboard, clearing a stored car value and refreshing the car widgets,
 * reloading the car image, or copying a model string. Every branch returns true, so Android treats
 * each long press as consumed.
 */
package app.actions.lambda

import android.view.View
import androidx.compose.material3.OooO00o_2
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.rallanex.Brand
import app.rallanex.RallaNexManager
import app.explore3.copyToClipboard
import app.identity.IdentityStore
import app.user.UserSession
import app.widget9.WidgetManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.belvinor.android.box.data.CarWidgetData
import json.JsonUtils
import toast.ToastUtils

class DebugLongClickListener(val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?) = when (kind) {
        0 -> {
            val clientId = SensorsDataAPI.sharedInstance().distinctId
            clientId.copyToClipboard()
            ToastUtils.show("复制成功")
            true
        }
        1 -> {
            // The session is loaded before UserSession.userId is read, so the copied text holds
            // the current user id.
            UserSession.instance.ensureLoaded()
            "UserId:${UserSession.userId}\nUUID:${IdentityStore.identity.uuid}".copyToClipboard()
            ToastUtils.show("复制成功")
            true
        }
        2 -> {
            IdentityStore.identity.uuid.copyToClipboard()
            ToastUtils.show("复制成功")
            true
        }
        3 -> {
            AppState.lastQuery = null
            AppSettings.carLocalImagePath.delete()
            ToastUtils.show("清除成功，刷新组件中，请查看")
            WidgetManager.refreshCarWidgets()
            true
        }
        4 -> {
            AppState.lastKeyword = null
            AppSettings.carImage.delete()
            // The true argument and the empty callback are passed as they stand; this branch shows
            // no toast.
            RallaNexManager.loadCarImage(true, {})
            true
        }
        5 -> {
            // A non-null AppState.userState takes precedence, and the stored carType is only the
            // fallback.
            val brand = AppState.userState ?: AppSettings.carType.get()
            when (brand) {
                Brand.NORMELIO, Brand.NORMELIO_WF -> {
                    val json = AppSettings.carWidgetData.get()
                    // Each step of this chain is null-safe, so an unparsable JSON, missing car
                    // data or an empty list leaves normelioModel null and passes null seriesName
                    // and colorName on.
                    val normelioModel = JsonUtils.instance()
                        .fromJson(CarWidgetData::class.java, json)
                        ?.normelioCarData?.carInfo?.list
                        ?.let { it.firstOrNull() }
                    val model = OooO00o_2.OooOOO0(normelioModel?.seriesName, normelioModel?.colorName)
                    (Regex("\\s").replace(model, "")).copyToClipboard()
                    ToastUtils.show("复制成功")
                }
                else -> {
                    // do nothing
                }
            }
            true
        }
        else -> {
            AppState.deviceId = null
            AppSettings.carCustomName.delete()
            ToastUtils.show("清除成功，刷新组件中，请查看")
            WidgetManager.refreshCarWidgets()
            true
        }
    }
}
