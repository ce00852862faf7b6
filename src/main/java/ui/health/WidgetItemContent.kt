/*
 * Draws one settings row inside a ConstraintLayout scope: a label at the start and, at the end,
 * the caller's content followed by a small fixed icon, both vertically centred. It follows the
 * scope's rebuild steps: read helpersHashCode, call reset(), create references and place the
 * children, then call saveBtnSetter if the hash changed. The file-level suppression lets this code
 * reach scope members that are not public outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.health

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.theme.BoxColorsLocal

class WidgetItemContent(
    val constraintLayout: ConstraintLayoutScope,
    private val saveBtnSetter: () -> Unit,
    private val text: String,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        constraintLayout.apply {
            // This is the hash from before this pass, compared again after the children are
            // placed.
            val skipSaveBtnSetter = helpersHashCode
            // Resetting first lets the two createRef calls hand out references from a fresh start
            // on each composition.
            reset()

            val text = createRef()
            val icon = createRef()

            // The local ref named text shadows the constructor property, so the label string is
            // read through this@WidgetItemContent.
            Text(
                modifier = Modifier.constrainAs(text, ConstrainTopBottomStart),
                text = this@WidgetItemContent.text,
                color = BoxColorsLocal.current.textColor,
                fontSize = 16.sp
            )

            Row(
                modifier = Modifier.constrainAs(icon, ConstrainEndTopBottom),
                horizontalArrangement = Arrangement.Start
            ) {
                Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                    content()
                }
                Image(
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = 2131231348),
                    contentDescription = null
                )
            }

            // Helpers changed during this pass: let the layout know
            val saveBtnSetter = helpersHashCode
            if (skipSaveBtnSetter != saveBtnSetter) {
                this@WidgetItemContent.saveBtnSetter()
            }
        }
    }
}
