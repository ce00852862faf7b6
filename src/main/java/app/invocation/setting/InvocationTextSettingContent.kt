/*
 * Builds the Compose screen for editing a text widget's settings, drawing its state from the view
 * model and the host activity. A Box stacks a full-height Column and a submit control pinned to
 * the bottom. The Column holds a status-bar spacer, a toolbar, an embedded Android view preview, a
 * fixed label and a scrollable panel with a description and a single-line text field. Preview
 * creation, preview updates and text edits all pass through TextWidgetLambda with the codes 0, 1
 * and 2. Insert and update actions are handed off to job objects built from the same view model
 * and activity.
 */
package app.invocation.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.components.SubmitWidget
import android.widget.FrameLayout
import app.compose.host.Toolbar
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity
import app.ui.theme.boxTheme as colorScheme

/**
 * Implements the composable function type, so an instance can be passed directly wherever a
 * composable content lambda is expected.
 */
class InvocationTextSettingContent(
    private val activity: InvocationTextSettingActivity,
    private val viewModel: TextSettingViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The outer Box lets the SubmitWidget declared after the Column draw on top of it,
        // anchored to the bottom edge.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorScheme().background()),
                verticalArrangement = Arrangement.Top
            ) {
                // Pads by the status-bar inset height so the toolbar starts below the system bar
                // rather than under it.
                Spacer(Modifier.windowInsetsPadding(WindowInsets.statusBars))
                Toolbar(
                    title = "",
                    backgroundColor = colorScheme().background(),
                    onClick = activity::finish
                )
                Spacer(Modifier.height(10.dp))
                // The factory runs once to create the view, and its result is cast to FrameLayout,
                // which throws if TextWidgetLambda returns another view type. The update block
                // runs after creation and again whenever state it reads changes. With aspectRatio
                // 2.1, a 314dp-wide preview is about 150dp tall.
                AndroidView(
                    factory = { context -> TextWidgetLambda(viewModel, 0).invoke(context) as FrameLayout },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 23.dp)
                        .aspectRatio(2.1f),
                    update = { TextWidgetLambda(viewModel, 1).invoke(it) }
                )
                Spacer(Modifier.height(30.dp))
                Text(
                    text = "桌面祈福",
                    modifier = Modifier
                        .padding(horizontal = 35.dp)
                        .padding(bottom = 30.dp)
                        .fillMaxWidth()
                        .background(colorScheme().surface, RoundedCornerShape(12.dp))
                        .padding(vertical = 11.dp),
                    fontSize = 16.sp,
                    color = colorScheme().titleColor(),
                    textAlign = TextAlign.Center,
                )

                // height(0.dp) followed by weight(1f) lets the weight give this panel all the
                // vertical space left after the fixed items, so its content scrolls inside that
                // area instead of pushing the layout taller.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.dp)
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .background(Color.White, RoundedCornerShape(20.dp))
                        .padding(top = 15.dp)
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.invocation_text_widget_setting_title),
                        color = colorScheme().hintColor,
                        fontSize = 16.sp
                    )
                    Spacer(Modifier.height(10.dp))

                    // Falls back to the default description string when widgetData, its config or
                    // the description is null.
                    Text(
                        text = activity.widgetData?.config?.description
                            ?: activity.getString(R.string.invocation_text_default_description),
                        color = colorResource(id = R.color.invocationTextColor),
                        fontSize = 14.sp
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Stacks the hint and the length counter over the text field inside one box.
                    Box {
                        // The field is controlled: it shows viewModel.text.value, and each edit is
                        // passed to TextWidgetLambda with code 2. It changes on screen only if
                        // that call writes the new text back into the view model.
                        BasicTextField(
                            value = viewModel.text.value,
                            onValueChange = { TextWidgetLambda(viewModel, 2).invoke(it) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    colorResource(id = R.color.settingTextTextFieldBackground),
                                    RoundedCornerShape(12.dp)
                                )
                                .padding(horizontal = 15.dp, vertical = 12.dp),
                            textStyle = TextStyle(
                                color = colorResource(id = R.color.settingTextColor)
                            ),
                            singleLine = true
                        )
                        // The hint uses the same padding as the field, so it sits where typed text
                        // begins and disappears once there is any input.
                        if (viewModel.text.value.isEmpty()) {
                            Text(
                                stringResource(id = R.string.invocation_text_hint),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 15.dp, vertical = 12.dp),
                                color = colorResource(id = R.color.textWidgetPlaceholder)
                            )
                        }

                        // Shows the current length against a fixed 5; for example, "abc" displays
                        // 3/5.
                        Text(
                            "${viewModel.text.value.length}/${5}",
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 22.dp),
                            color = colorResource(id = R.color.textWidgetPlaceholder),
                            fontSize = 14.sp
                        )
                    }
                }
            }
            // Falls back to an empty ExploreItemData so SubmitWidget always receives a non-null
            // value.
            val widgetData = activity.widgetData ?: ExploreItemData<Nothing>()
            // Whether the widget is already selected decides whether SubmitWidget treats the
            // action as an update.
            val installed = viewModel.isSelected.value
            // A missing widget or config counts as not needing VIP.
            val needVip = activity.widgetData?.config?.needVip ?: false
            // onCheck runs the supplied action immediately, without a condition. onInsert casts
            // the insert job's result to Int, and onUpdate runs the save job.
            SubmitWidget(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 34.dp),
                widgetData = widgetData,
                isUpdate = installed,
                requireVip = needVip,
                onCheck = { it() },
                onInsert = { TextWidgetInsertJob(viewModel, activity).execute() as Int },
                onUpdate = { TextSettingSaveJob(viewModel, activity).execute() }
            )
        }
    }
}
