/*
 * Builds the full-screen wallpaper detail view in Compose, along with its smaller parts: an error
 * placeholder, labelled icon buttons, a popup menu and a login guard. WallpaperDetail builds one
 * Coil image request and starts the view model's load for it whenever the picture URL changes. It
 * then draws the image, an error overlay and an animated content layer on top. The view model's
 * stateFlow, error and loading values decide which overlays and dialogs appear, and tapping the
 * background flips the loading flag. The popup menu picks its entries from the session user and
 * the item owner it is given, while requireLogin gates an action on a preference flag, a user and
 * a non-empty HTTP token.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.memory.MemoryCache
import coil.request.ImageRequest
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.User
import app.utils.openFeedback
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.compose.components.ReportDialog
import json.JsonUtils
import app.upload2.WallpaperViewModel
import app.user.UserSession
import app.account.UserHelper
import auth.HttpFacade

/**
 * Must be placed inside a Box, since it centres itself through BoxScope.align; it stacks an error
 * image above a timeout message.
 */
@Composable
fun BoxScope.DetailError() {
    Column(
        modifier = Modifier.align(Alignment.Center),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.bg_error),
            contentDescription = null,
            modifier = Modifier
                .width(120.dp)
                .height(140.dp),
            contentScale = ContentScale.FillBounds
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.req_timeout),
            color = colorResource(R.color.colorTextWhite44),
            fontSize = 14.sp
        )
    }
}

/**
 * The caller's modifier wraps the whole column and iconModifier goes on the icon, which is sized
 * to 42 dp after the caller's own modifiers; the label is centred in 64 dp, wraps to at most two
 * lines and has a blurred shadow at zero offset.
 */
@Composable
fun WallpaperActionButton(
    modifier: Modifier,
    res: Int,
    text: String,
    iconModifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = res),
            contentDescription = null,
            modifier = iconModifier.size(42.dp),
            contentScale = ContentScale.FillBounds
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = text,
            fontWeight = FontWeight(590),
            maxLines = 2,
            style = TextStyle(
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight(590),
                shadow = Shadow(
                    color = colorResource(2131099727),
                    offset = Offset.Zero,
                    blurRadius = 3f
                ),
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.width(64.dp)

        )
    }
}

/**
 * Connects the view model to the screen: stateFlow decides whether DetailError shows, error drives
 * the report dialog and loading drives the animated content layer.
 */
@Composable
internal fun WallpaperDetail(
    viewModel: WallpaperViewModel,
    detail: MaterialData,
    onSettingClick: (Any?) -> Any?,
    trackBuilder: (Any?) -> Any?,
) {
    // Collected as Compose state, so each value stateFlow emits recomposes the screen and shows or
    // hides the error overlay.
    val wechat = viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // The middle-size URL serves as the placeholder memory cache key, so an image already cached under that
    // key can be shown while the full picture loads. When the middle URL is null, no key is set.
    val itemData = ImageRequest.Builder(context)
        .data(detail.item?.picUrl)
        .placeholderMemoryCacheKey(detail.item?.middlePicUrl?.let { MemoryCache.Key(it) })
        .build()
    // Tied to this composable, so coroutines launched through it are cancelled when it leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Confirming reports this detail with the chosen type; dismissing clears the error flag, which
    // is what hides the dialog again.
    ReportDialog(
        visible = viewModel.error.value,
        onConfirm = { type ->
            viewModel.report(detail, type)
        },
        onDismiss = {
            viewModel.setError(false)
        }
    )

    Box(
        modifier = Modifier
            .background(colorResource(2131099803))
            .fillMaxSize()
            .clickable(onClick = {
                viewModel.setLoading(!viewModel.loading.value)
            })
    ) {
        // Keyed on the picture URL, so the load runs on first composition and again only when the
        // URL changes; recompositions with the same URL do not restart it.
        LaunchedEffect(key1 = detail.item?.picUrl, block = {
            viewModel.loadImage(detail, context, itemData)
        })

        // Drawn first, so the error view and the content layer that follow paint above the image.
        ImageDisplay(
            modifier = Modifier.fillMaxSize(),
            request = itemData,
            contentScale = ContentScale.Crop,
            accessoryAction = AccessoryAction.Default,
        )

        if (wechat.value) {
            DetailError()
        }

        // Fades the content layer in and out as the loading flag changes, and tapping the
        // background changes that flag.
        AnimatedVisibility(
            visible = viewModel.loading.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Builds the content for this detail and invokes it in the AnimatedVisibility scope;
            // its picture callback ignores the MaterialData it receives and passes the same
            // request and onSettingClick to withPicture on the remembered scope.
            WallpaperDetailContent(context, detail, viewModel, coroutineScope, { _: MaterialData -> coroutineScope.withPicture(context, itemData, onSettingClick) }, itemData, onSettingClick as (coil.compose.AsyncImagePainter.State) -> Unit).invoke(this)
        }
    }
}

/**
 * Lays out a fixed 150 by 40 dp row with 16 dp side padding: an 18 dp icon, a 6 dp gap, then the
 * label in the given colour, which defaults to a colour resource.
 */
@Composable
fun WallpaperPopupItem(
    modifier: Modifier,
    res: Int,
    option: String,
    color: Color = colorResource(R.color.color4A4A4A)
) {
    Row(
        modifier = modifier
            .size(150.dp, 40.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = res),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = option,
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight(400)
        )
    }
}

// Runs the action for a logged-in user with a token, otherwise opens the login screen.
fun requireLogin(
    context: Context,
    action: () -> Unit
) {
    UserSession.instance
    // The flag defaults to false, so a missing preference goes straight to the login screen.
    if (AppPrefs.get(false, "key_user_wechat_is_login")) {
        // Falls back to the user stored in preferences when none is cached.
        val user = UserSession.instance.currentUser ?: runCatching {
            // If the stored JSON fails to parse, runCatching catches the error and the result
            // counts as no user instead of being thrown.
            JsonUtils.get().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
        }.getOrNull()
        // Both a user and a non-empty token are needed; if either is missing, control falls
        // through to the login screen, as it also does when the flag is false.
        if (user != null && HttpFacade.getInstance().token.isNotEmpty()) {
            action()
            return
        }
    }
    ActivityLauncher.startLogin(context, null)
}

/**
 * Shows a report entry and a feedback entry to everyone, plus a delete entry only for beta users
 * or the item's owner.
 */
@Composable
fun WallpaperPopupMenu(
    modifier: Modifier,
    user: User?,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(vertical = 4.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Calls onReport before onDismiss, whereas the other two entries dismiss the menu first.
        WallpaperPopupItem(
            modifier = Modifier.clickable {
                onReport()
                onDismiss()
            },
            res = 2131231868,
            option = stringResource(2131888410),
        )
        // Dismisses the menu, then opens feedback with the context captured from this composable.
        WallpaperPopupItem(
            modifier = Modifier.clickable {
                onDismiss()
                openFeedback(context)
            },
            res = R.drawable.ic_popup_report_file,
            option = stringResource(R.string.str_report),
        )
        // A missing session user counts as not a beta user, because the null-safe comparison with
        // true yields false.
        val isTestUser = UserSession.instance.currentUser?.isBeta == true
        // A null owner never allows deletion; otherwise UserHelper.isSelf decides whether the item
        // belongs to the current user.
        val canDelete = user != null && UserHelper.isSelf(user)
        if (isTestUser || canDelete) {
            // Uses its own colour resource instead of the item default, which sets it apart from
            // the other two entries.
            WallpaperPopupItem(
                modifier = Modifier.clickable {
                    onDismiss()
                    onDelete()
                },
                res = R.drawable.ic_popup_delete,
                option = stringResource(R.string.str_delete),
                color = colorResource(R.color.colorFF3B30)
            )
        }

    }
}
