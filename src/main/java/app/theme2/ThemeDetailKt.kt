/*
 * Shows a full-screen theme detail page driven by a ThemeDetailViewModel. It collects the view
 * model's UI state and loading flag, draws the theme image cropped to fill the screen, and can lay
 * a mask over it. The mask holds a close button, the uploader row, the title and description, and
 * an apply button. Taps that no inner clickable takes go to the view model's toggleMask, and the
 * report dialog is closed by writing a copied state back through updateUiState, so every visible
 * change comes back as a new state and a recomposition. UploadUser, ThemeInfo and DetailError are
 * the pieces composed inside the screen.
 */
@file:JvmName("ThemeDetailKt")

package app.theme2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.belvinor.android.box.R
import io.belvinor.android.box.data.User
import io.belvinor.android.box.data.DesktopThemeDetailData
import app.compose.components.ReportDialog
import theme.appColors
import app.desktop.viewmodel.ThemeDetailViewModel
import app.widget.WidgetUtils.findActivity as activity

/**
 * Callers supply the navigation callbacks. trackBuilder is accepted but never invoked in this
 * body.
 */
@Composable
@JvmName("ThemeDetailScreen")
fun ThemeDetail(
    viewModel: ThemeDetailViewModel,
    onSettingClick: (DesktopThemeDetailData) -> Unit,
    onCloseClick: () -> Unit,
    trackBuilder: (Any?) -> Unit
) {
    // Click lambdas read uiState.value when they run, not when they are built, so they always act
    // on the latest state instead of a captured snapshot.
    val uiState = viewModel.uiStateFlow.collectAsState()
    val loading = viewModel.loadingFlow.collectAsState()
    val context = LocalContext.current
    // The request is rebuilt on every recomposition from the current src, and the image below
    // reloads when src changes.
    val request = ImageRequest.Builder(context).data(uiState.value.src).build()
    // The scope is created but not used here.
    rememberCoroutineScope()
    // Dismissing writes a copy of the whole current state with only showReportDialog cleared, so
    // every other field keeps its value; confirming hands off to sendReport.
    ReportDialog(
        visible = uiState.value.showReportDialog,
        onConfirm = viewModel::sendReport,
        onDismiss = { viewModel.updateUiState(uiState.value.copy(showReportDialog = false)) }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.articleBlack1))
            .clickable {
                // This handler sits on the outermost Box, so it only receives taps that the close
                // button, the user row and the apply button do not consume.
                viewModel.toggleMask()
            }
    ) {
        // While the image is loading, the placeholder slot shows content built from the current UI
        // state.
        SubcomposeAsyncImage(
            model = request, contentDescription = null, modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            loading = {
            ThemeDetailContentPlaceholder(uiState.value)
        })
        // The error block is composed whenever loadingFlow holds true. Box stacks later children
        // on top, so it draws over the image.
        if (loading.value) DetailError()
        if (uiState.value.showMask) {
            // Padding comes before clickable, so the tappable area is only the 30 by 30 dp box and
            // not the 20 dp and 60 dp inset around it.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 60.dp)
                    .clickable { onCloseClick() }
                    .width(30.dp)
                    .height(30.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )
            }
            // This container covers the bottom half of the screen, and the Column inside hugs its
            // bottom edge, so the gradient only spans the Column's own height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .align(Alignment.BottomCenter)
            ) {
                // The gradient runs from transparent at the top to black at the bottom, keeping
                // the white text readable over any image.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.Black
                                )
                            )
                        )
                        .align(Alignment.BottomCenter)
                ) {
                    // The uploader row is skipped entirely when user is null, and the remaining
                    // content moves up with it.
                    uiState.value.user?.let {
                        UploadUser(it)
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    // The description shown is the resource label followed directly by desc, with
                    // no separator added here.
                    ThemeInfo(
                        uiState.value.title,
                        stringResource(R.string.themeDetailSrcDesc) + uiState.value.desc
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    // Padding comes before background, so the rounded fill is inset 20 dp on each
                    // side. A 26 dp corner radius on a 52 dp height gives fully round ends.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp)
                            .padding(horizontal = 20.dp)
                            .background(appColors().buttonBackground.value, RoundedCornerShape(26.dp))
                            .clickable {
                                // onSettingClick fires only when the context resolves to an
                                // activity and data is non-null; otherwise the tap does nothing.
                                context.activity()?.run {
                                    uiState.value.data?.let(onSettingClick)
                                }
                            }
                    ) {
                        Text(
                            text = stringResource(R.string.useThis),
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = appColors().buttonText,
                                fontSize = 16.sp
                            )
                        )
                    }
                    Spacer(modifier = Modifier.height(54.dp))
                }
            }
        }
    }
}

@Composable
fun UploadUser(user: User,) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 25.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When avatar is null the model is null, and the 32 dp circle has nothing to load.
        AsyncImage(
            model = user.avatar?.thumbnailUrl,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = user.nickname, color = Color(0xFFFFFFFF), fontSize = 14.sp)
        // The weighted zero-width spacer takes all leftover width, which pushes the intro link to
        // the right end of the row.
        Spacer(modifier = Modifier.width(0.dp).weight(1f))
        val context = LocalContext.current
        // atUserZone runs only when an activity can be found from the context.
        Row(modifier = Modifier.clickable {
            context.activity()?.let {
                atUserZone(it)
            }
        }, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.indexUserIntro),
                color = Color(0xFFFFFFFF),
                fontSize = 10.sp
            )
            Spacer(modifier = Modifier.width(3.dp))
            Text(text = ">", color = Color(0xFFFFFFFF), fontSize = 10.sp)
        }
    }
}

@Composable
fun ThemeInfo(title: String, desc: String) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 16.sp,
                fontWeight = FontWeight(500)
            )
        )
        Text(
            text = desc, modifier = Modifier
                .padding(top = 15.dp), color = Color(0xFFFFFFFF), fontSize = 14.sp
        )
    }
}

/**
 * This is declared on BoxScope so it can align itself to the center of the Box that hosts it.
 */
@Composable
@JvmName("showDetailError")
fun BoxScope.DetailError() {
    Column(
        modifier = Modifier.align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FillBounds stretches the drawable to exactly 120 by 140 dp, ignoring its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.lateast_default),
            contentDescription = null,
            modifier = Modifier
                .width(120.dp)
                .height(140.dp),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.themeDetailError),
            color = colorResource(id = R.color.pixel_error),
            fontSize = 14.sp
        )
    }
}
