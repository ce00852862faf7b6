/*
 * Renders the status of one opening from NormelioVehicleInfoData into a caller-supplied
 * SpanTextBuilder and acts as a (SpanTextBuilder) -> Unit block. The index given at construction
 * decides which query methods run. The data object is read only when invoke runs, so applying the
 * same instance again picks up whatever the data reports at that point. The texts and theme colour
 * ids are identical to the Fawvw variant, so keeping the two outputs matched means editing both
 * classes together.
 */
package app.car

import io.belvinor.android.box.data.NormelioVehicleInfoData
import app.text.span.SpanTextBuilder
import ui.getColorFromTheme
import android.content.Context

/**
 * Same layout as the Fawvw version but reads NormelioVehicleInfoData. Any index outside 0 to 4 goes
 * to the rear branch, so every call appends some text.
 */
class NormelioDoorStatusSpan(private val vehicleInfo: NormelioVehicleInfoData, private val context: Context, private val doorIndex: Int) : Function1<SpanTextBuilder, Unit> {
    /**
     * Appends to the builder without clearing it, so callers that reuse a builder get the door
     * text after any existing content. It runs only when the caller applies the instance to a
     * builder.
     */
    override fun invoke(builder: SpanTextBuilder): Unit {
        builder.apply {
            // 0-3: doors (closed | locked), 4: hood, otherwise: rear
            when (doorIndex) {
                // Index 0 reads the left-top door. Closed and locked gives 已关闭 | 已锁, with both
                // segments on the positive background.
                0 -> {
                    vehicleInfo.apply {
                        if (leftTopDoorIsClose()) {
                            append("已关闭") {
                                // 2131099795 is shared by every positive state (closed or locked)
                                // throughout this class.
                                backgroundColor = context.getColorFromTheme(2131099795)
                            }
                        } else {
                            append("未关闭") {
                                // 2131099883 is shared by every negative state. A segment's colour
                                // therefore depends only on which branch of its own check was
                                // taken.
                                backgroundColor = context.getColorFromTheme(2131099883)
                            }
                        }
                        // The separator is added with null rather than a style block, so it does
                        // not take either status colour.
                        addSpan(" | ", null)
                        spans.run {
                            // Checked separately from the closed flag, so an open door whose data
                            // reports it locked shows 未关闭 | 已锁.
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
                // Identical structure to index 0, reading the right-top door's close and lock
                // flags.
                1 -> {
                    vehicleInfo.apply {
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
                // Identical structure, reading the left-bottom door's close and lock flags.
                2 -> {
                    vehicleInfo.apply {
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
                // Identical structure, reading the right-bottom door's close and lock flags.
                3 -> {
                    vehicleInfo.apply {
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
                // Only the close flag is read for the hood, so the output is a single segment with
                // no separator.
                4 -> {
                    vehicleInfo.apply {
                        // Open hood gives just 未关闭 on the negative background.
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
                    // Catches 5 as well as negative or larger indexes. For example, an index of 7
                    // still reports rearIsClose.
                    vehicleInfo.apply {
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
        // Returned after whichever branch ran; exactly one branch appends text on every call.
        return Unit
    }
}
