/*
 * Draws a full-screen preparation screen: a background image chosen by stage, a transparent
 * toolbar whose back action closes the hosting activity, a title row with a subtitle, and a
 * fixed-height area at the bottom that crossfades between stage panels. All inputs arrive through
 * the constructor. invoke reads them during composition and passes every one except the stage
 * itself unchanged to PrepareStageContent. The stage drives both the background choice and the
 * crossfade, so a new stage appears when an instance holding it is invoked at the same place in
 * the composition.
 */
package obrenia

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R
import kotlinx.coroutines.CoroutineScope
import theme.appColors
import app.compose.host.Toolbar
import androidx.compose.animation.ExperimentalAnimationApi

/**
 * Because state is a val, one instance always renders one stage, and showing another stage needs a
 * new instance.
 */
class PrepareObreNia(
    private val state: ObreNiaStage,
    private val context: Context,
    private val onSummaryClick: (Any?) -> Unit,
    private val contentBuilder: () -> Unit,
    private val headerBuilder: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {

    /**
     * The opt-in covers the Crossfade extension on Transition used below, and invoke must be
     * called from a composable context.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            // Background depends on the current preparation stage
            Image(
                painter = painterResource(if (state is PermissionIdle) 2131231978 else 2131231977),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier.fillMaxSize().systemBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The lambda is keyed on context, so it is rebuilt only when the context changes.
                // If the context is not an Activity, the safe cast yields null and back does
                // nothing.
                val onBack = remember(context) { { (context as? Activity)?.finish(); Unit } }
                Toolbar(
                    title = "",
                    backgroundColor = Color.Transparent,
                    onClick = onBack,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Both texts align by baseline, so the 32sp name and the 52sp year share one line
                // despite their different heights.
                Row {
                    Text(
                        text = stringResource(R.string.app_name),
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(
                            color = appColors().primaryText,
                            fontSize = 32.sp,
                            fontWeight = FontWeight(400),
                        ),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The typeface is loaded from assets once and reused on recomposition. Because
                    // the remember has no key, a changed context does not reload it.
                    val typeface = remember {
                        Typeface.createFromAsset(context.assets, "fonts/DINNextSlabPro-Black.otf")
                    }
                    Text(
                        text = "2023",
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(
                            color = appColors().primaryText,
                            fontSize = 52.sp,
                            fontWeight = FontWeight(900),
                            fontFamily = FontFamily(typeface),
                        ),
                    )
                }
                Text(
                    text = stringResource(2131887862),
                    style = TextStyle(
                        color = appColors().primaryText,
                        fontSize = 32.sp,
                        fontWeight = FontWeight(600),
                        textAlign = TextAlign.Center,
                    ),
                )
                // The weighted spacer takes all vertical space left in the column, which pushes
                // the 180dp stage area to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                // The transition's target follows state, so when a different stage arrives, the
                // old and new panels are both shown while the fade runs.
                val transition = updateTransition(state, label = "PrepareTransition")
                // Content is keyed by class, not by value. Two stages of the same class share one
                // key, so a change between them updates the panel in place without fading. A
                // change from PermissionIdle to a stage of another class fades.
                val contentKey = remember { { stage: ObreNiaStage -> stage::class } }
                // Each panel receives the stage it was created for, so an outgoing panel keeps
                // rendering its old stage while it fades out.
                transition.Crossfade(
                    modifier = Modifier.fillMaxWidth().height(180.dp),
                    contentKey = contentKey,
                ) { stage ->
                    PrepareStageContent(
                        stage = stage,
                        onSummaryClick = onSummaryClick,
                        context = context,
                        contentBuilder = contentBuilder,
                        headerBuilder = headerBuilder,
                        sheetState = sheetState,
                    )
                }
            }
        }
    }
}
