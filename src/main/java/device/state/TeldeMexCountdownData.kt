/*
 * UI model for one countdown: a title, a flag for showing the time, a background drawable, and the
 * time split into hours, minutes and seconds.
 */
package device.state

import io.belvinor.android.box.R

/**
 * UI模型：倒数任务数据
 */
data class TeldeMexCountdownData(
     val title: String, //标题
     val showTimeLayout: Boolean,
     val backgroundRes: Int,//背景资源
     val hour:Int,
     val minute:Int,
     val second:Int) {

    /**
     * The empty start value has a blank title, the time shown, the shape_01 background and zero
     * time.
     */
    constructor() : this("", true, R.drawable.shape_01, 0, 0, 0)

    override fun toString():String {
        return "TeldeMexCountdownData(title=$title, showTimeLayout=$showTimeLayout, backgroundRes=$backgroundRes, hour=$hour, minute=$minute, second=$second)"
    }
}
