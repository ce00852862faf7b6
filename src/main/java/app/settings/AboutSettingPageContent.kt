/*
 * Renders the About settings screen as a composable function object: a white column with a
 * status-bar spacer, a toolbar, then a scrollable, padded column of link rows ending in a centred
 * notice line. showExtras chooses between two layouts. When true, a feedback section comes first
 * and the third row is left out. When false, only the third row is added. Each click handler is an
 * object built with a selector number and wrapped in remember, so it is rebuilt only when its key
 * (context or activity) changes. The activity's feedbackSection and settingItem draw the rows.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.callback2.ActionThunk
import app.compose.host.Toolbar
import app.language.ui.UiHelpers
import app.links.AppLinkLauncher
import app.settings.AboutActivityAction as ActivityAction
import io.belvinor.android.box.R
import io.belvinor.android.box.setting.AboutActivity

class AboutSettingPageContent(
    val aboutActivity: AboutActivity,
    val showExtras: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(modifier = Modifier.background(Color.White)) {
            val context = LocalContext.current
            // Padding a Spacer by the status-bar insets pushes the toolbar below the status bar
            // instead of under it.
            Spacer(Modifier.windowInsetsPadding(WindowInsets.statusBars))
            val title = aboutActivity.getString(R.string.all_about)
            // The remembered handler is reused across recompositions until aboutActivity changes;
            // the cast gives Toolbar the plain () -> Unit it takes.
            Toolbar(title, onClick = remember(aboutActivity) { ActivityAction(aboutActivity, 0) as () -> Unit })
            // fillMaxSize comes before verticalScroll, so it sizes the viewport; both paddings
            // come after it, so they sit inside the scrolled content and scroll away with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
                    .padding(top = 25.dp)
            ) {
                if (showExtras) {
                    // The feedback launcher is keyed on context, like the row launchers below, so
                    // a new context rebuilds it.
                    aboutActivity.feedbackSection(remember(context) { AppLinkLauncher(context, 1) })
                }
                Spacer(Modifier.height(20.dp))
                aboutActivity.settingItem(
                    stringResource(R.string.about_line_1),
                    remember(context) { AppLinkLauncher(context, 2) }
                )
                // This gap between the first two rows is drawn through UiHelpers rather than a
                // Spacer.
                UiHelpers.addSpacer(15f, Modifier)
                aboutActivity.settingItem(
                    stringResource(R.string.about_line_2),
                    remember(context) { AppLinkLauncher(context, 3) }
                )
                // This is the inverse of the check above, so the layouts never overlap: with
                // extras you get feedback plus rows 1 and 2, without extras you get rows 1 to 3.
                if (!showExtras) {
                    UiHelpers.addSpacer(15f, Modifier)
                    aboutActivity.settingItem(
                        stringResource(R.string.about_line_3),
                        remember(aboutActivity) { ActivityAction(aboutActivity, 1) as () -> Unit }
                    )
                }
                Spacer(Modifier.height(20.dp))
                // The notice text keeps the default colour and the appended text takes the primary
                // colour; both sit in one AnnotatedString.
                val annotatedString = buildAnnotatedString {
                    append(stringResource(R.string.about_notice))
                    withStyle(SpanStyle(color = colorResource(R.color.primary))) {
                        append(stringResource(R.string.about_join_telegram))
                    }
                }
                Text(
                    text = annotatedString,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember(showExtras, context) { ActionThunk(showExtras, context, 2) }::invoke),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
