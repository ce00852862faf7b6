package utils

import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/** The bitmap of the drawable attribute at [index], or null when it is unset or not a bitmap. */
fun TypedArray.getBitmap(index: Int): Bitmap? = (getDrawable(index) as? BitmapDrawable)?.bitmap
