/*
 * Builds a Compose screen with a toolbar, a lazy list, a centred placeholder when the image list
 * is empty, and two equal-width buttons near the bottom. The list content comes from
 * FriendsListContent, which is given the view model's images, user ids and loading state as
 * Compose State holders. FriendsListScreen collects four view-model flows as State, so any part
 * that reads .value recomposes on each new emission. Handlers are remembered, so they are rebuilt
 * only when their keys change. friendItem separately draws one 70 dp card row for a User.
 */
@file:JvmName("FriendsPageKt")

package app.distance

import app.charging.ui.NavigationAction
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import clicks.StateClickAction
import effects.ScreenEffect
import events.ViewModelEventHandler
import app.image.NetworkImage
import io.belvinor.android.box.data.User
import app.distance.FriendsListItems as FriendsListContent
import common.CoroutineUtils.Companion.themeColors
import app.compose.host.Toolbar

/**
 * Draws one card row with a circular avatar, the nickname and a 20 dp status icon. When altered is
 * true, the first drawable is tinted with the theme accent. When it is false, the second drawable
 * is tinted with a fixed colour resource.
 */
@Composable
fun friendItem(modifier: Modifier, friend: User, altered: Boolean) {
    val height70 = modifier.fillMaxWidth().height(70.dp)

    // Clip comes before background so the fill stays inside the 12 dp rounded corners; with the
    // order swapped, the background would paint square corners.
    val cardShape = height70.clip(RoundedCornerShape(12.dp))
    val container = cardShape.background(colorResource(2131099925))

    // Padding after background keeps the colour under the 15 dp side insets, so the inset lies
    // inside the card instead of around it.
    val cardPadding = container.padding(horizontal = 15.dp)

    val rowArrangement = cardPadding

    val userAvatar = friend.avatar

    Row(modifier = rowArrangement, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {

        val avatarModifier = Modifier.size(40.dp).clip(CircleShape)

        NetworkImage(userAvatar?.smallPicUrl, avatarModifier, null)

        // Zero width plus weight(1f) gives the nickname all the width left after the 40 dp avatar
        // and the 20 dp icon, so a long name stays in that space and cannot push the icon out of
        // the row.
        val modifier24 = Modifier.padding(start = 15.dp).width(0.dp).weight(1f)

        androidx.compose.material.Text(
            text = friend.nickname,
            modifier24,
            themeColors().textPrimary,
            14.sp
        )

        val statusIcon = if (altered) 2131231577 else 2131231578

        val tint = if (altered) themeColors().accent else colorResource(2131099970)

        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(statusIcon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(tint)
        )
    }
}

@Composable
@JvmName("friendsListScreen")
fun FriendsListScreen(
    viewModel: ImageListViewModel
) {
    val context = androidx.compose.ui.platform.LocalContext.current

    // Each collectAsState subscribes while this composable is in the composition; code that reads
    // .value recomposes when that flow emits.
    val images = viewModel.imagesFlow.collectAsState()
    val ids = viewModel.userIdsFlow.collectAsState()
    val refreshing = viewModel.refreshingFlow.collectAsState()
    val loading = viewModel.loadingFlow.collectAsState()

    // Keyed on viewModel, so the handler passed to ScreenEffect is created once per view-model
    // instance and not on every recomposition.
    val onRefresh = androidx.compose.runtime.remember(viewModel) {
        ViewModelEventHandler(viewModel, 15)
    }
    ScreenEffect(null, onRefresh)

    Box(
        modifier = Modifier.fillMaxSize().statusBarsPadding()
    ) {
        val surface = Modifier.fillMaxSize()
        Column(surface) {
            val topBarAction = androidx.compose.runtime.remember(context) {
                NavigationAction(context, 3)
            }
            Toolbar(
                stringResource(2131887492),
                { FriendsTopBarActions(context) }
            ) {
                topBarAction()
            }
            // friends list area
            val listModifier = Modifier
                .fillMaxWidth()
                .height(0.dp)
                .weight(1f)
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp)

            // The list modifier above uses zero height plus weight(1f), so the LazyColumn fills
            // only the Column height left under the toolbar and gets a bounded height. The content
            // lambda is remembered on the State holders, which keep their identity across
            // emissions, so it is rebuilt only when viewModel or a holder itself changes.
            val listContent = androidx.compose.runtime.remember(images, ids, loading, viewModel) {
                FriendsListContent(images, loading, viewModel, ids, 24)
            }

            androidx.compose.foundation.lazy.LazyColumn(
                modifier = listModifier,
                content = listContent
            )
        }

        // placeholder shown while the list is empty
        if (images.value.isEmpty()) {
            // Only images is tested, so the placeholder also appears while loading is true. It is
            // declared after the Column inside the same Box, so it draws on top of the list area.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            ) {
                androidx.compose.foundation.Image(
                    painter = androidx.compose.ui.res.painterResource(2131231960),
                    contentDescription = null,
                    modifier = Modifier
                        .width(103.dp)
                        .height(53.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    text = stringResource(2131887507),
                    fontSize = 14.sp,
                    color = colorResource(2131099989)
                )
            }
        }

        // Sits 64 dp above the bottom edge; the Column above reserves no space for it, so it draws
        // over the lower end of the list.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp)
                .padding(bottom = 64.dp)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start
            ) {
                val leftAction = androidx.compose.runtime.remember(context) {
                    NavigationAction(context, 4)
                }
                // Both buttons use zero width plus weight(1f) around an 11 dp spacer, so each gets
                // half of what remains: in a 320 dp row, each is (320 - 11) / 2 = 154.5 dp. Clip
                // precedes clickable, so the press ripple also follows the rounded corners.
                val leftBox = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .height(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(2131099742))
                    .clickable(
                    onClick = leftAction
                )

                Box(
                    modifier = leftBox,
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    Row(horizontalArrangement = Arrangement.Start) {
                        androidx.compose.material.Text(
                            text = stringResource(2131887365),
                            color = androidx.compose.ui.graphics.Color.White,
                            fontSize = 16.sp
                        )
                        // The 10 dp gap and the 20 dp image appear only while refreshing is true.
                        // Because the enclosing Box centres the Row, the label shifts left by 15
                        // dp while they are shown.
                        if (refreshing.value) {
                            Spacer(Modifier.width(10.dp))
                            androidx.compose.foundation.Image(
                                painter = androidx.compose.ui.res.painterResource(2131231872),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                        }
                    }
                }

                Spacer(Modifier.width(11.dp))

                // Keys are the State holders, not their values, so new emissions of images or ids
                // do not recreate the action; it is rebuilt only when context or a holder itself
                // changes.
                val rightAction = androidx.compose.runtime.remember(images, ids, context) {
                    StateClickAction(context, images, ids, 17)
                }
                val rightBox = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .height(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(2131099746))
                    .clickable(
                        onClick = rightAction
                    )

                Box(
                    modifier = rightBox,
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    Text(text = stringResource(2131887978),
                        color = androidx.compose.ui.graphics.Color.White,
                        fontSize = 16.sp)
                }
            }
        }
    }
}
