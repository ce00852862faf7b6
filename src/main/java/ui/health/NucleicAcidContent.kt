/*
 * Builds the nucleic acid reminder settings screen as a single Compose tree: a toolbar above a
 * scrollable column with three titled groups and a footer link. All displayed values are read from
 * activity.viewModel during composition. Taps on the toolbar and the three groups go back to the
 * activity through NucleicAcidOptionAction objects, each built with its own integer from 1 to 9,
 * so the activity decides what each option does. The footer link is the one handler built from the
 * Android context rather than the activity, through WidgetAction.
 */
package ui.health

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.host.Toolbar
import app.folder.compose.WidgetAction
import app.ui.theme.boxTheme as getBoxColors
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.health.NucleicAcidActivity

@Composable
fun NucleicAcidContent(activity: NucleicAcidActivity) {

    // The outer column fills the available height and stacks from the top, so the toolbar stays
    // first and the weighted child below it can take all remaining space.
    Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top) {

        val backgroundColor = colorResource(id = R.color.content_background)

        // Keying remember on activity keeps one action object across recompositions and builds a
        // new one only when a different activity is passed. The cast lets it be handed on as a
        // plain click callback.
        val onNucleicAcidClick = remember(activity) {
            NucleicAcidOptionAction(activity, 1) as () -> Unit
        }

        Toolbar(
            title = "核酸提醒",
            backgroundColor = backgroundColor,
            onClick = onNucleicAcidClick
        )

        // weight(1f) gives this column exactly the height left under the toolbar. That bounded
        // height is what lets verticalScroll scroll its content instead of measuring past the
        // screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .background(colorResource(id = R.color.content_background)),
            verticalArrangement = Arrangement.Top
        ) {

            val viewModel = activity.viewModel

            Text(
                text = "采样信息",
                modifier = Modifier.padding(start = 30.dp, top = 20.dp),
                fontSize = 14.sp,
                color = getBoxColors().textPrimary
            )

            // These values are read on every composition of this block, so the group shows
            // whatever the view model holds at that moment.
            val sampleTitle = viewModel.expiryText.value
            val dayHour = viewModel.expiryMillis.value
            val saveDays = viewModel.getIntervalHours()
            val onSampleClick = remember(activity) {
                NucleicAcidOptionAction(activity, 2) as () -> Unit
            }
            val onSaveDayClick = remember(activity) {
                NucleicAcidOptionAction(activity, 3) as () -> Unit
            }
            // Only modifier is named; the remaining arguments are positional, so their order must
            // match the parameter order of SampleMessage.
            SampleMessage(
                modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                dayHour,
                sampleTitle,
                saveDays,
                onSampleClick,
                onSaveDayClick
            )

            Text(
                text = "核酸采样设置",
                modifier = Modifier.padding(start = 30.dp, top = 20.dp),
                fontSize = 14.sp,
                color = getBoxColors().textPrimary
            )

            // getIntervalHours() is called a second time here, the same call that supplied
            // saveDays above.
            val hour = viewModel.getIntervalHours()
            val minute = viewModel.timeToReport.value
            val onHourClick = remember(activity) {
                NucleicAcidOptionAction(activity, 4) as () -> Unit
            }
            val onMinClick = remember(activity) {
                NucleicAcidOptionAction(activity, 5) as () -> Unit
            }
            TimeSetting(
                modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                hour,
                minute,
                onHourClick,
                onMinClick
            )

            Text(
                text = "健康码设置",
                modifier = Modifier.padding(start = 30.dp, top = 20.dp),
                fontSize = 14.sp,
                color = getBoxColors().textPrimary
            )

            // These four values are passed positionally to CodeSetting in this order, followed by
            // the handlers built with 6 through 9.
            val healthCodeTitle = viewModel.healthCodeText.value
            val healthCodeTitleColor = viewModel.channelName.value
            val healthCodeFooter = viewModel.primaryChannel.value
            val healthCodeFooterColor = viewModel.secondaryChannel.value
            val onCodeTitleClick = remember(activity) {
                NucleicAcidOptionAction(activity, 6) as () -> Unit
            }
            val onCodeSubtitleClick = remember(activity) {
                NucleicAcidOptionAction(activity, 7) as () -> Unit
            }
            val onCodeStatusClick = remember(activity) {
                NucleicAcidOptionAction(activity, 8) as () -> Unit
            }
            val onCodeExtraClick = remember(activity) {
                NucleicAcidOptionAction(activity, 9) as () -> Unit
            }
            CodeSetting(
                modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                healthCodeTitle,
                healthCodeTitleColor,
                healthCodeFooter,
                healthCodeFooterColor,
                onCodeTitleClick,
                onCodeSubtitleClick,
                onCodeStatusClick,
                onCodeExtraClick
            )

            // The context is read here in composable scope because the remember lambda below is
            // not composable and cannot read LocalContext itself.
            val context = LocalContext.current

            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Top
            ) {

                // Keyed on context, so the WidgetAction built with 8 is kept until the context
                // changes.
                val onJoinGroupClick = remember(context) {
                    WidgetAction(context, 8)
                }

                // The clickable lambda calls the remembered action each time the text is tapped.
                Text(
                    text = "加入用户交流群",
                    modifier = Modifier
                        .padding(bottom = 3.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = { onJoinGroupClick() }),
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.BoxBlue)
                )

                // The 30 dp bottom padding leaves space after the last line at the end of the
                // scroll.
                Text(
                    text = "衷心希望大家都用不上这个核酸检测提醒小组件",
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .align(Alignment.CenterHorizontally),
                    fontSize = 12.sp,
                    color = getBoxColors().textSecondary
                )
            }
        }
    }
}
