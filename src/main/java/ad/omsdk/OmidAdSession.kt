/*
 * Holds the settings for one measurement session: partner, web view, script content, verification
 * resources and their keys, extra and custom reference data, and an owner. The full constructor
 * copies the incoming resources into a fresh list and gives each one its own random UUID key.
 * createNativeSession passes the script and resources to AppUtils.checkNotNullWithMessage, limits
 * customReferenceData to 256 characters and builds a session with no web view and owner NATIVE. A
 * session built that way therefore throws from getWebView.
 */
package ad.omsdk

import android.webkit.WebView
import io.belvinor.android.box.view.BoxWebView
import java.util.UUID
import partners.OmPartner
import app.callback2.AppUtils

class OmidAdSession {
    
    @JvmField
    var webView: WebView? = null
    @JvmField
    var scriptContent: String? = null
    @JvmField
    var partner: OmPartner? = null
    // Holds the verification resource list.
    @JvmField
    var verificationResources: Any? = null
    @JvmField
    var resourceIds: HashMap<String, VerificationResource?>? = null
    @JvmField
    var extraData: String? = null
    @JvmField
    var customReferenceData: String? = null
    @JvmField
    var owner: AdOwner? = null

    /**
     * Leaves every field null, including both resource collections.
     */
    constructor()

    constructor(
        partner: OmPartner?,
        webView: WebView?,
        omSdkJsScriptContent: String?,
        verificationScriptResources: List<VerificationResource?>?,
        extraData: String?,
        customReferenceData: String?,
        creativeType: AdOwner?
    ) {
        // The list is stored in a field typed Any?, so readers must cast it back to a list.
        val resources = ArrayList<VerificationResource?>()
        verificationResources = resources
        val ids = HashMap<String, VerificationResource?>()
        resourceIds = ids
        this.partner = partner
        this.webView = webView
        scriptContent = omSdkJsScriptContent
        owner = creativeType
        // With a null list both collections are still created, just empty.
        if (verificationScriptResources != null) {
            resources.addAll(verificationScriptResources)
            // Keys are random, so a resource that appears twice gets two entries, and null entries
            // are kept too.
            for (verificationResource in verificationScriptResources) {
                val id = UUID.randomUUID().toString()
                ids[id] = verificationResource
            }
        }
        this.extraData = extraData
        this.customReferenceData = customReferenceData
    }

    companion object {
        @JvmStatic
        fun createNativeSession(
            partner: OmPartner?,
            omSdkJsScriptContent: String?,
            verificationScriptResources: List<VerificationResource?>?,
            extraData: String?,
            customReferenceData: String?
        ): OmidAdSession {
            AppUtils.checkNotNullWithMessage(
                omSdkJsScriptContent,
                "OM SDK JS script content is null"
            )
            AppUtils.checkNotNullWithMessage(
                verificationScriptResources,
                "VerificationScriptResources is null"
            )
            // A 256-character value passes, 257 makes require throw IllegalArgumentException, and
            // null skips the check.
            if (customReferenceData != null) {
                require(customReferenceData.length <= 256) { "CustomReferenceData is greater than 256 characters" }
            }
            return OmidAdSession(
                partner, null, omSdkJsScriptContent,
                verificationScriptResources, extraData, customReferenceData, AdOwner.NATIVE
            )
        }
    }

    /**
     * A null webView throws here.
     */
    fun getWebView(): WebView = webView
        ?: throw UninitializedPropertyAccessException("lateinit property webView has not been initialized")
}
