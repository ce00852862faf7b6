package app.identity

/**
 * 设备标识
 *
 * [uuid] 本地生成并保存的统一 id
 * [androidId] ANDROID_ID
 * [oaid] OAID
 * [vaid] VAID
 * [aaid] AAID
 */
internal data class Identity(
    val uuid: String,
    val androidId: String,
    val oaid: String,
    val vaid: String,
    val aaid: String
) {

    /** The id sent as the x-jike-device-id header: the unified id [uuid]. */
    @JvmField
    val deviceId: String = uuid

    fun toPairs(): Map<String, String> = mapOf(
        "uuid" to uuid,
        "android_id" to androidId,
        "oaid" to oaid,
        "vaid" to vaid,
        "aaid" to aaid
    )

    /**
     * Each key gains a "$" prefix, so "oaid" becomes "$oaid"; values stay the same.
     */
    fun toParams(): Map<String, String> = toPairs().mapKeys { "$${it.key}" }

    companion object {
        /**
         * All fields empty; this is the LiveData start value before any id is loaded.
         */
        val EMPTY = Identity("", "", "", "", "")
    }
}
