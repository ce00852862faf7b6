package privacy

import app.rallanex.AppSettings

/** Whether the user has accepted the privacy agreement, which AgreementActivity records in AppSettings. */
object AgreeClickListener {

    /** Set once the agreement flow has been triggered in this process. */
    @JvmField
    var triggered: Boolean = false

    @JvmStatic
    fun isAgreed(): Boolean = AppSettings.privacyAgreed.get() as Boolean

    @JvmStatic
    fun isAgree(): Boolean = isAgreed()

    @JvmStatic
    val agreed: Boolean
        get() = isAgreed()
}
