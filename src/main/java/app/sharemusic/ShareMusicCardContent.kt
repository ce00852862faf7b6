/*
 * Lays out a share card in a ConstraintLayout scope: a square cover image centred in the parent,
 * with a small source icon centred on the image's bottom edge. The helper hash is compared before
 * and after the constraints are built, so the caller is told when the layout changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sharemusic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import app.language.ui.clipRoundedInGroup
import app.language.ui.clipToRoundedCorners
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ShareMusicData

@Composable
fun ShareMusicCardContent(
    scope: ConstraintLayoutScope,
    onChanged: () -> Unit,
    shareData: ShareMusicData
) {
    with(scope) {
        // The hash is read before reset() so it reflects the previous helpers. Comparing it
        // afterwards detects a changed set of constraints.
        val hashCodeBefore = helpersHashCode
        reset()
        val (cardBox, shareImage) = createRefs()

        AsyncImage(
            contentDescription = null,
            model = shareData.cover?.picUrl,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .constrainAs(cardBox) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .padding(horizontal = 35.dp)
                .aspectRatio(1f)
                .clipToRoundedCorners(24),
        )

        val shareSource = shareData.shareRef
        Image(
            painter = painterResource(
                MusicShareHelper.iconResByRef[shareSource] ?: R.drawable.ic_card_share
            ),
            contentDescription = null,
            modifier = clipRoundedInGroup(9, Modifier.size(42.dp))
                .constrainAs(shareImage, CardImageConstraints(cardBox))
        )

        // onChanged runs only when the helper hash differs, so an identical rebuild triggers no
        // callback.
        if (helpersHashCode != hashCodeBefore) {
            onChanged()
        }
    }
}
