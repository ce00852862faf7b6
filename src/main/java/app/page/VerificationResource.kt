/*
 * A callable that, chosen by its type code, checks whether either string is non-empty, builds a
 * log-style message from the two strings, or, for code 5, registers a type-4 resource and posts a
 * ResetBluetoothDeviceEvent.
 */
package app.page

import android.os.Build
import app.bluetooth.event.ResetBluetoothDeviceEvent
import helpers.ResourceHelper
import org.greenrobot.eventbus.EventBus

class VerificationResource(
    private val first: String,
    private val second: String,
    //区分走那个方法
    private val type: Int
) : () -> Any {

    /**
     * Type 14 matches no branch, so it falls to the else message that adds Build.MODEL.
     */
    constructor(first: String, second: String) : this(first, second, 14)

    override fun invoke(): Any {
        when(type){
            0 ->return first.isNotEmpty() || second.isNotEmpty()
            1 ->return "page=$first id=$second"
            4 ->return "耳机故障检测：重新绑定name=$first address=$second"
            2 ->return "App Screen => $first $second"
            3 ->return "进入$first | $second"
            5 -> {
                // The arguments are swapped, so the type-4 message shows second after name= and
                // first after address=.
                ResourceHelper.register(VerificationResource(second,first,4))
                EventBus.getDefault().post(ResetBluetoothDeviceEvent(first, second))
                return Unit
            }
            6 -> return "previewVelroZa--->downloadedPicPath=$first downloadedAudioPath=$second"
            7 -> return "initdata START_HOME_TAB1 $first $second"
            8 -> return "JsHandlerVelroZaWidgetUse $first  $second"
            9 -> return "JsHandlerBluetoothPopupUse $first  $second"
            10 -> return "JsHandlerChargingAnimationUse $first  $second"
            13 -> return "BaseSystemInfoWidget $first  $second"
            else -> return "model systemModel:$first buildModel:${Build.MODEL} phone:$second "
        }
    }
}
