/*
 * Renders a one-question onboarding survey in Compose: the user picks one of seven source chips,
 * may type a name into a text field that some chips reveal, and then either skips or continues.
 * GuideQuestionnaireScreen holds both pieces of state, the chosen option and the typed text. It
 * passes the selection down to each OptionChip, and each chip reports taps back through onClick.
 * Continue stays disabled until an option is chosen. It then gives the caller the chosen option's
 * resolved label plus the typed text, or an empty string when that option hides the field, while
 * Skip calls onSkip with no data.
 */
package app.guide.questionnaire

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. onContinue receives the localized label text of
 * the chosen option, not its resource id, followed by the typed text or "".
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GuideQuestionnaireScreen(
    onContinue: (String, String) -> Unit,
    onSkip: () -> Unit,
) {
    // Null means no choice yet. This one value decides whether Continue is enabled, which chip is
    // highlighted and whether the text field appears.
    var selected by remember { mutableStateOf<QuestionnaireOption?>(null) }
    // Input is kept when the selection changes, so text typed under one option is still sent if
    // the user switches to another option that shows the field, but it is not sent when the new
    // option hides the field.
    var bloggerInput by remember { mutableStateOf("") }

    // The list is rebuilt on every recomposition, so the check selected == option only matches
    // while QuestionnaireOption's equality compares contents. The needShowBlogger and isOther
    // flags read below come from these constructor arguments, and they control whether the field
    // is shown and which prompt it uses.
    val options = listOf(
        QuestionnaireOption(R.string.guide_questionnaire_youtube, R.drawable.guide_ic_q_youtube, true, false),
        QuestionnaireOption(R.string.guide_questionnaire_yahu, R.drawable.guide_ic_q_phone, true, false),
        QuestionnaireOption(R.string.guide_questionnaire_chatgpt, R.drawable.guide_ic_q_chatgpt, true, false),
        QuestionnaireOption(R.string.guide_questionnaire_instagram, R.drawable.guide_ic_q_instagram, false, false),
        QuestionnaireOption(R.string.guide_questionnaire_signal, R.drawable.guide_ic_q_signal, false, false),
        QuestionnaireOption(R.string.guide_questionnaire_tiktok, R.drawable.guide_ic_q_tiktok, true, false),
        QuestionnaireOption(R.string.guide_questionnaire_other, R.drawable.guide_question_smile, true, true),
    )

    val headerTitle = stringResource(R.string.guide_questionnaire_title)

    Box(modifier = Modifier.fillMaxSize()) {
        // safeDrawing insets keep content clear of system bars. imePadding shrinks the column when
        // the keyboard opens, so the bottom buttons and the field stay above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .imePadding(),
        ) {
            // weight(1f) gives this scrolling part all the height the button column leaves free,
            // which keeps Skip and Continue fixed at the bottom while the survey scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
            ) {
                Spacer(modifier = Modifier.height(32.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .padding(vertical = 32.dp),
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = headerTitle,
                            color = Color(0xFF333333),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 32.sp,
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        // Both gradient stops share one colour, so the text draws in a single
                        // solid orange through the brush.
                        Text(
                            text = stringResource(R.string.guide_questionnaire_help_short),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 19.sp,
                            style = TextStyle(
                                brush = Brush.horizontalGradient(listOf(Color(0xFFFF954A), Color(0xFFFF954A)))
                            ),
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        Image(
                            painter = painterResource(R.drawable.guide_ic_q_heart),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )

                        Spacer(modifier = Modifier.height(24.dp))

                        // With seven options and at most four per row, the chips wrap into a row
                        // of four and a centred row of three. The 18.dp is the gap between the
                        // rows. Horizontal gaps come only from each chip's own 4.dp outer padding.
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalArrangement = Arrangement.spacedBy(18.dp),
                            maxItemsInEachRow = 4,
                        ) {
                            // Tapping the chip that is already selected sets the same value again,
                            // so a choice can be changed but not cleared.
                            options.forEach { option ->
                                OptionChip(
                                    option = option,
                                    isSelected = selected == option,
                                    onClick = { selected = option },
                                )
                            }
                        }

                        // The label, prompt and field are composed only while the chosen option's
                        // needShowBlogger flag is true. Switching to an option without the flag
                        // removes them from the layout, but bloggerInput keeps its value.
                        selected?.let { currentSelected ->
                            if (currentSelected.needShowBlogger) {
                                Spacer(modifier = Modifier.height(24.dp))

                                // The "other" option asks for a source and every other option asks
                                // for a blogger. The same string serves as the heading above the
                                // field and as the hint inside it.
                                val placeholderRes = if (currentSelected.isOther) {
                                    R.string.guide_questionnaire_input_source
                                } else {
                                    R.string.guide_questionnaire_input_blogger
                                }

                                Text(
                                    text = stringResource(placeholderRes),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color(0xFF333333),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                )

                                Spacer(modifier = Modifier.height(10.dp))

                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color(0xFFF5F5F5), RoundedCornerShape(24.dp))
                                        .padding(horizontal = 16.dp, vertical = 14.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.guide_ic_q_blogger),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                    )

                                    Spacer(modifier = Modifier.width(12.dp))

                                    BasicTextField(
                                        value = bloggerInput,
                                        onValueChange = { bloggerInput = it },
                                        modifier = Modifier.weight(1f),
                                        textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
                                        decorationBox = { inner ->
                                            if (bloggerInput.isEmpty()) {
                                                Text(
                                                    text = stringResource(placeholderRes),
                                                    color = Color(0xFFB9B9B9),
                                                    fontSize = 14.sp,
                                                )
                                            }
                                            inner()
                                        },
                                    )
                                }
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(40.dp))
            }

            // This column sits outside the scrolling area, so it stays visible however long the
            // content above grows.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // indication = null removes the ripple, so Skip shows no visual feedback when
                // pressed. The vertical padding comes after clickable, so the 12.dp above and
                // below the text is not part of the tap area.
                Text(
                    text = stringResource(R.string.guide_btn_skip),
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onSkip() },
                        )
                        .padding(vertical = 12.dp),
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // selectedLabel resolves the string during composition, because stringResource
                // cannot be called from the click lambda. With nothing chosen it is "", but the
                // button cannot be clicked in that state anyway.
                val canContinue = selected != null
                val selectedLabel = selected?.let { stringResource(it.labelRes) } ?: ""
                // While disabled, the grey brush replaces the orange one and clickable ignores
                // taps. The lambda reads selected and bloggerInput when it is clicked. For
                // example, if the user typed "abc" and then chose an option that hides the field,
                // the call is onContinue(label, "").
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .background(
                            brush = if (canContinue) {
                                Brush.horizontalGradient(listOf(Color(0xFFFF7549), Color(0xFFFF954A)))
                            } else {
                                Brush.horizontalGradient(listOf(Color(0xFFCCCCCC), Color(0xFFCCCCCC)))
                            },
                        )
                        .clickable(
                            enabled = canContinue,
                            onClick = { onContinue(selectedLabel, if (selected?.needShowBlogger == true) bloggerInput else "") },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.guide_questionnaire_continue),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/**
 * Draws one stateless chip. The caller decides isSelected, and that flag alone switches the fill,
 * border, text colour and font weight between the highlighted and plain looks.
 */
@Composable
fun OptionChip(
    option: QuestionnaireOption,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val bg = if (isSelected) Color(0xFFFFEADB) else Color(0xFFF5F5F5)
    val border = if (isSelected) Color(0xFFFF7849) else Color.Transparent
    val textColor = if (isSelected) Color(0xFF000000) else Color(0xFF666666)

    val label = stringResource(option.labelRes)

    // Modifier order matters here. The outer 4.dp padding comes before clip, so it stays outside
    // the rounded background and the tap area and forms the gap between chips. clip comes before
    // background and clickable, so the fill and the ripple follow the rounded shape. The inner
    // padding comes last, so the whole padded chip responds to taps. An unselected chip gets a
    // transparent border, so selecting it adds only a colour.
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(bg)
            .border(
                width = 0.5.dp,
                color = border,
                shape = RoundedCornerShape(20.dp),
            )
            .clickable(onClick = { onClick() })
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's contentDescription repeats the visible label, so accessibility services
        // announce the chip's text for the image too.
        Image(
            painter = painterResource(option.iconRes),
            contentDescription = label,
            modifier = Modifier.size(20.dp),
        )

        Spacer(modifier = Modifier.width(6.dp))

        Text(
            text = label,
            color = textColor,
            fontSize = 13.sp,
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
        )
    }
}
