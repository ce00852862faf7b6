/*
 * A single Function1 whose behaviour is fixed by the constructor id. Each id casts its argument to
 * an expected type and then does one of these: shows a toast, styles list panels, builds an
 * animation view, configures an audio or event builder, or maps a state to a value. The return
 * type depends on the id: a LottieAnimationView for 14, a Boolean for 15, a String for 20, a Pair
 * for 21–27, and Unit otherwise. If the argument has the wrong type, the cast throws a
 * ClassCastException. Ids 17 and 18, and any id outside 0–28, install another CountAction (16, 19
 * or 28) as a reporter's page builder, so those id pairs depend on each other.
 */
package app.car

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import analytics.events.EventReporter
import app.widget.content.AudioBuilder
import com.airbnb.lottie.LottieAnimationView
import app.viewbinding.ListPanelBinding
import dimens.DimenUtils
import app.explore3.ImageHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.data.NormelioControlResponse
import app.bluetooth.ui.FeatureState
import app.bluetooth.ui.FeatureType
import app.bluetooth.ui.GuideUiState
import toast.ToastUtils
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.rallanex.Brand

class CountAction(val `$id`: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (this.`$id`) {
            0 -> {
                // The response picks between a success toast and an error toast using only
                // isSuccess.
                val response = p1 as NormelioControlResponse
                if (response.isSuccess) ToastUtils.show("操作成功") else ToastUtils.show("操作错误")
                return Unit
            }

            // Ids 1–5 read nothing from the Throwable beyond the cast, so the user sees the same
            // error toast whatever failed.
            1 -> {
                (p1 as Throwable)
                ToastUtils.show("操作错误")
                return Unit
            }

            2 -> {
                (p1 as Throwable)
                ToastUtils.show("操作错误")
                return Unit
            }

            3 -> {
                (p1 as Throwable)
                ToastUtils.show("操作错误")
                return Unit
            }

            4 -> {
                (p1 as Throwable)
                ToastUtils.show("操作错误")
                return Unit
            }

            5 -> {
                (p1 as Throwable)
                ToastUtils.show("操作错误")
                return Unit
            }

            // Id 6 takes the clicked View and only shows a toast.
            6 -> {
                (p1 as android.view.View)
                ToastUtils.show("开发中...")
                return Unit
            }

            7 -> {
                p1 as ListPanelBinding
                // The footer, warning, upkeep and top panels all get the same rounded white
                // background drawable.
                p1.footerPanel.background = ImageHelper.createRoundedDrawable(
                    R.color.white, 0, 8.0f, 0.0f, 28
                )
                // Warning and upkeep panels are only shown for Lynk & Co and Geely cars
                p1.layCarWarning.apply {
                    background = ImageHelper.createRoundedDrawable(R.color.white, 0, 8.0f, 0.0f, 28)
                    // A non-null AppState.userState overrides AppSettings.carType.value. For
                    // example, if userState is null and carType is GEELY, the panel is shown, but
                    // if userState holds another brand, it is hidden whatever carType says.
                    this.visibility =
                        if ((AppState.userState
                                ?: AppSettings.carType.value) == Brand.NORMELIO || (AppState.userState
                                ?: AppSettings.carType.value) == Brand.GEELY
                        ) View.VISIBLE else View.GONE
                }
                p1.layCarUpkeep.apply {
                    background = ImageHelper.createRoundedDrawable(R.color.white, 0, 8.0f, 0.0f, 28)
                    this.visibility =
                        if ((AppState.userState
                                ?: AppSettings.carType.value) == Brand.NORMELIO || (AppState.userState
                                ?: AppSettings.carType.value) == Brand.GEELY
                        ) View.VISIBLE else View.GONE
                }
                p1.topPanel.apply {
                    background = ImageHelper.createRoundedDrawable(R.color.white, 0, 8.0f, 0.0f, 28)
                }
                return Unit
            }

            // Ids 8–11 all show the same login-failure toast, and only 10 and 11 also print the
            // stack trace.
            8 -> {
                (p1 as Throwable)
                ToastUtils.show("登录失败，请重试")
                return Unit
            }

            9 -> {
                (p1 as Throwable)
                ToastUtils.show("登录失败，请重试")
                return Unit
            }

            10 -> {
                (p1 as Throwable).printStackTrace()
                ToastUtils.show("登录失败，请重试")
                return Unit
            }

            11 -> {
                (p1 as Throwable).printStackTrace()
                ToastUtils.show("登录失败，请重试")
                return Unit
            }

            12 -> {
                // Ids 12 and 13 only check that the argument is an EditText and do nothing else.
                p1 as android.widget.EditText
                return Unit
            }

            13 -> {
                p1 as android.widget.EditText
                return Unit
            }

            14 -> {
                p1 as Context
                // Each call builds a new view that starts playing at once and loops the
                // bluetooth-searching asset forever. Its 80dp square, horizontally centred params
                // are FrameLayout ones, so they apply inside a FrameLayout parent.
                val animationView = LottieAnimationView(p1)
                animationView.layoutParams = FrameLayout.LayoutParams(
                    DimenUtils.dpToPx(animationView.context, 80), DimenUtils.dpToPx(
                        animationView.context, 80
                    )
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                animationView.setAnimation("bluetooth-searching.json")
                animationView.repeatCount = ValueAnimator.INFINITE
                animationView.playAnimation()
                return animationView
            }

            15 -> {
                p1 as Int
                // Only positive counts give true, so both 0 and negative values give false.
                return p1 > 0
            }

            16 -> {
                p1 as AudioBuilder
                // Ids 16 and 19 set the same "bluetooth" mode, while id 28 sets
                // "charging-animation".
                p1.setMode("bluetooth")
                return Unit
            }

            17 -> {
                p1 as EventReporter
                // Ids 17 and 18 install builders (16 and 19) that both set "bluetooth" mode, so
                // the two reporters end up configured the same way.
                p1.pageBuilder = CountAction(16)
                return Unit
            }

            18 -> {
                p1 as EventReporter
                p1.pageBuilder = CountAction(19)
                return Unit
            }

            19 -> {
                p1 as AudioBuilder
                p1.setMode("bluetooth")
                return Unit
            }

            20 -> {
                p1 as GuideUiState
                // A pending guide event gives "guide", and anything else gives "bluetooth".
                if(p1.hasPendingEvent()){
                    return "guide"
                }else{
                    return "bluetooth"
                }
            }

            21 -> {
                p1 as FeatureState
                // For ids 21–27, the first element is true only when the feature type matches the
                // one tested for that id, and the second is always true. For example, id 22
                // returns (true, true) for Preview and (false, true) for BluetoothDeviceSelect.
                // Ids 23 and 24 test the same type, as do 22 and 26.
                if(p1.type==FeatureType.BluetoothDeviceSelect){
                    return Pair(true, true)
                }else{
                    return Pair(false, true)
                }
            }

            22 -> {
                p1 as FeatureState
                if(p1.type==FeatureType.Preview){
                    return Pair(true, true)
                }else{
                    return Pair(false, true)
                }
            }

            23 -> {
                p1 as FeatureState
                if(p1.type==FeatureType.OverplayPermission){
                    return Pair(true, true)
                }else{
                    return Pair(false, true)
                }
            }

            24 -> {
                p1 as FeatureState
                if(p1.type==FeatureType.OverplayPermission){
                    return Pair(true, true)
                }else{
                    return Pair(false, true)
                }
            }

            25 -> {
                p1 as FeatureState
                if(p1.type==FeatureType.ShowLockViewPermission){
                    return Pair(true, true)
                }else{
                    return Pair(false, true)
                }
            }

            26 -> {
                p1 as FeatureState
                if(p1.type==FeatureType.Preview){
                    return Pair(true, true)
                }else{
                    return Pair(false, true)
                }
            }

            27 -> {
                p1 as FeatureState
                if(p1.type==FeatureType.BackgroundStartPermission){
                    return Pair(true, true)
                }else{
                    return Pair(false, true)
                }
            }

            28 -> {
                p1 as AudioBuilder
                p1.setMode("charging-animation")
                return Unit
            }

            else -> {
                // Every id outside 0–28, negative ones included, ends here and installs the
                // "charging-animation" builder.
                p1 as EventReporter
                p1.pageBuilder = CountAction(28)
                return Unit
            }
        }
    }

}
