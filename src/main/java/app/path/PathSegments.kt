/*
 * Holds an ordered list of segments. The list is filled from a JSONArray by wrapping each object
 * element in SubscriptionPricing and skipping non-objects, or left empty for a null array. The
 * segments can trim a Path or build a mapped source for a token.
 */
package app.path

import io.reactivex.internal.functions.ObjectHelper

import app.billing.SubscriptionPricing
import app.billing.Symbol

import OooOoo0.o000_2

import Oooo0o.OooOOO0_2

import android.graphics.Path

import java.util.ArrayList

import app.dispatch3.ComposeCallback

import o0Ooooo0.oO000Oo

import o0o0000o.o000O000_2

import org.json.JSONArray

class PathSegments(val segments: ArrayList<Any>) : o000O000_2<String, Any> {

    constructor(array: JSONArray? = null) : this(
        ArrayList<Any>().apply {
            array?.run {
                for (i in 0 until length()) {
                    (optJSONObject(i))?.let {
                        add(SubscriptionPricing(it))
                    }
                }
            }
        }
    )

    // Applies the trim of every visible segment, last segment first.
    fun applyPath(path: Path) {
        // Null entries and entries whose OooO00o is true are skipped. The first two values are
        // divided by 100 and the third by 360, so 50 becomes 0.5 and 90 becomes 0.25.
        for (i in segments.size - 1 downTo 0) {
            (segments[i] as o000_2?)?.apply {
                if (!this.OooO00o) OooOOO0_2.OooO00o(
                    path,
                    this.OooO0Oo.OooOO0O().div(100f),
                    this.OooO0o0.OooOO0O().div(100f),
                    this.OooO0o.OooOO0O().div(360f)
                )
            }
        }
    }

    override fun apply(token: String): Any {
        val source = ComposeCallback(segments, 6)
        val mapper = Symbol(this, token)
        val prefetch = oO000Oo.OooO00o
        // verifyPositive throws IllegalArgumentException for a zero or negative value, so a bad
        // prefetch stops apply before anything is built.
        ObjectHelper.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
        ObjectHelper.verifyPositive(prefetch, "prefetch")
        return o0o000oo.o0O0O00_2(source, mapper, prefetch, 0)
    }
}
