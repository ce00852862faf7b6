/*
 * Draws the setting screen for an image widget as a composable lambda. At the top is a square
 * preview of the chosen image. Below it, a scrolling white panel holds the behavior description
 * and a horizontal picker of every entry in InvocationImageDbData.imageResIds. The preview and the
 * picker both read selectionState.imageId, so tapping a thumbnail stores its index and
 * recomposition updates both. A SubmitWidget pinned to the bottom receives activity.widgetData (or
 * an empty ExploreItemData when that is null), takes isUpdate from selectionState.isSelected, and
 * requires VIP only when config.needVip is exactly true.
 */
package app.invocation.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity

import app.birth.Title
import app.birth.WidgetStyle
import app.chart.dispatch.DispatchFunction
import app.compose.components.SubmitWidget
import app.compose.host.Toolbar
import common.addSpacer
import modifiers.backgroundRounded
import common.borderWithRoundedCorners
import app.language.ui.clipToRoundedCorners
import app.zentenix.ActivityFinisher
import theme.appColors as appTheme
import app.widget.data.InvocationImageDbData

class ImageSettingContent(
    private val activity: InvocationImageSettingActivity,
    private val selectionState: ImageSettingViewModel,
) : @Composable () -> Unit {

    companion object {
        /**
         * Clips the content to 12dp rounded corners, then draws a 1dp border in the given color.
         * Because the clip comes first, the image is cut to the same outline the border draws.
         */
        fun Modifier.withRoundedBorder(color: Color): Modifier {
            val cornerRadius = 12.dp
            return clipToRoundedCorners(cornerRadius)
                .borderWithRoundedCorners(cornerRadius.value, 1.0.dp, color)
        }
    }

    @Composable
    override fun invoke() {
        // The Box lets SubmitWidget sit on top of the Column, aligned to the bottom centre,
        // instead of being laid out after the scrolling panel.
        Box(modifier = Modifier) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(appTheme().background),
                verticalArrangement = Arrangement.Top
            ) {
                // 顶部留出状态栏高度
                Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars))
                // The lambda is remembered with activity as its key, so the same instance is
                // reused across recompositions. A click runs ActivityFinisher with activity and
                // 14.
                Toolbar(
                    title = "",
                    backgroundColor = appTheme().background,
                    onClick = remember(activity) { { ActivityFinisher(activity, 14).invoke(); Unit } }
                )
                Spacer(modifier = Modifier.height(10.0.dp))

                // imageId.value is used directly as an index into imageResIds, so it must lie in 0
                // until imageResIds.size, or the lookup throws. Reading .value here subscribes
                // this composition to the state, so a new selection redraws the preview.
                val resId = InvocationImageDbData.imageResIds[selectionState.imageId.value]
                // The 110dp horizontal padding comes before aspectRatio(1f), so the image is a
                // square whose side is the available width minus 220dp. On a 400dp-wide screen,
                // for example, that is 180dp.
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 110.0.dp)
                        .aspectRatio(1.0f)
                )
                30.0.dp.addSpacer()
                // The outer padding (35dp at the sides, 30dp below) sits outside the rounded
                // accent background, and the 11dp vertical padding sits inside it, around the
                // text.
                Text(
                    text = activity.getString(R.string.iun_text_make_it_yours),
                    modifier = Modifier
                        .padding(horizontal = 35.0.dp)
                        .padding(bottom = 30.0.dp)
                        .fillMaxWidth()
                        .backgroundRounded(12.0.dp, appTheme().accent)
                        .padding(vertical = 11.0.dp),
                    color = appTheme().text,
                    fontSize = 16.0.sp,
                    textAlign = TextAlign.Center
                )

                // weight(1f) gives this panel whatever height the header leaves in the outer
                // Column, and that assigned height overrides height(0.dp). The panel's content
                // then scrolls within that height instead of stretching the page.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.0.dp)
                        .weight(1.0f)
                        .verticalScroll(rememberScrollState())
                        .backgroundRounded(20.0.dp, Color.White)
                        .padding(top = 15.0.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.iun_img_setting_behavior),
                        modifier = Modifier.padding(start = 23.0.dp),
                        color = appTheme().secondary,
                        fontSize = 16.0.sp,
                    )
                    10.0.dp.addSpacer()
                    // Falls back to the default "display based time" string when widgetData, its
                    // config or the description is null.
                    Text(
                        text = activity.widgetData?.config?.description
                            ?: activity.getString(R.string.iun_text_display_based_time),
                        modifier = Modifier.padding(start = 23.0.dp),
                        color = colorResource(R.color.iun_color_description),
                        fontSize = 14.0.sp,
                    )
                    20.0.dp.addSpacer()

                    // select item background
                    val selectedItemBg = Modifier
                        .size(90.0.dp)
                        .borderWithRoundedCorners(12f, 3.0.dp, appTheme().secondary)
                        .padding(8.0.dp)
                        .withRoundedBorder(appTheme().accent)

                    // unselected item background
                    val normalItemBg = Modifier
                        .size(90.0.dp)
                        .withRoundedBorder(appTheme().accent)

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Title(
                            title = stringResource(id = R.string.iun_img_setting_select_image),
                            modifier = Modifier.padding(start = 23.0.dp)
                        )
                        10.0.dp.addSpacer()

                        Row(
                            modifier = Modifier
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The spacer is inside the scrolling Row, so the first thumbnail lines
                            // up with the 23dp text inset and still scrolls off with the other
                            // thumbnails.
                            Spacer(modifier = Modifier.width(23.0.dp))
                            // The thumbnail whose index matches imageId gets selectedItemBg: a 3dp
                            // ring, an 8dp gap, and then the accent-bordered frame at 90 − 16 =
                            // 74dp. Every other thumbnail gets normalItemBg, with its frame at the
                            // full 90dp. Clicking a thumbnail writes its index back into imageId,
                            // which moves the highlight and changes the preview.
                            InvocationImageDbData.imageResIds.forEachIndexed { index, it ->
                                WidgetStyle(
                                    modifier = if (selectionState.imageId.value == index) selectedItemBg else normalItemBg,
                                    imageId = it,
                                    onClicked = {selectionState.imageId.value = index}
                                )
                            }
                        }
                    }
                }
            }

            // 底部提交按钮
            SubmitWidget(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 34.0.dp),
                widgetData = activity.widgetData ?: ExploreItemData<Nothing>(),
                isUpdate = selectionState.isSelected.value,
                requireVip = activity.widgetData?.config?.needVip == true,
                onCheck = remember { DispatchFunction(13) },
                // Inserts the image widget row and its settings row; returns the new widget id.
                onInsert = { SaveWidgetDataAction(selectionState, activity).invoke() as Int },
                // Writes the chosen image back into the stored row.
                onUpdate = { ImageSettingSaveJob(selectionState, activity).execute() }
            )
        }
    }
}
