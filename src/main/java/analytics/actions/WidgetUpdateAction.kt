/*
 * Applies an integer to a target chosen by kind. Kind 0 turns it into a hex colour string on a
 * PreviewLayoutHolder, kinds 1 to 8 show it as a percentage on a RemoteViews progress layout, and
 * any other kind treats it as a width budget and cuts a String to fit. For the cut, EmojiCompat
 * marks emoji so that each emoji sequence is measured as one segment, and GraphemeCounter supplies
 * each segment's width. Every branch casts the target first, so a target of the wrong type throws
 * ClassCastException.
 */
package analytics.actions

import android.text.SpannedString
import android.widget.RemoteViews
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import app.widget.content.PreviewLayoutHolder
import io.belvinor.android.box.R
import app.text.layout.CharType
import app.text.layout.GraphemeCounter
import app.text.layout.TextSegment

class WidgetUpdateAction(
    val progress: Int,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(target: Any): Any {
        when (kind) {
            0 -> {
                target as PreviewLayoutHolder
                // Only the low 24 bits are kept, so anything above them is dropped. For example,
                // 0x80FF8800 becomes "#FF8800" and -1 becomes "#FFFFFF", always as six uppercase
                // digits with leading zeros.
                val hexColor = String.format("#%06X", (0xFFFFFF and progress))
                target.setColor(hexColor)
                return Unit
            }
            1 -> {
                target as RemoteViews
                // Kinds 1 through 8 behave alike: progress appears as text and on a bar with max
                // 100, so 42 gives "42%" and a bar at 42. Values outside 0 to 100 are passed on as
                // given.
                val p = progress
                target.setTextViewText(R.id.updating_percentage, "$p%")
                target.setProgressBar(R.id.progress, 100, p, false)
                return Unit
            }
            2 -> {
                target as RemoteViews
                val p = progress
                target.setTextViewText(R.id.updating_percentage, "$p%")
                target.setProgressBar(R.id.progress, 100, p, false)
                return Unit
            }
            3 -> {
                target as RemoteViews
                val p = progress
                target.setTextViewText(R.id.updating_percentage, "$p%")
                target.setProgressBar(R.id.progress, 100, p, false)
                return Unit
            }
            4 -> {
                target as RemoteViews
                val p = progress
                target.setTextViewText(R.id.updating_percentage, "$p%")
                target.setProgressBar(R.id.progress, 100, p, false)
                return Unit
            }
            5 -> {
                target as RemoteViews
                val p = progress
                target.setTextViewText(R.id.updating_percentage, "$p%")
                target.setProgressBar(R.id.progress, 100, p, false)
                return Unit
            }
            6 -> {
                target as RemoteViews
                val p = progress
                target.setTextViewText(R.id.updating_percentage, "$p%")
                target.setProgressBar(R.id.progress, 100, p, false)
                return Unit
            }
            7 -> {
                target as RemoteViews
                val p = progress
                target.setTextViewText(R.id.updating_percentage, "$p%")
                target.setProgressBar(R.id.progress, 100, p, false)
                return Unit
            }
            8 -> {
                target as RemoteViews
                val p = progress
                target.setTextViewText(R.id.updating_percentage, "$p%")
                target.setProgressBar(R.id.progress, 100, p, false)
                return Unit
            }
            else -> {
                target as String
                val compat = EmojiCompat.get()
                // The text is processed only when loadState is 1. Otherwise the raw text is used,
                // no EmojiSpan is found, and every char is measured on its own.
                val processed = if (compat.loadState == 1) {
                    compat.process(target, 0, target.length, Int.MAX_VALUE, 1)!!
                } else {
                    target
                }
                val spanned = SpannedString(processed)
                var count = 0
                var index = 0
                // Cut the text at the first segment whose width pushes the total past the limit
                while (index < target.length) {
                    // Spans are looked up in the processed copy at positions of target. An
                    // EmojiSpan covering index makes the segment run to the span's end, so the
                    // whole emoji sequence is measured and kept or dropped together.
                    val emojiSegments = spanned.getSpans(index, index + 1, EmojiSpan::class.java)
                    val emoji = emojiSegments.firstOrNull()
                    val segmentLength: Int
                    val type: CharType
                    if (emoji != null) {
                        segmentLength = spanned.getSpanEnd(emoji) - index
                        type = CharType.Emoji
                    } else {
                        segmentLength = 1
                        // Chars with a code below 127 count as Ascii and all others as NonAscii.
                        // The width for each type comes from GraphemeCounter.
                        type = if (target[index].code < 127) CharType.Ascii else CharType.NonAscii
                    }
                    val segment = TextSegment(target, index, index + segmentLength, type)
                    count += GraphemeCounter.segmentWidth(segment)
                    // A total equal to progress still keeps the segment, but the first segment
                    // that takes it higher is left out, because index is not advanced. If each
                    // segment had width 1 and progress were 3, "abcde" would give "abc". With
                    // progress 0 and a positive first width, the result is empty.
                    if (count > progress) {
                        break
                    }
                    index += segmentLength
                }
                // index always ends on a segment boundary, so the result never splits an emoji
                // span, and an empty target gives an empty string.
                return target.subSequence(0, index).toString()
            }
        }
    }
}
