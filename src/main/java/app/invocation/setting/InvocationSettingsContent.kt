/*
 * Draws the template settings screen: a large preview of the selected skin under an overlay frame,
 * a name label, a scrollable panel with the description and a horizontal row of skin thumbnails,
 * and a submit control pinned to the bottom. The selection lives in tabState.selectedId as an
 * index into InvocationTempleDbData.resourceIds. Tapping a thumbnail writes that index, and the
 * preview and the thumbnail borders read it back. The activity's widgetData feeds the description,
 * the VIP flag and the insert call, while tabState.hasSelection is passed to SubmitWidget as
 * isUpdate.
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

import app.birth.Title
import app.birth.WidgetStyleWithForeground
import app.chart.dispatch.DispatchFunction
import app.compose.components.SubmitWidget
import app.compose.host.Toolbar
import app.zentenix.ActivityFinisher
import common.addSpacer
import modifiers.backgroundRounded
import common.borderWithRoundedCorners
import app.language.ui.clipToRoundedCorners
import theme.appColors
import app.widget.data.InvocationTempleDbData
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.invocation.InvocationTempleSettingActivity

/**
 * 模板設定頁的畫面內容
 */
class InvocationSettingsContent(
  val activity: InvocationTempleSettingActivity,
  val tabState: WidgetViewModel
) : @Composable () -> Unit {

  /**
   * Because the class extends a composable function type, an instance is called directly as
   * composable content, and invoke builds the whole tree each time it runs.
   */
  @Composable
  override fun invoke() {
    // The outer Box lets SubmitWidget sit over the column and align to the bottom edge instead of
    // taking part in the column's layout.
    Box {
      Column(
        modifier = Modifier
          .fillMaxSize()
          .background(color = appColors().background),
        verticalArrangement = Arrangement.Top
      ){
        // Pushes the content below the status bar by the height of its insets.
        Spacer(Modifier.windowInsetsPadding(WindowInsets.statusBars))
        val backButtonColor = appColors().background
        // The toolbar uses the screen background colour so it blends in, and its click lambda is
        // remembered per activity so it is not rebuilt on each recomposition.
        Toolbar(
          title = "",
          backgroundColor = backButtonColor,
          onClick = remember(activity) { { ActivityFinisher(activity, 15).invoke(); Unit } }
        )
        Spacer(Modifier.height(10.dp))
        Box(modifier = Modifier) {
          // selectedId.value must be a valid index into resourceIds, or the resource lookup in the
          // next image fails.
          val selectedPosition = tabState.selectedId.value
          // Both images share the same modifiers. The 110dp side padding leaves the container
          // width minus 220dp, and aspectRatio makes the height equal, so on a 400dp-wide screen
          // each is a 180dp square and the frame image lies exactly on top of the preview.
          Image(
            painter = painterResource(id = InvocationTempleDbData.resourceIds[selectedPosition]),
            contentDescription = null,
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 110.dp)
              .aspectRatio(1f)
          )
          Image(
            painter = painterResource(id = R.mipmap.invocation_icon_empty_light_1_on_item),
            contentDescription = null,
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 110.dp)
              .aspectRatio(1f)
          )
        }
        30f.addSpacer(Modifier)
        Text(
          text = activity.getString(R.string.invocation_setting_name),
          modifier = Modifier
            .padding(horizontal = 35.dp)
            .padding(bottom = 30.dp)
            .fillMaxWidth()
            .backgroundRounded(
              radius = 12f,
              bgColor = appColors().surface
            )
            .padding(vertical = 11.dp),
          color = appColors().titleColor,
          fontSize = 16.sp,
          textAlign = TextAlign.Center
        )
        // height(0.dp) with weight(1f) makes this panel take the vertical space the outer column
        // has left, and the vertical scroll lets its content grow past that space.
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .height(0.dp)
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .backgroundRounded(20f, Color.White)
            .padding(top = 15.dp),
        ) {
          // Skin
          Text(
            text = stringResource(id = R.string.invocation_setting_skin_title),
            modifier = Modifier
              .padding(start = 23.dp),
            color = appColors().primary,
            fontSize = 16.sp
          )
          10f.addSpacer(Modifier)
          Text(
            text = kotlin.run {
              // Falls back to the default description string when widgetData, its config or its
              // description is null.
              activity.widgetData?.config?.description
                ?: activity.getString(R.string.invocation_setting_default_description)
            },
            modifier = Modifier
              .padding(start = 23.dp),
            color = colorResource(id = R.color.text_secondary),
            fontSize = 14.sp
          )
          20f.addSpacer(Modifier)

          // Skin List Group
          val boxSize = 90.dp
          // Order matters here. The 90dp box gets a 3dp primary-colour outer border, then an 8dp
          // inset, then the clipped 1dp inner border. A selected thumbnail's image therefore fits
          // in about 74dp (90 − 2×8), while an unselected one fills the full 90dp with only the
          // thin border.
          val selectedSkinModifier = Modifier
            .size(boxSize)
            .borderWithRoundedCorners(12f, 3.dp, appColors().primary)
            .padding(8.dp)
            .withBorder(appColors().surface)
          val skinModifier = Modifier
            .size(boxSize)
            .withBorder(appColors().surface)

          Column {
            Title(
              title = stringResource(id = R.string.invocation_skin_preview_item_title),
              modifier = Modifier.padding(start = 23.dp)
            )
            10f.addSpacer(Modifier)
            Row(
              modifier = Modifier.horizontalScroll(rememberScrollState()),
              horizontalArrangement = Arrangement.Start
            ){
              // This leading spacer matches the 23dp start padding of the titles above, so the
              // first thumbnail lines up with them and still scrolls with the row.
              Spacer(Modifier.width(23.dp))
              // Each entry in resourceIds becomes one thumbnail, and the one whose index equals
              // selectedId gets the selected modifier. A click writes that index back, which moves
              // the highlight and changes the large preview.
              InvocationTempleDbData.resourceIds.forEachIndexed { position, resourceId ->
                val modifier = if (tabState.selectedId.value == position) selectedSkinModifier else skinModifier
                WidgetStyleWithForeground(
                  modifier = modifier,
                  imageId = resourceId,
                  onClicked = remember(tabState, position) { { tabState.selectedId.value = position } }
                )
              }
            }
          }
        }
      }
      // An empty ExploreItemData stands in whenever widgetData is null. requireVip is true only
      // when config.needVip is exactly true, so a missing config counts as not needing VIP.
      // onInsert hands widgetData to tabState.insertWidget, and onUpdate runs TempleSettingSaveJob
      // with the view model and activity.
      SubmitWidget(
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .padding(bottom = 34.dp),
        widgetData = activity.widgetData ?: ExploreItemData<Nothing>(),
        isUpdate = tabState.hasSelection.value,
        requireVip = kotlin.run { activity.widgetData?.config?.needVip == true },
        onCheck = remember { DispatchFunction(15) },
        onInsert = { tabState.insertWidget(activity.widgetData ?: ExploreItemData<Nothing>()) },
        onUpdate = { TempleSettingSaveJob(tabState, activity).execute() }
      )
    }
  }

  /**
   * 裁成圓角並加上 1dp 的圓角邊框
   */
  companion object {
    /**
     * Uses the same 12f radius for the clip and the border so the outline follows the clipped
     * shape. Both skin modifiers apply it last, so it acts on the area left after any outer border
     * and inset.
     */
    private fun Modifier.withBorder(color: Color): Modifier = this.clipToRoundedCorners(12f)
      .borderWithRoundedCorners(12f, 1.dp, color)
  }
}
