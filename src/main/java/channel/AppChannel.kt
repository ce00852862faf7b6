package channel

import app.explore3.DeviceUtils

/** The app's distribution channel (DeviceUtils.channel). */
object AppChannel {

    /** Whether the channel is Google Play; an unset channel counts as Google Play, as the pages that read it store it. */
    @JvmStatic
    fun isGooglePlay(): Boolean {
        val channel = DeviceUtils.channel
        return channel.isNullOrEmpty() || channel == "googleplay"
    }
}
