/*
 * Draws a permission row in Compose and opens a bottom sheet listing permissions. The row shows an
 * icon, a title, an optional description and a status icon. While permission is not granted,
 * toggling showShining plays a keyframed vertical jump on the title. showPermissionSheet wraps
 * PermissionDialogContent in a ComposeBottomSheetDialog, shows it and returns it.
 * showDefaultPermissionSheet calls it with an empty next callback.
 */
package app.ads

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.belvinor.android.box.R

@Composable
fun PermissionIconWithText(
    modifier: Modifier,
    icon: Int,
    title: String,
    isGranted: Boolean,
    desc: String?,
    showShining: Boolean,
) {
    // Both states target 0.dp; only the keyframes produce the shake while switching
    val shine by updateTransition(showShining, label = "shake").animateDp(label = "shake", transitionSpec = {
        keyframes {
            // Between keyframes the offset is interpolated linearly.
            durationMillis = 530
            // The offset holds at 0 for the first 400 ms, then rises 16dp in 30 ms. After that it
            // climbs another 140dp in the last 100 ms, so the motion looks like a sudden jump.
            0.dp at 0 using LinearEasing
            0.dp at 400 using LinearEasing
            16.dp at 430 using LinearEasing
            156.dp at 530 using LinearEasing
        }
    }) {
        0.dp
    }
    Row(
        modifier
            .fillMaxWidth()
            .padding(14.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            Modifier
                .size(24.dp, 35.dp),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(Modifier.width(12.dp))
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            // Only an ungranted item's title follows the animated offset. A granted title stays
            // fixed.
            Text(
                title,
                modifier = Modifier.offset(y = if (isGranted) 0.dp else shine),
                color = colorResource(R.color.qgui_title_text_color),
                fontSize = 14.sp,
            )
            // A null or empty desc drops both the description text and its 4dp gap.
            if (!desc.isNullOrEmpty()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    desc,
                    color = colorResource(R.color.qgui_desc_text_color),
                    fontSize = 12.sp,
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        Image(
            painter = painterResource(if (isGranted) R.drawable.perm_check_icon else R.drawable.guide_failed_icon),
            contentDescription = null,
            Modifier
                .size(16.dp),
        )
    }
}

fun Context.showPermissionSheet(
    fragmentManager: FragmentManager,
    permissions: List<PermissionItem>,
    nextListener: () -> Unit,
): BottomSheetDialogFragment {
    // The content lambda captures this variable. show() commits asynchronously and this variable
    // is set right after it, so the content normally sees the dialog instead of null.
    var dialogRef: ComposeBottomSheetDialog? = null
    return ComposeBottomSheetDialog {
        // This `this` is the receiving Context, because the content lambda has no receiver of its
        // own.
        PermissionDialogContent(permissions, this, dialogRef, nextListener)
    }.also {
        // Every sheet is added under the same tag, the class's simple name.
        it.show(fragmentManager, ComposeBottomSheetDialog::class.simpleName)
        dialogRef = it
    }
}

/**
 * Uses a no-op next callback and discards the returned fragment.
 */
fun Context.showDefaultPermissionSheet(
    fragmentManager: FragmentManager,
    permissions: List<PermissionItem>,
) {
    showPermissionSheet(fragmentManager, permissions) {}
}
