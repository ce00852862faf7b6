/*
 * Draws a full-screen overlay with a white rounded card pinned to the bottom. The card holds a
 * close icon, a centered title, a subtitle and a HeadsetLayoutContent built from size. Tapping the
 * overlay or the close icon calls onDismiss, and neither tap target shows a ripple. The card gets
 * a 20dp outer margin before its rounded background and 20dp of inner padding after it.
 */
package app.bluetooth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
// The theme's compose helpers (rounded background, spacer).
import app.language.ui.UiHelpers
import io.belvinor.android.box.R

/**
 * Title and subtitle are shown as given, and size is only forwarded to HeadsetLayoutContent.
 */
@Composable
fun EnhancedModeDialogContent(
    onDismiss: () -> Unit,
    subtitle: String,
    title: String,
    size: Int
) {
    // The remembered MutableInteractionSource with indication set to null makes the full-screen
    // tap dismiss silently, with no press feedback.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // 底部白色对话框
        Column(
            modifier = UiHelpers.backgroundRounded(
                cornerRadius = 20f,
                color = Color.White, // 设置背景颜色
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(20.dp) // 设置外边距

            ).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Stacking the icon and the title in one Box keeps the title centered across the full
            // width, whatever the icon's width, with the icon at the top end.
            Box (
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(painter = painterResource(id = R.drawable.ic_close_button),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                        .align(Alignment.TopEnd)
                )
                Text(
                    text = title,
                    fontSize = 18.sp,
                    color = colorResource(R.color.black),
                    modifier = Modifier.align(Alignment.Center),
                )
            }


            // A 10-unit spacer from the theme helper separates title and subtitle, while the gap
            // below uses a plain 17dp Spacer.
            UiHelpers.addSpacer(height = 10f, modifier = Modifier)


            // The subtitle is centered and drawn smaller (12sp) and in gray, under the 18sp black
            // title.
            Text(
                text = subtitle,
                fontSize = 12.sp,
                color = colorResource(R.color.gray_gray),
                textAlign = TextAlign.Center // 使文本居中对齐
            )

            Spacer(modifier = Modifier.height(17.dp))


            // HeadsetLayoutContent is called inside the ConstraintLayout content lambda, and the
            // layout is centered horizontally in the card column.
            ConstraintLayout(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                HeadsetLayoutContent(size)
            }
        }
    }
}
