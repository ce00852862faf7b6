/*
 * Renders a wallpaper detail overlay as a composable function object. A top bar holds back, the
 * author's avatar and nickname, and a more icon that opens an options popup; a bottom area holds a
 * title pill, optional previous and next arrows, and save and edit buttons. Four remembered
 * boolean states drive it: the more icon opens the popup through one of them, and tapping the
 * title pill flips the other three together, showing or hiding the arrows, save and edit at once.
 * Arrow taps go to viewModel, save goes to saveHandler, edit goes to onEdit, and back finishes the
 * host activity.
 */
package app.wallpaper

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import app.folder.settings.PopupContent
import app.image.NetworkImage
import coil.request.ImageRequest as WallpaperImageRequest
import kotlinx.coroutines.CoroutineScope as WallpaperSaveHandler
import app.upload2.WallpaperViewModel
import dimen.dpToPx
import coil.compose.AsyncImagePainter
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaterialData

/**
 * context serves resources, the popup and the back action; materialData supplies the user, the
 * title and whether there is a previous or next item; viewModel takes arrow taps and is handed to
 * the popup.
 */
internal class WallpaperDetailContent(
    val context: Context,
    val materialData: MaterialData,
    val viewModel: WallpaperViewModel,
    val saveHandler: WallpaperSaveHandler,
    val onEdit: (MaterialData) -> Unit,
    val imageRequest: WallpaperImageRequest,
    val onCoilStateChanged: (AsyncImagePainter.State) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Builds the overlay in one full-size Box and aligns the top bar to its top edge and the
     * bottom controls to its bottom edge, so the middle of the Box stays empty.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Box(Modifier.fillMaxSize()) {
            // These flags live only as long as this composition and each starts false, so on first
            // show the arrows, save and edit are hidden and the popup is closed.
            val saveClicked = remember { mutableStateOf(false) }
            val backContainerClicked = remember { mutableStateOf(false) }
            val nextContainerClicked = remember { mutableStateOf(false) }
            // buttonClicked is separate from the other three: it alone controls the options popup,
            // is set by the more icon and is cleared on dismiss.
            val buttonClicked = remember { mutableStateOf(false) }

            // The gradient background comes before statusBarsPadding, so the fade from black20 to
            // transparent also covers the status bar area while the row is pushed below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .background(brush = Brush.verticalGradient(listOf(colorResource(id = R.color.black20), Color.Transparent)))
                    .statusBarsPadding()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(start = 15.dp, end = 16.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The cast is checked, so if context is not an Activity the back tap does
                    // nothing.
                    Image(
                        painter = painterResource(id = R.drawable.header_common_back),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { (context as? Activity)?.finish() },
                        contentScale = ContentScale.FillBounds,
                    )
                    Spacer(modifier = Modifier.width(14.dp))
                    // A missing user or avatar passes a null URL to NetworkImage; clip comes after
                    // size, so the picture is cut to a 36dp circle.
                    NetworkImage(
                        materialData.user?.avatar?.thumbnailUrl,
                        Modifier
                            .padding(vertical = 4.dp)
                            .size(36.dp)
                            .clip(CircleShape),
                        null,
                        ContentScale.Crop,
                    )
                    // weight(1f) gives the nickname all the width the fixed-size icons leave,
                    // which pushes the more icon to the row's end; a null user or nickname shows
                    // as an empty string.
                    Text(
                        text = materialData.user?.nickname ?: "",
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 12.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(510)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.wallpaper_detail_more),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                buttonClicked.value = true
                            },
                        contentScale = ContentScale.FillBounds,
                    )
                }
                // The popup exists only while buttonClicked is true, so closing it means setting
                // the flag to false, which a dismiss request does.
                if (buttonClicked.value) {
                    // Popup offsets are in pixels, hence dpToPx: the popup is anchored to the top
                    // bar's top-end corner, then moved 16dp left and 34dp down.
                    Popup(
                        alignment = Alignment.TopEnd,
                        offset = context.run { IntOffset(-dpToPx(16), dpToPx(34)) },
                        onDismissRequest = { buttonClicked.value = false }) {
                        // The same MutableState object is passed as openMenu, so any write
                        // PopupContent makes to it opens or closes this popup.
                        PopupContent(materialData, context, viewModel, openMenu = buttonClicked)
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            ) {
                // Bottom controls. The arrows and the save button position themselves against
                // bottomContainer.top, and the edit button sits above save, so moving the title
                // row moves all of them.
                ConstraintLayout {

                    // All five refs are created up front, even when an arrow is not composed; a
                    // ref with no child is simply unused.
                    val (backContainer, editButton, nextContainer, bottomContainer, saveButton) = createRefs()

                    // Each arrow is composed only when its flag from getPrevPhotoChangeData() is
                    // set; whether it is shown on screen is a separate matter, driven by the click
                    // flags.
                    if (materialData.getPrevPhotoChangeData().hasPrev) {
                        Icon(
                            modifier = Modifier
                                .size(45.dp)
                                .constrainAs(backContainer) {
                                    // Because both top and bottom are linked, ConstraintLayout
                                    // centres the 45dp icon between bottomContainer.top plus 40dp
                                    // and parent.bottom minus 100dp instead of pinning it to
                                    // either edge.
                                    start.linkTo(parent.start, margin = 30.dp)
                                    top.linkTo(bottomContainer.top, margin = 40.dp)
                                    bottom.linkTo(parent.bottom, margin = 100.dp)
                                    // Invisible, unlike Gone, keeps the icon's place in the
                                    // layout, so toggling it does not shift the other controls.
                                    visibility =
                                        if (backContainerClicked.value) Visibility.Visible else Visibility.Invisible
                                }
                                .background(Color.Transparent)
                                .clickable { viewModel.showPrevWallpaper() },
                            painter = painterResource(id = R.drawable.ic_detail_prev_wallpaper),
                            contentDescription = "",
                            tint = Color.White
                        )
                    }

                    // Mirrors the previous arrow on the end side; this one also clips to a rounded
                    // shape before clickable, which rounds its ripple.
                    if (materialData.getPrevPhotoChangeData().hasNext) {
                        Icon(
                            modifier = Modifier
                                .size(45.dp)
                                .constrainAs(nextContainer) {
                                    end.linkTo(parent.end, margin = 30.dp)
                                    top.linkTo(bottomContainer.top, margin = 40.dp)
                                    bottom.linkTo(parent.bottom, margin = 100.dp)
                                    visibility =
                                        if (nextContainerClicked.value) Visibility.Visible else Visibility.Invisible
                                }
                                .background(Color.Transparent)
                                .clip(RoundedCornerShape(50))
                                .clickable { viewModel.showNextWallpaper() },
                            painter = painterResource(id = R.drawable.ic_detail_next_wallpaper),
                            contentDescription = "",
                            tint = Color.White
                        )
                    }

                    // The save and edit buttons share the same end constraint, and edit is stacked
                    // above save so the two do not overlap. Because save's clickable comes
                    // before size, its touch area is also only the 45dp box.
                    Image(
                        painter = painterResource(id = R.drawable.ic_save_picture_header),
                        contentDescription = "",
                        modifier = Modifier
                            .constrainAs(saveButton) {
                                end.linkTo(parent.end, margin = 30.dp)
                                bottom.linkTo(bottomContainer.top, margin = 20.dp)
                                visibility =
                                    if (saveClicked.value) Visibility.Visible else Visibility.Invisible
                            }
                            .clickable {
                                // Tapping save hands the current materialData to saveHandler.save;
                                // no flag changes here, so the buttons stay visible afterwards.
                                saveHandler.save(materialData)
                            }
                            .size(45.dp),
                        contentScale = ContentScale.FillBounds,
                    )
                    // Modifier order sets the geometry: clip and background paint a 45dp circle,
                    // clickable covers that whole circle, and the inner 12dp padding leaves 45 − 2
                    // × 12 = 21dp for the icon.
                    Icon(
                        modifier = Modifier
                            .constrainAs(editButton) {
                                end.linkTo(parent.end, margin = 30.dp)
                                bottom.linkTo(saveButton.top, margin = 20.dp)
                                // Edit reuses saveClicked instead of a flag of its own, so it
                                // always shows and hides together with save.
                                visibility =
                                    if (saveClicked.value) Visibility.Visible else Visibility.Invisible
                            }
                            .clip(CircleShape)
                            .background(colorResource(id = R.color.allE0000000))
                            .size(45.dp)
                            .clickable { onEdit(materialData) }
                            .padding(12.dp),
                        painter = painterResource(id = R.drawable.ic_edit_wallpaper),
                        contentDescription = "",
                        tint = Color.White,
                    )

                    // Linking both horizontal edges to the parent centres the row; the 10dp bottom
                    // padding sits inside its 24dp margin, and zIndex(2f) draws it above sibling
                    // controls that overlap it.
                    Row(
                        modifier = Modifier
                            .constrainAs(bottomContainer) {
                                bottom.linkTo(parent.bottom, margin = 24.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .padding(bottom = 10.dp)
                            .zIndex(2f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The side dots mark that a neighbour exists. With both hasPrev and
                        // hasNext set, the pill gets 10+4+10dp on each side, 48dp in all; with
                        // neither set, only the two 10dp spacers remain.
                        if (materialData.getPrevPhotoChangeData().hasPrev) {
                            Spacer(modifier = Modifier.width(10.dp))
                            Icon(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(4.dp),
                                painter = painterResource(id = R.drawable.circle_w40ffffff),
                                contentDescription = ""
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        // Padding comes before clickable, so the touch area is the text and arrows
                        // inside the pill, not the 20dp and 12dp padded margin around them.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(20.dp))
                                .background(colorResource(id = R.color.wallpaper_detail_tab_grey))
                                .padding(horizontal = 20.dp, vertical = 12.dp)
                                .clickable {
                                    // All three flags are negated together. They start equal and
                                    // this code changes them only here, so they stay in step: one
                                    // tap shows the arrows, the pill's arrow glyphs, save and
                                    // edit, and the next tap hides them.
                                    backContainerClicked.value = backContainerClicked.value.not()
                                    nextContainerClicked.value = nextContainerClicked.value.not()
                                    saveClicked.value = saveClicked.value.not()
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Inside the Row these animate in and out, so the pill widens and
                            // narrows as the arrow glyphs come and go.
                            AnimatedVisibility(visible = backContainerClicked.value) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_left_white),
                                    contentDescription = "",
                                    tint = Color.White
                                )
                            }
                            // A null title shows as empty text, leaving the pill as padding plus
                            // any visible arrows.
                            Text(
                                text = materialData.title ?: "",
                                style = TextStyle(
                                    fontWeight = FontWeight(590),
                                    fontSize = 14.sp,
                                    color = colorResource(R.color.white)
                                )
                            )
                            AnimatedVisibility(visible = nextContainerClicked.value) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_right_white),
                                    contentDescription = "",
                                    tint = Color.White
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        // The trailing spacer sits inside this branch, so without a next item the
                        // pill ends with only the single 10dp spacer above.
                        if (materialData.getPrevPhotoChangeData().hasNext) {
                            Icon(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(4.dp),
                                painter = painterResource(id = R.drawable.circle_w40ffffff),
                                contentDescription = ""
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * setStateValue only writes the given state; any composition that read that state recomposes
     * after the write.
     */
    companion object {
        /** Sets a flag state of this screen from outside the composition (the Bluetooth send's progress). */
        @JvmStatic
        fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
