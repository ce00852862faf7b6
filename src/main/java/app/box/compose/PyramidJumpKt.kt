/*
 * Shows a dimmed full-screen overlay for a PyramidGoodsRequest. pyramidJumpScreen picks a starting
 * AuthState from the request's platform type and the held user's session, then crossfades between
 * the taobaoAuth prompt and the goodsPromotion card. goodsPromotion keeps a UiHelpers-built
 * callback subscribed to PYRAMID_RELATIVES_LOADED while it is composed, and checkAuth does the
 * same with onResult for AUTH_CHECK. Each subscription is paired with an Events.off in onDispose,
 * so leaving composition unregisters it. onFinish is threaded down to every part that can close
 * the overlay.
 */
package app.box.compose

import android.app.Activity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.explore3.DeviceUtils
import app.language.ui.UiHelpers
import app.ui.theme.BoxColorsLocal
import io.belvinor.android.box.R
import io.belvinor.android.box.pyramid.PyramidGoodsRequest

/**
 * Because the effect is keyed on Unit, it runs once each time this enters composition, so the
 * onResult captured on the first run is both the one registered and the one removed, even if a
 * later recomposition passes a different lambda.
 */
@Composable
fun checkAuth(modifier: Modifier = Modifier, onResult: (Boolean) -> Unit) {
    Box(modifier = modifier) {
        val context = LocalContext.current
        DisposableEffect(key1 = Unit) {
            Events.on(context, Event.AUTH_CHECK, onResult)
            onDispose { Events.off(context, Event.AUTH_CHECK, onResult) }
        }
    }
}

@Composable
fun goodsPromotion(
    modifier: Modifier = Modifier,
    request: PyramidGoodsRequest,
    onFinish: () -> Unit,
) {
    // The callback built below needs an Activity, so the composition's context is unwrapped and
    // cast on every recomposition.
    val activity = DeviceUtils.getActivity(LocalContext.current) as Activity
    DisposableEffect(Unit) {
        // The callback is created inside the effect so the same instance goes to on and off; being
        // keyed on Unit, it captures the request and onFinish present on first composition.
        val callback = UiHelpers.handleRelativesOverlayEvent(request, activity, onFinish)
        Events.on(Event.PYRAMID_RELATIVES_LOADED, callback)
        onDispose { Events.off(Event.PYRAMID_RELATIVES_LOADED, callback) }
    }

    // The same 20f is the corner radius given to backgroundRounded and, as dp, the outer padding
    // and the horizontal gaps between images and text.
    val corner = 20f
    Column(
        modifier = UiHelpers
            .backgroundRounded(corner, Modifier.padding(corner.dp), Color.White)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape),
                painter = painterResource(id = R.drawable.jump_user_me),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(corner.dp))
            Image(
                modifier = Modifier.width(48.dp),
                painter = painterResource(id = R.drawable.ablum_jump_line),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.width(corner.dp))
            Image(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape),
                painter = painterResource(
                    id = if (request.platformType == "TAOBAO")
                        R.drawable.jump_detail_tb
                    else if (request.platformType == "JD")
                        R.drawable.jump_detail_jd
                    else R.drawable.jump_user_me
                ),
                contentDescription = null,
            )
        }
        // The message and its spacer are emitted only for a non-null, non-empty message; otherwise
        // the card goes straight to its 40dp bottom spacer.
        request.message?.takeIf { it.isNotEmpty() }?.let {
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = corner.dp),
                style = TextStyle(color = BoxColorsLocal.current.primary, fontSize = 18.sp),
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Composable
fun pyramidJumpScreen(
    request: PyramidGoodsRequest,
    onFinish: () -> Unit,
) {
    // Taobao without a session asks for authorisation first
    val props = remember {
        // Computed once per composition entry, so a session arriving later does not change it:
        // "TAOBAO" starts pending when either the user or its taobaoSession is null, and every
        // other platform type starts at jump.
        mutableStateOf(
            if (request.platformType == "TAOBAO") {
                if (PyramidUserHolder.user.value?.taobaoSession == null) {
                    AuthState.pending
                } else {
                    AuthState.jump
                }
            } else {
                AuthState.jump
            }
        )
    }
    // onFinish runs on a backdrop tap only in the jump state, so while the auth prompt shows, taps
    // outside its buttons do not close the overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickable { if (props.value == AuthState.jump) onFinish() },
        contentAlignment = Alignment.Center
    ) {
        Crossfade(
            targetState = props.value,
            label = "AuthState",
        ) {
            // Declining via onIgnore flips the state to jump, which fades in the promotion card
            // and enables backdrop dismissal; the card's event listener is registered only from
            // that point on.
            if (it == AuthState.pending) {
                taobaoAuth(
                    onIgnore = { props.value = AuthState.jump },
                    onFinish = onFinish,
                )
            } else {
                goodsPromotion(request = request, onFinish = onFinish)
            }
        }
    }
}

@Composable
fun taobaoAuth(modifier: Modifier = Modifier, onIgnore: () -> Unit, onFinish: () -> Unit) {
    val corner = 20f
    Column(
        modifier = UiHelpers
            .backgroundRounded(corner, Modifier.padding(corner.dp), Color.White)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UiHelpers.addSpacer(25f, Modifier)
        Image(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape),
            painter = painterResource(id = R.drawable.jump_detail_tb),
            contentDescription = null,
        )
        // 15f, used for the gaps around the title and description and under the buttons.
        val spacer = corner - 5f
        Spacer(modifier = Modifier.height(spacer.dp))
        Text(text = "申请淘宝授权", style = TextStyle(color = Color.Black, fontSize = 18.sp))
        Spacer(modifier = Modifier.height(spacer.dp))
        Text(
            text = "应淘宝官方要求，进行淘宝授权下单后才可获得返利收益哦~",
            modifier = Modifier.padding(horizontal = corner.dp),
            style = TextStyle(color = Color(0xFF808080), fontSize = 14.sp),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(corner.dp))
        // Each button has weight 1f, so the two split equally the row width left after the 20dp
        // gap between them.
        Row(modifier = Modifier.padding(horizontal = corner.dp), horizontalArrangement = Arrangement.Start) {
            // Declining only calls onIgnore, keeping the overlay open and moving it to the
            // promotion card.
            Text(
                text = "不要返利",
                modifier = Modifier
                    .weight(1f)
                    .background(Color.White, RoundedCornerShape(50))
                    .border(
                        width = 0.5.dp,
                        color = BoxColorsLocal.current.border,
                        shape = RoundedCornerShape(50)
                    )
                    .clickable { onIgnore() }
                    .padding(vertical = 10.dp),
                style = TextStyle(color = BoxColorsLocal.current.secondary, fontSize = 14.sp),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.width(corner.dp))
            val activity = DeviceUtils.getActivity(LocalContext.current) as Activity
            Text(
                text = "前往淘宝授权",
                modifier = Modifier
                    .weight(1f)
                    .background(BoxColorsLocal.current.primary, RoundedCornerShape(50))
                    .clickable {
                        // onFinish follows right after showAuth, so the overlay closes without
                        // waiting for the authorisation outcome.
                        AlibcHelper.showAuth(activity)
                        onFinish()
                    }
                    .padding(vertical = 10.dp),
                style = TextStyle(color = Color.White, fontSize = 14.sp),
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(spacer.dp))
    }
}
