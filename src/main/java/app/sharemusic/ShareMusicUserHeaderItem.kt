/*
 * Draws a user's header for a lazy list: a circular 80dp avatar with the nickname centred beside
 * it in white 17sp text, then a 20dp gap before the next content.
 */
package app.sharemusic

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.NetworkImage
import io.belvinor.android.box.data.User

class ShareMusicUserHeaderItem(
    private val user: User,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Row {
            val avatar = user.avatar
            // A user without an avatar yields a null URL here.
            val picUrl = avatar?.picUrl
            // Padding comes before size and clip, so the 80dp circle is cut from the image itself
            // and the padding stays outside the clipped area.
            NetworkImage(
                picUrl,
                Modifier
                    .padding(start = 20.dp, top = 15.dp)
                    .size(80.dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterVertically),
                null,
                contentScale = ContentScale.Crop,
            )
            val nickname = user.nickname
            Text(
                nickname,
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 15.dp),
                Color.White,
                17.sp,
            )
        }
        // The spacer sits outside the Row, so it adds vertical space below the header rather than
        // between avatar and name.
        Spacer(Modifier.height(20.dp))
    }
}
