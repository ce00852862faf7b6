/*
 * Holds the access settings of one explore item and decides whether the user must see a VIP page,
 * a login page or a free-trial offer. The gating methods follow one order: first a debug flag,
 * then the item's needVip flag, then the login, session and token checks, and finally the trial
 * and paid state in paymentInfo. In those checks, an empty vipFeatures or a leading "*" gates the
 * whole item, and otherwise only the listed features are gated. Parcel support is written by hand,
 * so writeToParcel and CREATOR must handle the same fields in the same order.
 */
package io.belvinor.android.box.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import auth.HttpFacade
import app.explore3.AppPrefs
import app.explore3.isGifUrl
import core.ResourceHelper
import app.debug.GlobalStateFlags
import app.user.UserSession
import json.JsonUtils
import time.TimeUtils
import java.util.Date

@Keep
public data class ExploreItemConfig(
    var description: String = "",
    var previewImg: String = "",
    var needVip: Boolean = false,
    var needPayment: Boolean = false,
    var vipFeatures: Array<String> = emptyArray(),
    var paymentInfo: ExploreItemConfigPaymentInfo? = null,
) : Parcelable {
    /**
     * Builds a one-line log text from the VIP flag, description, first feature, and trial and paid
     * flags; describeVipPage produces the same text.
     */
    fun describeVipState(): String {
        return "needShowVipPage $needVip $description ${
            vipFeatures.firstOrNull()
        }  ${paymentInfo?.isTrialing} ${paymentInfo?.isPaid}"
    }

    public fun previewImgIsGif(): Boolean {
        return previewImg.isGifUrl()
    }

    /**
     * The parameter vipFeatures shadows the property of the same name, so the unqualified name in
     * the else branch below refers to the caller's list. With needVip set and paymentInfo null,
     * isTrialing == true and isPaid == false are both false, so the result is false.
     */
    public fun needShowVipPage(vipFeatures: List<String>?): Boolean {
        ResourceHelper.log { describeVipPage() }
        // Debug switch that sends every item to the VIP page
        if (GlobalStateFlags.forceVip) {
            return true
        }
        if (this.needVip) {
            val record = UserSession.ensureSession()
            // A logged-in VIP user is never sent to the VIP page
            if (AppPrefs.getPref(false, "key_user_wechat_is_login") && ResourceHelper.getUser() != null && HttpFacade.getCredentials().token.isNotEmpty() && record.currentUser?.isVip == true && HttpFacade.getCredentials().token.isNotEmpty() && ResourceHelper.getUser() != null) return false
            // An empty list or a leading "*" means the whole item is VIP-only.
            if (this.vipFeatures.size == 0 || this.vipFeatures.firstOrNull() == "*") {
                if (this.paymentInfo?.isTrialing == true) {
                    return isTrialExpiredPage
                }
                if (this.paymentInfo?.isPaid == false) {
                    return true
                }
            } else {
                // This checks the caller's list, not this.vipFeatures; a null or empty argument
                // skips the payment checks and ends in false.
                if (!vipFeatures.isNullOrEmpty()) {
                    if (this.paymentInfo?.isTrialing == true) {
                        return isTrialExpiredPage
                    }
                    if (this.paymentInfo?.isPaid == false) {
                        return true
                    }
                }
            }
        }
        // Reached when needVip is off, the user is a logged-in VIP, the item is paid, or a running
        // trial has not expired.
        return false
    }

    /**
     * Unlike needShowVipPage, this checks the given feature against the item's own vipFeatures and
     * treats a missing paymentInfo as gated.
     */
    public fun isVipFeature(currentFeature: String): Boolean {
        ResourceHelper.debugLog(null) { describeVipState() }
        // Debug switch that marks every feature as VIP-only
        if (GlobalStateFlags.forceVip) {
            return true
        }
        if (this.needVip) {
            val record = UserSession.ensureSession()
            // A logged-in VIP user has access to every feature
            if (AppPrefs.getPref(
                    false,
                    "key_user_wechat_is_login"
                ) && ResourceHelper.getUser() != null && HttpFacade.getCredentials().token.isNotEmpty() && record.currentUser?.isVip == true && HttpFacade.getCredentials().token.isNotEmpty() && ResourceHelper.getUser() != null
            ) return false
            // With no payment record, a needVip item is treated as locked for a user who is not a
            // VIP.
            if (this.paymentInfo == null) {
                return true
            }

            if (this.vipFeatures.size == 0 || this.vipFeatures.firstOrNull() == "*") {
                if (this.paymentInfo?.isTrialing == true) {
                    return isTrialExpired
                }
                if (this.paymentInfo?.isPaid == false) {
                    return true
                }
            } else {
                // For example, with vipFeatures ["filter"] and currentFeature "crop", the lookup
                // fails and the method returns false.
                if (this.vipFeatures.contains(currentFeature)) {
                    if (this.paymentInfo?.isTrialing == true) {
                        return isTrialExpired
                    }
                    if (this.paymentInfo?.isPaid == false) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns true for a needVip item unless the login flag is set, a user is found and a token is
     * present; items without needVip never need login.
     */
    public fun needShowLoginPage(): Boolean {
        if (needVip) {
            UserSession.ensureSession()
            if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                // Falls back to the user JSON stored in prefs; runCatching turns a parse failure
                // into null, which leads to the login page.
                val user = ResourceHelper.cachedUser ?: runCatching<User> {
                    JsonUtils.parser().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
                }.getOrNull()
                if (user != null && HttpFacade.getCredentials().token.isNotEmpty()) return false
            }
            return true
        }
        return false
    }

    /**
     * A null paymentInfo or products list makes the any-check null, which is not true, so the
     * result is false.
     */
    public fun canFreeTrial(): Boolean {
        return this.paymentInfo?.products?.any { it.paymentType == "FREE_TRIAL" } == true && !isFreeTrialed
    }

    public fun canSinglePurchase(): Boolean {
        return this.paymentInfo?.products?.any { it.paymentType == "ONCE" } == true
    }

    /**
     * Apart from the logged-in VIP exit, a needVip item returns true only when it is fully gated
     * by "*" and already has a trial record.
     */
    public fun needFreeTrial(): Boolean {
        if (needVip) {
            val record = UserSession.ensureSession()
            if (AppPrefs.getPref(false, "key_user_wechat_is_login") && ResourceHelper.getUser() != null && HttpFacade.getCredentials().token.isNotEmpty() && record.currentUser?.isVip == true && HttpFacade.getCredentials().token.isNotEmpty() && ResourceHelper.getUser() != null) return false
            kotlin.run {
                run {
                    // This return exits needFreeTrial itself, because run is inline, so the final
                    // return false is reached only when needVip is off.
                    return this.vipFeatures.firstOrNull() == "*" && isFreeTrialed
                }
            }
        }
        return false
    }

    /**
     * Counts as trialed while a trial is running or once any trial expiry date is recorded.
     */
    public val isFreeTrialed: Boolean
        get() {
            if (this.paymentInfo?.isTrialing == true || this.paymentInfo?.trialExpiredAt != null) {
                return true
            }
            return false
        }

    /**
     * Takes the first FREE_TRIAL product, or an empty string when no such product exists.
     */
    public val trialProductId: String
        get() = this.paymentInfo?.products?.find { it.paymentType == "FREE_TRIAL" }?.productId.orEmpty()
    public val trialProductDesc: String
        get() = this.paymentInfo?.products?.find { it.paymentType == "FREE_TRIAL" }?.description.orEmpty()
    /**
     * Prints the array contents; the generated data-class equals and hashCode still compare
     * vipFeatures by reference.
     */
    public override fun toString(): String {
        return "ExploreItemConfig(description=$description" + ", previewImg=$previewImg" + ", needVip=$needVip" + ", needPayment=$needPayment" + ", vipFeatures=${vipFeatures.contentToString()}" + ", paymentInfo=$paymentInfo" + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.description)
        dest.writeString(this.previewImg)
        // Booleans are written as 0 or 1, and createFromParcel reads them back as `== 1`.
        dest.writeInt(if (this.needVip) 1 else 0)
        dest.writeInt(if (this.needPayment) 1 else 0)
        dest.writeStringArray(this.vipFeatures)
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val __paymentInfo = this.paymentInfo
        if (__paymentInfo != null) {
            // The marker written before paymentInfo tells the reader whether the nested object's
            // fields follow.
            dest.writeInt(1)
            __paymentInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ExploreItemConfig> =
            object : Parcelable.Creator<ExploreItemConfig> {
                public override fun createFromParcel(source: Parcel): ExploreItemConfig {
                    return ExploreItemConfig().apply {
                        this.description = source.readString().orEmpty()
                        this.previewImg = source.readString().orEmpty()
                        this.needVip = source.readInt() == 1
                        this.needPayment = source.readInt() == 1
                        // writeStringArray is always given a non-null array here, so a null read
                        // means the parcel is out of step.
                        this.vipFeatures = source.createStringArray() ?: throw
                                RuntimeException("ExploreItemConfig vipFeatures cannot be null")
                        this.paymentInfo =
                            if (source.readInt() == 1)
                                parcelableCreator<ExploreItemConfigPaymentInfo>().createFromParcel(source)
                            else null
                    }
                }

                public override fun newArray(size: Int): Array<ExploreItemConfig?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Same text as describeVipState; needShowVipPage logs through ResourceHelper.log with it.
         */
        private fun ExploreItemConfig.describeVipPage(): String {
            return "needShowVipPage $needVip $description ${
                vipFeatures.firstOrNull()
            }  ${paymentInfo?.isTrialing} ${paymentInfo?.isPaid}"
        }

        // True once a running trial has passed its expiry date
        private val ExploreItemConfig.isTrialExpired: Boolean
            get() {
                // A missing trialExpiredAt is replaced by the current time, so both dates are
                // nearly equal. A trial that is not running never counts as expired.
                if (this@isTrialExpired.paymentInfo?.isTrialing == true) {
                    return TimeUtils.differenceInDays(
                        this@isTrialExpired.paymentInfo?.trialExpiredAt ?: Date(),
                        Date(),
                        86400000
                    ) < 0
                }
                return false
            }
        /**
         * Computed the same way as isTrialExpired; needShowVipPage uses this one and isVipFeature
         * uses the other.
         */
        private val ExploreItemConfig.isTrialExpiredPage: Boolean
            get() {
                if (this@isTrialExpiredPage.paymentInfo?.isTrialing == true) {
                    return TimeUtils.differenceInDays(
                        this@isTrialExpiredPage.paymentInfo?.trialExpiredAt ?: Date(),
                        Date(),
                        86400000
                    ) < 0
                }
                return false
            }
    }
}
