/*
 * Renders a full-screen white page with a report card built from a SummaryResult, a toolbar that
 * closes the hosting activity, a save row and a primary button. The AndroidView factory builds the
 * card through AccountCenter, which also puts it in the remembered currentApp state. The save row
 * later reads that state and passes the card to saveAnnualReport in a coroutine, so the factory
 * must have run before a save click. The primary button calls GenerateObreNiaDialog with the same
 * context.
 */
package obrenia

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import io.belvinor.android.box.ui.obrenia.ObreNiaCardView
import kotlinx.coroutines.launch
import account.AccountCenter
import android.view.View
import app.compose.host.Toolbar
import app.compose.host.advancedShadow
import helpers.UiHelpers
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import theme.appColors
import io.belvinor.android.box.R

@Composable
internal fun GeneratedObreNia(modifier: Modifier, result: SummaryResult) {
    // The context serves three uses: finishing the activity, saving the card and opening the
    // dialog.
    val context = LocalContext.current
    // Holds the report card view the factory builds; the save button below reads it. Starts as null.
    val currentApp = remember { mutableStateOf<Any?>(null) }
    // This scope belongs to the composition, so a save still running when the page leaves
    // composition is cancelled.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding(),
    ) {
        // Back finishes the screen only when the context is an Activity; with any other context
        // the click does nothing.
        Toolbar(
            title = stringResource(R.string.widget_items_title_charger_text),
            backgroundColor = Color.Transparent,
            onClick = {
                (context as? Activity)?.finish()
            }
        )

        // This spacer and the one after the card both have weight 1, so they split the leftover
        // height equally and center the card between the toolbar and the buttons.
        Spacer(Modifier.weight(1f))
        // The factory runs only when the view is created and there is no update block, so a later
        // change to result does not rebuild the card.
        AndroidView(
            // AccountCenter case 27 builds the report card from the result and keeps it in the state.
            factory = { AccountCenter(27, result, currentApp).invoke(it) as View },
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(Modifier.weight(1f))
        // The padding comes before the shadow, background and clickable, so the 20dp side margins
        // get no shadow, no fill and no click. The shadow is applied before the white rounded
        // background, so it draws around that shape.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(horizontal = 20.dp)
                .advancedShadow(alpha = 0.1f, cornerRadius = 12.dp, shadowRadius = 20.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .clickable(onClick = {
                    // Saves the card view the factory keeps in the state as an image.
                    coroutineScope.launch { saveAnnualReport(context, currentApp.value as ObreNiaCardView) }
                })
        ){
            // An unspecified tint keeps the drawable's own colors.
            Icon(
                painter = painterResource(R.drawable.ic_smart_security),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified)

            Spacer(modifier = Modifier.width(10.dp))

            // The label is chosen on each recomposition from UiHelpers.isOddStep(), so it can
            // differ between compositions.
            Text(text = if (UiHelpers.isOddStep()){
                    stringResource(R.string.charger_starting_step_text)
                } else {
                    stringResource(R.string.reminded_day_one_text)
                },
                style = TextStyle(color = appColors().primaryText, fontSize = 16.sp))
        }

        Spacer(modifier = Modifier.height(15.dp))

        // Because clickable follows the padding, only the filled rounded area responds to taps.
        Box(
            Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(horizontal = 20.dp)
                .background(appColors().primary, RoundedCornerShape(12.dp))
                .clickable {
                    // The dialog is opened directly with the context and not through the coroutine
                    // scope.
                    GenerateObreNiaDialog(context)
                }
        ){
            Text(text = stringResource(R.string.home_text_june),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(color = Color.White, fontSize = 16.sp)
            )
        }

        // The fixed 120dp gap keeps both buttons well above the bottom edge.
        Spacer(Modifier.height(120.dp))
    }
}
