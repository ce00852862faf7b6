/*
 * Draws a full-screen tip dialog whose visibility lives in the passed MutableState. It shows a
 * centred white rounded card with a title, a body text in which two phrases are coloured as
 * highlights, an image and a single button. Taps on the full-screen backdrop go to a
 * StateSetterAction on that state, and the button goes to a ThemePickerAction. A one-shot effect
 * reports the popup view to analytics when a trackable is found for the context.
 */
package app.theme2

import app.box.compose.StateSetterAction
import analytics.actions.AnalyticsEvents
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.ui.UiHelpers
import theme.AppTheme
import util.DimenUtils

class TipsDialogContent(
    private val visibleState: MutableState<Boolean>,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Remembering per state object lets recompositions reuse one action. The cast lets it be
        // passed where Compose expects a plain () -> Unit click callback.
        val outsideClick = remember(visibleState) { StateSetterAction(visibleState, 11) as () -> Unit }
        Box(
            modifier = Modifier.fillMaxSize().clickable(onClick = outsideClick),
            contentAlignment = Alignment.Center
        ) {
            // The card spans the width less 20.dp on each side, and its height is capped at 537.dp
            // however much content it holds.
            Column(
                modifier = UiHelpers.backgroundRounded(
                    20f,
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp).heightIn(max = 537.dp),
                    Color.White
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                UiHelpers.addSpacer(30f, Modifier)
                Text(
                    text = stringResource(2131888097),
                    style = TextStyle(
                        color = Color(4282399545L),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center
                    )
                )
                UiHelpers.addSpacer(30f, Modifier)

                // The body string is a format template that takes the two highlight phrases as its
                // arguments. The same two phrases are then used as split points, cutting the
                // formatted text back into the plain pieces around them.
                val formatArgs = arrayOf<Any>(
                    stringResource(2131888095),
                    stringResource(2131888096)
                )
                val tipContent: String = stringResource(2131888094, *formatArgs)
                val delimiters = arrayOf(
                    stringResource(2131888095),
                    stringResource(2131888096)
                )
                // The text between the two highlighted phrases
                val list: List<String> = tipContent.split(*delimiters)

                // Rebuilds the body in five runs: plain piece, first phrase, middle piece, second
                // phrase, end piece, each with its own span colour. For example, a formatted text
                // "A X B Y C" with phrases X and Y splits into "A ", " B " and " C". Indexes 0 to
                // 2 exist only when each phrase occurs exactly once in the formatted text. If a
                // phrase is missing, the split yields fewer pieces and list[2] throws.
                val annotated = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.colors().normalText)) {
                        append(list[0])
                    }
                    withStyle(SpanStyle(color = AppTheme.colors().highlightText)) {
                        append(stringResource(2131888095))
                    }
                    withStyle(SpanStyle(color = AppTheme.colors().normalText)) {
                        append(list[1])
                    }
                    withStyle(SpanStyle(color = AppTheme.colors().highlightText)) {
                        append(stringResource(2131888096))
                    }
                    withStyle(SpanStyle(color = AppTheme.colors().normalText)) {
                        append(list[2])
                    }
                }
                Text(
                    text = annotated,
                    modifier = Modifier.padding(horizontal = 25.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.sp
                    )
                )
                UiHelpers.addSpacer(15f, Modifier)
                Image(
                    painter = painterResource(2131232169),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 44.dp)
                )
                UiHelpers.addSpacer(15f, Modifier)

                val buttonModifier = UiHelpers.backgroundRounded(
                    26f,
                    Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 55.dp),
                    AppTheme.colors().buttonBackground()
                )
                // Keyed on context and state, so the same action instance persists across
                // recompositions.
                val buttonClick = remember(context, visibleState) {
                    ThemePickerAction(0, context, visibleState)
                }
                // onClick receives a new anonymous function on each composition, which forwards to
                // the remembered action's invoke, so every tap reaches that one ThemePickerAction.
                Box(
                    modifier = buttonModifier.clickable(onClick = buttonClick.let { a -> fun() { a.invoke() } }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(2131888093),
                        style = TextStyle(
                            color = Color(4286208334L),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Spacer(Modifier.height(30.dp))

                // The popup view is reported only when a trackable is found for the context;
                // otherwise the dialog still shows untracked. The call runs once when the dialog
                // enters the composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    // The title is read with context.getString because stringResource is
                    // composable and cannot be called inside the effect's coroutine. tipContent is
                    // the formatted body as it stood when the effect launched.
                    val trackable = DimenUtils.findTrackable(context)
                    if (trackable != null) {
                        // Only the event code, title, body and trackable carry values; every other
                        // argument is passed as null.
                        AnalyticsEvents.trackPopupWindowView(
                            1020,
                            context.getString(2131888097),
                            tipContent,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            trackable
                        )
                    }
                }
            }
        }
    }
}
