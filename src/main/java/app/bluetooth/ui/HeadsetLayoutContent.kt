package app.bluetooth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import io.belvinor.android.box.R
import kotlin.jvm.internal.Ref

/**
 * The picture of the enhanced-mode dialog (EnhancedModeDialogContent): the phone at the start, the
 * state icon [iconRes] in the middle (searching, connected or tips, as ShowEnhancedModeDialog sets
 * it) and the headset at the end, all on the bottom line. The side pieces are placed by
 * ConstraintStartBlock (50dp from the start, 52dp before the middle icon) and HeadsetConstraintBlock
 * (after the middle icon, 50dp from the end). The tree has no phone or headset picture of this
 * dialog; the nearest ones stand in (the guide's phone icon, the bluetooth tab icon).
 */
@Composable
fun ConstraintLayoutScope.HeadsetLayoutContent(iconRes: Int) {
    val refs = createRefs()
    val phone = refs.component1()
    val headset = refs.component3()
    val middle = Ref.ObjectRef<ConstrainedLayoutReference>()
    middle.element = refs.component2()
    Image(
        painter = painterResource(id = R.drawable.guide_ic_q_phone),
        contentDescription = null,
        modifier = Modifier.size(40.dp).constrainAs(phone, ConstraintStartBlock(middle)),
    )
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier.size(40.dp).constrainAs(middle.element) {
            centerHorizontallyTo(parent)
            bottom.linkTo(parent.bottom)
        },
    )
    Image(
        painter = painterResource(id = R.drawable.main_index_bluetooth),
        contentDescription = null,
        modifier = Modifier.size(40.dp).constrainAs(headset, HeadsetConstraintBlock(middle)),
    )
}
