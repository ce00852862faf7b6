/*
 * Builds the Compose screen for choosing a temple image and adding or removing the explore item. A
 * top bar, a framed preview and a title card sit above a white sheet that fills the remaining
 * height, and a bottom bar is laid over the whole column. The preview and the option row both use
 * viewModel.selectedIndex as a position in TempleResources.images. Tapping an option writes that
 * index, and the preview reads it on the next composition. The bottom bar reads isAdded and
 * isLoading from the view model and passes the activity to add and remove.
 */
package io.belvinor.android.box.ui.invocation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import appbar.TopBar
import components.SectionTitle
import components.TempleOption
import temple.TempleResources
import theme.appColors
import viewmodel.InvocationTempleViewModel
import widget.ExploreItemBottomBar

/**
 * Clips to a 12dp rounded shape and then draws a 1dp border with the same shape, so the content
 * corners and the border corners match.
 */
fun Modifier.addRoundedBorder(color: Color): Modifier =
    this.clip(RoundedCornerShape(12.dp)).border(1.dp, color, RoundedCornerShape(12.dp))

@Composable
fun InvocationTempleContent(
    activity: InvocationTempleSettingActivity, viewModel: InvocationTempleViewModel
) {
    // The outer Box lets the bottom bar be drawn over the bottom of the column instead of being
    // placed after it.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors().background),
            verticalArrangement = Arrangement.Top
        ) {
            TopBar(
                title = "",
                backgroundColor = appColors().background,
                onBack = { activity.finish() }
            )
            Spacer(Modifier.height(10.dp))
            // Preview of the selected image with the frame drawn on top
            Box {
                // selectedIndex must be a valid index into TempleResources.images, or this lookup
                // fails before anything is drawn.
                Image(
                    painter = painterResource(id = TempleResources.images[viewModel.selectedIndex]),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 110.dp)
                        .aspectRatio(1f)
                )
                // The frame is drawn after the image, so it sits on top. It uses the same
                // modifiers, so both share the same square bounds.
                Image(
                    painter = painterResource(id = R.drawable.bg_empty_invoke),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 110.dp)
                        .aspectRatio(1f)
                )
            }
            Spacer(Modifier.height(30.dp))

            Text(
                text = activity.getString(R.string.audio_temple),

                modifier = Modifier
                    .padding(horizontal = 35.dp)
                    .padding(bottom = 30.dp)
                    .fillMaxWidth()
                    .background(appColors().surface, RoundedCornerShape(12.dp))
                    .padding(vertical = 11.dp),
                color = appColors().onSurface,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            // With height(0.dp) plus weight(1f), the sheet takes only the height left after the
            // fixed items above it. verticalScroll then scrolls its content inside that space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .background(Color.White, RoundedCornerShape(20.dp))
                    .padding(top = 15.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(id = R.string.invocation_temple_setting_title),
                    modifier=Modifier.padding(start=23.dp),
                    color = appColors().primary,
                    fontSize = 16.sp,

                )
                Spacer(Modifier.height(10.dp))
                // Uses the string resource when exploreItemData, its config or its description is
                // null.
                Text(
                    text = activity.exploreItemData?.config?.description ?: activity.getString(R.string.desktop_temple_desc),
                    modifier=Modifier.padding(start=23.dp),
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.color_666666)
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The outer 3dp primary border spans the full 90dp. The 8dp padding then shrinks
                // the inner area to 90 - 2*8 = 74dp before the surface border is drawn, which
                // leaves a gap between the selection ring and the tile.
                val selectedModifier = Modifier
                    .size(90.dp)
                    .border(3.dp, appColors().primary, RoundedCornerShape(12.dp))
                    .padding(8.dp)
                    .addRoundedBorder(appColors().surface)
                // Unselected tiles keep the full 90dp and have only the surface border, so
                // selected and unselected tiles take the same space in the row.
                val normalModifier = Modifier
                    .size(90.dp)
                    .addRoundedBorder(appColors().surface)
                Column(verticalArrangement = Arrangement.Top) {
                    SectionTitle(
                        text = stringResource(id = R.string.invocation_temple_setting_names),
                        modifier = Modifier.padding(start = 23.dp)
                    )
                    Spacer(Modifier.height(10.dp))

                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The 23dp spacer lines up the first option with the titles' start
                        // padding. Because it is inside the scrolling row, it scrolls away with
                        // the options.
                        Spacer(Modifier.width(23.dp))
                        TempleResources.images.forEachIndexed { index, res ->
                            val onClick = remember(viewModel, index) {
                                { viewModel.selectedIndex = index }
                            }
                            // The selection ring is chosen only by comparing the current index
                            // with selectedIndex, so exactly one tile looks selected while that
                            // index is in range.
                            TempleOption(
                                modifier = if (viewModel.selectedIndex == index) selectedModifier else normalModifier,
                                imageRes = res,
                                frameRes = R.drawable.bg_empty_invoke,
                                onClick = onClick
                            )
                        }
                    }
                }

            }

        }

        // Falls back to a default ExploreItemData when the activity has none. Taps on the bar
        // itself do nothing, and only add and remove reach the view model.
        ExploreItemBottomBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 34.dp),
            data = activity.exploreItemData ?: ExploreItemData(),
            isAdded = viewModel.isAdded.value,
            isLoading = viewModel.isLoading.value,
            onClick = {},
            onAdd = { viewModel.add(activity) },
            onRemove = { viewModel.remove(activity) }
        )

    }

}
