package userlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.NetworkImage
import io.belvinor.android.box.data.User

/**
 * One row of the user list (HomeDialogHandler's user list, one per user): the round avatar and
 * the nickname; a tap goes to [actions]. [itemState] and [extraState] are the list's states the
 * builder hands to every row.
 */
@Suppress("FunctionName")
fun UserListItem(
    user: User,
    itemState: State<*>,
    actions: UserListActions,
    extraState: State<*>,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { actions.onUserClick(user) }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NetworkImage(
            user.avatar?.picUrl,
            Modifier.size(44.dp).clip(CircleShape),
            null,
            contentScale = ContentScale.Crop,
        )
        Text(user.nickname, Modifier.padding(start = 12.dp), fontSize = 15.sp)
    }
}
