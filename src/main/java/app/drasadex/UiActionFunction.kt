/*
 * Runs one of many unrelated actions on a single value, chosen by the actionId fixed at
 * construction. The actions include login-failure toasts, login steps forwarded to
 * CommonCarInfoWidget, widget refreshes, notifications, crop options, image-save results and token
 * extraction. Each case casts value1 to the type it expects, so a mismatched id and value throws
 * ClassCastException. Cases that produce something return it, which serves mapping steps such as
 * DispatchConsumer.apply; the rest return Unit. Any id not listed, including negatives and ids
 * above 28, takes the friend-list case.
 */
package app.drasadex

import OoooOo0.ShortToast
import app.logging.ResourceHelper
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import com.yalantis.ucrop.UCrop
import io.belvinor.android.box.data.FawvwGetClientIdResponse
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.FriendListResponse
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.QiniuUptokenResponse
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.util.constants.Location
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import io.belvinor.android.box.widget.weather.BaseWeatherWidget
import java.io.File
import java.util.Calendar
import app.normelio.request.FawApiRequests
import app.explore.ui.ShowProgressTask
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.widget9.WidgetManager
import app.notify.NotificationHelper
import app.explore3.ComposeSwitches
import app.explore3.startTargetActivity
import app.widget10.RenleVelHelper
import app.sentry.AppContextHolder
import app.ui.flip.FileFlip
import app.imagesave.FileSaveSource
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.schedulers.Schedulers
import app.user.UserSession
import common.CommonExt.trackEvent
import app.widget.content.AudioBuilder

class UiActionFunction(val actionId: Int) : Function1<Any?, Any?> {

    /**
     * The helper is not kept; only kind becomes actionId.
     */
    constructor(helper: RenleVelHelper, kind: Int) : this(kind)

    override fun invoke(value1: Any?): Any? {
        when (actionId) {
            0 -> {
                val error = value1 as Throwable
                ShortToast.show("登录失败，请重试")
            }

            1 -> {
                val throwable = value1 as Throwable
                throwable.printStackTrace()
                ShortToast.show("登录失败，请重试")
            }

            2 -> {
                val throwable = value1 as Throwable
                throwable.printStackTrace()
                ShortToast.show("登录失败，请重试")
            }

            3 -> {
                val error = value1 as Throwable
                ShortToast.show("登录失败，请重试")
            }

            // Saves the received client id, or deletes the stored one when it is null. It then
            // returns the password-login request built from the saved phone and password, which
            // chains the client-id step into login.
            4 -> {
                val clientIdResponse = value1 as FawvwGetClientIdResponse
                val clientId = clientIdResponse.client_id
                AppState.locale = clientId
                if (clientId != null) {
                    AppSettings.carVwClientId.set(clientId)
                } else {
                    AppSettings.carVwClientId.delete()
                }
                return FawApiRequests.loginWithPassword(AppSettings.drasaDexPhone.get(), AppSettings.drasaDexPwd.get())
            }

            // Cases 5 to 10 forward the value to static handlers on CommonCarInfoWidget and return
            // their result unchanged.
            5 -> {
                return CommonCarInfoWidget.onDrasaDexError(value1 as Throwable)
            }

            6 -> {
                return CommonCarInfoWidget.onFawvwLoginSaved(value1 as FawvwLoginData)
            }

            7 -> {
                return CommonCarInfoWidget.onFawvwLoginReady(value1 as FawvwLoginData)
            }

            8 -> {
                return CommonCarInfoWidget.onNormelioLogin(value1 as NormelioLoginResponse)
            }

            9 -> {
                return CommonCarInfoWidget.onClientIdReceived(value1 as String)
            }

            10 -> {
                return CommonCarInfoWidget.onCarInfoError(value1 as Throwable)
            }

            11 -> {
                val remoteViews = value1 as RemoteViews
                // Uses device local time. Hours before 8 or from 18 on pick the first icon, and 8
                // to 17 pick the second. For example, 7 and 18 give the first icon, while 8 and 17
                // give the second.
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val iconRes = if (hour < 8 || hour >= 18) 2131233005 else 2131233002
                remoteViews.setImageViewResource(2131362526, iconRes)
            }

            // A location result and a failure (case 13) both refresh the weather widgets, so the
            // widgets update either way.
            12 -> {
                val location = value1 as Location
                WidgetManager.refreshWeatherWidgets()
            }

            13 -> {
                val error = value1 as Throwable
                WidgetManager.refreshWeatherWidgets()
            }

            14 -> {
                // Logs the value asynchronously under the RenleVelHelper tag, then posts a
                // notification. Cases 14 and 15 differ only in the ShowProgressTask argument and
                // the notification text.
                ResourceHelper.logAsync("RenleVelHelper", ShowProgressTask(value1, 2))
                NotificationHelper.showRenleVelNotification(AppContextHolder.context, "小丽", "今晚要去吃饭吗？")
            }

            15 -> {
                ResourceHelper.logAsync("RenleVelHelper", ShowProgressTask(value1, 3))
                NotificationHelper.showRenleVelNotification(AppContextHolder.context, "有人喜欢了你", null)
            }

            16 -> {
                val contextView = value1 as View
                val context = contextView.context
                // Opens AgreementActivity from the clicked view's context, passing the bluetooth
                // tab type in the bundle.
                val combinedBundle = bundleOf(Pair("home_main_tab_type", "home_main_tab_type_bluetooth"))
                context.startTargetActivity(AgreementActivity::class, combinedBundle)
            }

            17 -> {
                // Sets a square 1:1 crop saved as PNG. Case 18 applies the same settings.
                val options = value1 as UCrop.Options
                options.withAspectRatio(1.0f, 1.0f)
                options.setCompressionFormat(Bitmap.CompressFormat.PNG)
            }

            18 -> {
                val options = value1 as UCrop.Options
                options.withAspectRatio(1.0f, 1.0f)
                options.setCompressionFormat(Bitmap.CompressFormat.PNG)
            }

            19 -> {
                val file = value1 as File
                val fileFlip = FileFlip(file, false)
                // The file source is subscribed on the io scheduler and observed on the main
                // thread; the final true makes errors wait until queued items are delivered.
                val threadFlip = FileSaveSource(fileFlip, 3).subscribeOn(Schedulers.io())
                val scheduler = AndroidSchedulers.mainThread()
                // Uses the default Flowable buffer size. verifyPositive throws
                // IllegalArgumentException if that size is not positive.
                val bufferSize = Flowable.bufferSize()
                ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                return threadFlip.observeOn(scheduler, true, bufferSize)
            }

            20 -> {
                val outputFile = value1 as File
                // The toast names the folder the image was saved to. A file with no parent path
                // gets the generic success text.
                val parentPath = outputFile.parent
                if (parentPath != null) {
                    ShortToast.show(AppContextHolder.context.getString(2131887769, parentPath))
                } else {
                    ShortToast.show("保存图片成功")
                }
            }

            21 -> {
                val error = value1 as Throwable
                ShortToast.show(AppContextHolder.context.getString(2131887768))
            }

            22 -> {
                val resultBundle = value1 as Bundle
                // Returns the bundle's result_string, or an empty string when that key is absent
                // or null.
                return resultBundle.getString("result_string") ?: ""
            }

            23 -> {
                val messages = value1 as String
                // The phone-model match flag is cleared before the event is tracked, so the state is
                // reset even if tracking fails.
                AppSettings.phoneModelInfoOk.set(false)
                val params = ComposeSwitches(messages, 2)
                trackEvent(2, "error_match_phone_new", params)
            }

            24 -> {
                // Cases 24 and 25 both unwrap the upload token from the response and return it.
                val tokenResponse = value1 as QiniuUptokenResponse
                return tokenResponse.token
            }

            25 -> {
                val tokenResponse = value1 as QiniuUptokenResponse
                return tokenResponse.token
            }

            26 -> {
                // Passes weather failures to BaseWeatherWidget and returns whatever it gives back.
                return BaseWeatherWidget.handleWeatherError(value1 as Throwable)
            }

            27 -> {
                val distanceUnitText = value1 as EditText
            }

            28 -> {
                val audioBuilder = value1 as AudioBuilder
                audioBuilder.setTag("distance")
            }

            else -> {
                // Calls refresh on UserSession.sessionMutex first, then records whether the friend
                // list has at least one entry. An empty list records false.
                val friendList = value1 as FriendListResponse
                UserSession.sessionMutex.refresh()
                UserSession.setHasFriend(friendList.friends.isNotEmpty())
            }
        }
        // Every case that has no return of its own reaches this line and yields Unit.
        return Unit
    }
}
