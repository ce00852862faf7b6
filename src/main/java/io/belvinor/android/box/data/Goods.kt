/*
 * Holds one goods entry with its images, content, URL content, publish time, price and headline,
 * and can be passed between Android components as a Parcel.
 */
package io.belvinor.android.box.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the Parcel code, so each property type, Image and UrlContent
 * included, must be one it can write.
 */
@Keep
@Parcelize
data class Goods(
    val id: String,
    val images: List<Image>,
    val content: String,
    val urlContentList: List<UrlContent>,
    val publishedAt: Long,
    val price: String,
    val headline: String,
) : Parcelable
