/*
 * Describes one purchasable product with its prices, store ids and payment type, and can be passed
 * between Android components as a Parcelable. The helper methods all compare productId against the
 * id constants in the companion. Every constructor parameter has a default, so an instance can
 * also be built with no arguments.
 */
package io.belvinor.android.box.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.box.R
import app.links.ParcelCreator
import app.sentry.AppContextHolder

@Keep
class ProductData(
    val id: String = "",
    val category: String = "",
    val currency: String = "",
    val productId: String = "",
    val googlePlayProductId: String = "",
    val googlePlayOfferId: String? = null,
    val amount: Int = 0,
    val firstTimeAmount: Int = 0,
    val paymentType: String = "",
    val description: String = "",
    val periods: Int = 1,//订阅时长
    val isDefault: Boolean = false,
) : Parcelable {

    companion object {

        const val PAYMENT_TYPE_FREE_TRIAL = "FREE_TRIAL"
        const val PAYMENT_TYPE_ONCE = "ONCE"//一次性
        const val PAYMENT_TYPE_SUBSCRIPTION = "SUBSCRIPTION"//定期付

        const val PRODUCT_ID_VIP_YEARLY_SUB = "VIP_YEARLY_SUB"
        const val PRODUCT_ID_VIP_SEASONLY_SUB = "VIP_SEASONLY_SUB"
        const val PRODUCT_ID_VIP_MONTHLY_SUB = "VIP_MONTHLY_SUB"
        const val PRODUCT_ID_VIP_WEEKLY_SUB = "VIP_WEEKLY_SUB"

        const val PRODUCT_ID_VIP_YEARLY = "VIP_YEARLY"
        const val PRODUCT_ID_VIP_SEASONLY = "VIP_SEASONLY"
        const val PRODUCT_ID_VIP_MONTHLY = "VIP_MONTHLY"

        const val PRODUCT_ID_VIP_LIFE = "VIP_LIFE"
        const val PRODUCT_ID_VIP_LIFE_DISCOUNT = "VIP_LIFE_DISCOUNT"

        @JvmField
        val CREATOR: Parcelable.Creator<ProductData> = ParcelCreator(11) as Parcelable.Creator<ProductData>
    }

    /**
     * True only when productId equals one of the six listed ids, both the _SUB forms and the plain
     * yearly, seasonly and monthly ones; VIP_LIFE, VIP_LIFE_DISCOUNT and an empty id give false.
     */
    fun isSubscription(): Boolean =
        productId in listOf(
            PRODUCT_ID_VIP_YEARLY_SUB,
            PRODUCT_ID_VIP_SEASONLY_SUB,
            PRODUCT_ID_VIP_MONTHLY_SUB,
            PRODUCT_ID_VIP_YEARLY,
            PRODUCT_ID_VIP_SEASONLY,
            PRODUCT_ID_VIP_MONTHLY
        )

    /**
     * Maps a _SUB id to its plain counterpart, e.g. VIP_SEASONLY_SUB gives VIP_SEASONLY; every
     * other id, VIP_MONTHLY_SUB and VIP_LIFE included, falls back to VIP_MONTHLY.
     */
    fun subscribeWechatProductId(): String {
        return when (productId) {
            PRODUCT_ID_VIP_YEARLY_SUB -> PRODUCT_ID_VIP_YEARLY
            PRODUCT_ID_VIP_SEASONLY_SUB -> PRODUCT_ID_VIP_SEASONLY
            else -> PRODUCT_ID_VIP_MONTHLY
        }
    }

    override fun toString(): String {
        return "productId:$productId, googlePlayOfferId:$googlePlayOfferId"
    }

    /**
     * Reads the label through the app-wide AppContextHolder.context instead of a passed-in
     * context; any id other than the three _SUB ids listed, an empty one included, gets
     * R.string.life.
     */
    fun unitString(): String {
        return when (productId) {
            PRODUCT_ID_VIP_YEARLY_SUB -> AppContextHolder.context.getString(R.string.year)
            PRODUCT_ID_VIP_SEASONLY_SUB -> AppContextHolder.context.getString(R.string.season)
            PRODUCT_ID_VIP_MONTHLY_SUB -> AppContextHolder.context.getString(R.string.month)
            PRODUCT_ID_VIP_LIFE -> AppContextHolder.context.getString(R.string.life)
            else -> AppContextHolder.context.getString(R.string.life)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes every field in constructor order, and whatever reads the parcel must take them back
     * in the same order and types, with isDefault stored as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(category)
        dest.writeString(currency)
        dest.writeString(productId)
        dest.writeString(googlePlayProductId)
        dest.writeString(googlePlayOfferId)
        dest.writeInt(amount)
        dest.writeInt(firstTimeAmount)
        dest.writeString(paymentType)
        dest.writeString(description)
        dest.writeInt(periods)
        dest.writeInt(if (isDefault) 1 else 0)
    }
}
