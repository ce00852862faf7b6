package app.links

/**
 * Addresses of the app's H5 pages (agreements, detail pages, daily content) on its web host.
 */
object WebUrls {
    @JvmField
    val baseUrl = "https://h5.app.example"

    const val CONTRIBUTE_AGREEMENT_URL = "https://h5.app.example/contribute-agreement?displayHeader=false"
    const val PAYMENT_AGREEMENT_URL = "https://h5.app.example/payment-agreement?displayHeader=false"

    @get:JvmName("agreementUrlValue")
    val agreementUrl = "$baseUrl/agreement?displayHeader=false"

    @get:JvmName("privacyUrlValue")
    val privacyUrl = "$baseUrl/privacy-policy?displayHeader=false"

    @JvmField
    val paymentAgreementUrl = PAYMENT_AGREEMENT_URL

    @JvmField
    val autoRenewUrl = "$baseUrl/auto-renew-agreement?displayHeader=false"

    @JvmField
    val floaterUrl = "$baseUrl/floater?displayHeader=false"

    @JvmField
    val squareUrl = "$baseUrl/square?displayHeader=false"

    @JvmStatic
    fun agreementUrl(): String = agreementUrl

    @JvmStatic
    fun getAgreementUrl(): String = agreementUrl

    @JvmStatic
    fun privacyPolicyUrl(): String = privacyUrl

    @JvmStatic
    fun getPrivacyPolicyUrl(): String = privacyUrl

    @JvmStatic
    fun serviceUrl(): String = "$baseUrl/service?displayHeader=false"

    @JvmStatic
    fun dailyWordUrl(): String = "$baseUrl/daily-word?displayHeader=false"

    /** The mood page of one day, as the widgets format it. */
    @JvmStatic
    fun getDailyMoodUrl(day: String): String = "$baseUrl/daily-mood?date=$day&displayHeader=false"

    @JvmStatic
    fun artUrl(size: String, id: Any?): String = "$baseUrl/art?size=$size&id=$id&displayHeader=false"

    @JvmStatic
    fun buildUrl(size: String, id: Any?): String = artUrl(size, id)

    @JvmStatic
    fun chargingDetailUrl(id: String): String = "$baseUrl/charging/detail?id=$id&displayHeader=false"

    @JvmStatic
    fun earphoneDetailUrl(id: String): String = "$baseUrl/earphone/detail?id=$id&displayHeader=false"

    @JvmStatic
    fun velroZaDetailUrl(id: String): String = "$baseUrl/velroza/detail?id=$id&displayHeader=false"

    @JvmStatic
    fun materialDetail(id: String): String = "$baseUrl/material/detail?id=$id&displayHeader=false"
}
