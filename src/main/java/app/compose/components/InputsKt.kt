/*
 * Provides a focus helper for the soft keyboard and a single-line text input with a length
 * counter. AppKeyboardFocusManager watches layout changes on the activity decor view and clears
 * Compose focus whenever the IME inset is not visible, removing its listener on dispose. BoxInput
 * draws a rounded BasicTextField with a hint overlay and a "length/maxChar" label, where length is
 * the sum of GraphemeCounter segment widths.
 */
package app.compose.components

import android.app.Activity
import android.text.SpannedString
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import io.belvinor.android.box.R
import app.ui.theme.BoxTheme
import modifiers.backgroundRounded
import app.text.layout.CharType
import app.text.layout.GraphemeCounter
import app.text.layout.TextSegment

val counter = GraphemeCounter()

@Composable
fun AppKeyboardFocusManager() {
    val context = LocalContext.current
    val focusManger = LocalFocusManager.current
    // Keyed on the context, so the listener is re-registered if it changes. When the context is
    // not an Activity, rootView is null and no listener is attached.
    DisposableEffect(context) {
        val rootView = (context as? Activity)?.window?.decorView
        // Clears focus once the soft keyboard is hidden.
        ViewTreeObserver.OnGlobalLayoutListener {
            val insets = rootView?.let { ViewCompat.getRootWindowInsets(it) }
            if (insets != null && !insets.isVisible(WindowInsetsCompat.Type.ime())) {
                focusManger.clearFocus()
            }
        }
            .let { listener ->
                rootView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
                onDispose {
                    rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
                }
            }
    }
}

@Composable
fun BoxInput(
    modifier: Modifier,
    maxChar: Int,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    hint: String,
    keyboardOptions: KeyboardOptions,
) {
    Box(Modifier) {
        BasicTextField(
            value,
            onValueChanged,
            modifier = modifier
                .fillMaxWidth()
                .backgroundRounded(12.dp, containerColor = colorResource(id = R.color.colorInputBackground))
                .padding(horizontal = 15.dp, vertical = 12.dp),
            singleLine = true,
            textStyle = TextStyle(color = colorResource(id = R.color.colorText)),
            keyboardOptions = keyboardOptions,
            cursorBrush = SolidColor(BoxTheme.colors.cursor)
        )
        // The hint is drawn after the field, so it sits on top of it in the Box, and only while
        // the text is empty.
        if (value.text.isEmpty())
            Text(
                hint,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                color = colorResource(id = R.color.colorGrey),
            )
        // Weighted length: every emoji span is one segment, any other character is one segment.
        val text = value.text
        val emojiCompat = EmojiCompat.get()
        // Emoji spans exist only after EmojiCompat has loaded. Before that, the raw text is used
        // and every char becomes its own segment.
        val processed = if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED)
            emojiCompat.process(text, 0, text.length, Int.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_ALL)
        else
            text
        val spanned = SpannedString(processed)
        var length = 0
        var start = 0
        while (start < text.length) {
            // A span covering the current char makes its whole range one segment, so start jumps
            // past every code unit of the emoji. For example, "a😀" gives the segments [0,1) Ascii
            // and [1,3) Emoji.
            val span = spanned.getSpans(start, start + 1, EmojiSpan::class.java).firstOrNull()
            val end: Int
            val type: CharType
            if (span != null) {
                end = spanned.getSpanEnd(span)
                type = CharType.Emoji
            } else {
                // Chars below U+007F count as Ascii, and any other char, including each half of a
                // surrogate pair, counts as NonAscii. segmentWidth decides how much each type
                // adds.
                type = if (text[start] < '\u007f') CharType.Ascii else CharType.NonAscii
                end = start + 1
            }
            length += GraphemeCounter.segmentWidth(TextSegment(text, start, end, type))
            start = end
        }
        // maxChar appears only in this label. Nothing here cuts input at that length.
        Text(
            text = "$length/$maxChar",
            fontSize = 14.sp,
            color = colorResource(id = R.color.colorGrey),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 22.dp),
        )
    }
}
