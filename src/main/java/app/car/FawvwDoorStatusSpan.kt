/*
 * Builds the coloured status text for one opening of the vehicle, chosen by doorIndex, and appends
 * it to a SpanTextBuilder supplied by the caller. Because the class is a Function1, an instance
 * can be passed wherever a (SpanTextBuilder) -> Unit block is accepted. Each invoke queries
 * vehicleData at that moment, so the text shows the data as it is when rendered, not as it was at
 * construction. Indexes 0 to 3 write a closed-or-open segment, a separator and a
 * locked-or-unlocked segment. Index 4 and every other value write only the closed-or-open segment.
 */
package app.car

import io.belvinor.android.box.data.FawvwDetailData
import app.text.span.SpanTextBuilder
import ui.getColorFromTheme
import android.content.Context

/**
 * doorIndex is fixed for the life of the instance and is never range-checked. Values below 0 or
 * above 4 do not fail; they fall through to the rear branch.
 */
class FawvwDoorStatusSpan(private val vehicleData: FawvwDetailData, private val context: Context, private val doorIndex: Int) : Function1<SpanTextBuilder, Unit> {
    /**
     * Only appends and never clears the builder, so any text the caller already added stays in
     * front of the door status. The explicit Unit return satisfies the Function1 signature.
     */
    override fun invoke(builder: SpanTextBuilder): Unit {
        builder.apply {
            // 0-3: doors (closed | locked), 4: hood, otherwise: rear
            when (doorIndex) {
                // Index 0 uses the left-top door queries. For example, closed and unlocked
                // produces 已关闭 | 未锁, with the first segment in the positive colour and the last in
                // the negative colour.
                0 -> {
                    vehicleData.apply {
                        if (leftTopDoorIsClose()) {
                            append("已关闭") {
                                // 2131099795 is the background for every positive state (closed or
                                // locked) in this class, so changing it here alone leaves the
                                // other branches inconsistent.
                                backgroundColor = context.getColorFromTheme(2131099795)
                            }
                        } else {
                            append("未关闭") {
                                // 2131099883 is the background for every negative state. Both ids
                                // are resolved through the context theme on each invoke rather
                                // than cached.
                                backgroundColor = context.getColorFromTheme(2131099883)
                            }
                        }
                        // The separator is added with null in place of a style block, unlike the
                        // two coloured segments on either side of it.
                        addSpan(" | ", null)
                        spans.run {
                            // The lock state is queried independently of the closed state, so the
                            // two segments can disagree, for example 未关闭 | 已锁.
                            if (leftTopDoorIsLock()) {
                                append("已锁") {
                                    backgroundColor = context.getColorFromTheme(2131099795)
                                }
                            } else {
                                append("未锁") {
                                    backgroundColor = context.getColorFromTheme(2131099883)
                                }
                            }
                        }
                    }
                }
                // Same three-part output as index 0, using the right-top door queries.
                1 -> {
                    vehicleData.apply {
                        if (rightTopDoorIsClose()) {
                            append("已关闭") {
                                backgroundColor = context.getColorFromTheme(2131099795)
                            }
                        } else {
                            append("未关闭") {
                                backgroundColor = context.getColorFromTheme(2131099883)
                            }
                        }
                        addSpan(" | ", null)
                        spans.run {
                            if (rightTopDoorIsLock()) {
                                append("已锁") {
                                    backgroundColor = context.getColorFromTheme(2131099795)
                                }
                            } else {
                                append("未锁") {
                                    backgroundColor = context.getColorFromTheme(2131099883)
                                }
                            }
                        }
                    }
                }
                // Same three-part output, using the left-bottom door queries.
                2 -> {
                    vehicleData.apply {
                        if (leftBottomDoorIsClose()) {
                            append("已关闭") {
                                backgroundColor = context.getColorFromTheme(2131099795)
                            }
                        } else {
                            append("未关闭") {
                                backgroundColor = context.getColorFromTheme(2131099883)
                            }
                        }
                        addSpan(" | ", null)
                        spans.run {
                            if (leftBottomDoorIsLock()) {
                                append("已锁") {
                                    backgroundColor = context.getColorFromTheme(2131099795)
                                }
                            } else {
                                append("未锁") {
                                    backgroundColor = context.getColorFromTheme(2131099883)
                                }
                            }
                        }
                    }
                }
                // Same three-part output, using the right-bottom door queries.
                3 -> {
                    vehicleData.apply {
                        if (rightBottomDoorIsClose()) {
                            append("已关闭") {
                                backgroundColor = context.getColorFromTheme(2131099795)
                            }
                        } else {
                            append("未关闭") {
                                backgroundColor = context.getColorFromTheme(2131099883)
                            }
                        }
                        addSpan(" | ", null)
                        spans.run {
                            if (rightBottomDoorIsLock()) {
                                append("已锁") {
                                    backgroundColor = context.getColorFromTheme(2131099795)
                                }
                            } else {
                                append("未锁") {
                                    backgroundColor = context.getColorFromTheme(2131099883)
                                }
                            }
                        }
                    }
                }
                // The hood has no lock query here, so only one segment is written and no separator
                // follows it.
                4 -> {
                    vehicleData.apply {
                        if (hoodIsClose()) {
                            append("已关闭") {
                                backgroundColor = context.getColorFromTheme(2131099795)
                            }
                        } else {
                            append("未关闭") {
                                backgroundColor = context.getColorFromTheme(2131099883)
                            }
                        }
                    }
                }
                else -> {
                    // Reached by 5 and by any other unmatched value; -1 and 99 both show the rear
                    // state.
                    vehicleData.apply {
                        if (rearIsClose()) {
                            append("已关闭") {
                                backgroundColor = context.getColorFromTheme(2131099795)
                            }
                        } else {
                            append("未关闭") {
                                backgroundColor = context.getColorFromTheme(2131099883)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
