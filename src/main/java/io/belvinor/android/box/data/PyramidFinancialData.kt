package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * Amounts are Doubles and counts are Ints; the this-month, last-month and next-month fields are
 * separate values, none computed from the others here.
 */
@Keep
data class PyramidFinancialData(
    val drawableAmount: Double,//可提现金额
    val inAccountAmount: Double,//待入账
    val lastMonthDrawableAmount: Double,//上个月可提现金额
    val lastMonthNum: Int,//上月完成推广数
    val lastMonthVerifiedAmount: Double,//上月已入账金额
    val nextMonthNum: Int,//下月将完成推广
    val thisMonthAmount: Double,//本月累计已入账
    val thisMonthDrawableAmount: Double,//本月可提现金额
    val thisMonthNum: Int,//本月完成推广数
    val thisMonthVerifiedAmount: Double,//本月已入账
    val todayAmount: Double,//今日累计推广
    val usedAmount: Double,//已提现金额
    val yesterdayAmount: Double,//昨日入账金额
)
