/*
 * Builds the screen where the user picks theme parts to install: a toolbar, a tab row linked to a
 * horizontal pager over the view model's app pages, and a bottom confirm button with a "learn
 * more" link. A single pager state is shared. The tab row reads its current page and asks it to
 * scroll. The bottom column uses the current page and the observed selected count to choose the
 * button's colors and text. Confirming passes the pager state, coroutine scope, wallpaper request
 * and both callbacks to viewModel.confirmSelection. A remembered boolean is set by the link and
 * read by ShowTipsDialogIfNeed to show the tips dialog.
 */
@file:JvmName("ThemeInstallScreenKt")

package app.theme2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.desktop.viewmodel.AppSelectorViewModel
import app.ui.theme.BoxColorsLocal
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import common.addSpacer
import modifiers.backgroundRounded
import helper.ResourceHelper
import coil.request.ImageRequest
import io.belvinor.android.box.R
import io.belvinor.android.box.data.DesktopThemeDetailData
import utils.DimenUtils
import app.compose.host.Toolbar

/**
 * Wraps content in a Crossfade keyed on loading, so a change of loading fades out the old
 * composition of content and fades in the new one.
 */
@Composable
fun LoadingButton(modifier: Modifier = Modifier, content: @Composable () -> Unit, loading: Boolean){
  Box(modifier){
    Crossfade(targetState = loading, label = "Loading") {
      content()
    }
  }
}

/**
 * The dialog exists only while showTips is true. A dismiss request writes false, which removes it
 * on the next recomposition. usePlatformDefaultWidth = false lets the content set its own width
 * instead of the platform dialog width.
 */
@Composable
@JvmName("showTipsDialogIfNeed")
fun ShowTipsDialogIfNeed(showTips: MutableState<Boolean>) {
  if (showTips.value) {
    val context = LocalContext.current
    Dialog(onDismissRequest = {
      showTips.value = false
    }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
      TipsDialogContent(showTips, context)
    }
  }
}

/**
 * Modifiers apply in order, so the 20dp horizontal padding comes before the rounded background and
 * the click handler. Both the fill and the tappable area are therefore inset from the screen
 * edges.
 */
@Composable
@JvmName("themeInstallBottomBtn")
fun ThemeInstallBottomBtn(
  loading: Boolean,
  confirmText: String,
  bgColor: Color,
  textColor: Color,
  onConfirm: () -> Unit
){
  val buttonModifier = Modifier
    .fillMaxWidth()
    .height(52.dp)
    .padding(horizontal = 20.dp)
    .backgroundRounded(26f, bgColor)
    .clickable(onClick = onConfirm)
  Box(buttonModifier, contentAlignment = Alignment.Center){
    LoadingButton(content = {
      Text(
        text = confirmText,
        color = textColor,
        modifier = Modifier.align(Alignment.Center)
      )
    }, loading = loading)
  }
}
@Composable
@JvmName("themeInstallScreen")
fun ThemeInstallScreen(
  viewModel: AppSelectorViewModel,
  wallpaperHost: DesktopThemeDetailData?,
  onImageSettingClick: (Any?) -> Unit,
  onInstallIconClick: (Any?) -> Unit,
) {
  // The pageCount lambda reads viewModel.apps.size each time the pager asks for it. If the list is
  // empty, the pager has no pages.
  val pagerState = rememberPagerState(pageCount = { viewModel.apps.size })
  // Until the LiveData emits, the count reads as 0. On page 0 this means the button starts with
  // the disabled colors.
  val selectedCount = viewModel.selectedCount.observeAsState(0)
  val appList = viewModel.apps
  val loading by viewModel.loading.observeAsState(false)

  val showTips = remember { mutableStateOf(false) }
  val coroutineScope = rememberCoroutineScope()
  val context = LocalContext.current
  // The request is rebuilt on each recomposition. Its data is null when wallpaperHost is null. The
  // same request goes to every pager card and to confirmSelection.
  val wallpaper = ImageRequest.Builder(context).apply {
    data(wallpaperHost?.wallpaper)
  }.build()
  ShowTipsDialogIfNeed(showTips)

  Box(modifier = Modifier
    .fillMaxSize()
    .background(Color.White)) {
    Column(
      verticalArrangement = Arrangement.Top
    ) {
      // The owner can be null. The safe calls then turn the toolbar click into a no-op.
      val backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
      Toolbar(
        stringResource(R.string.select_to_install),
        onClick = { backPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }
      )


      addSpacer(15f)
      ThemeInstallTabRow(pagerState, appList)
      addSpacer(22f)

      // The 145dp bottom padding keeps the cards clear of the bottom column, which is drawn over
      // this Column in the same Box.
      HorizontalPager(
        state = pagerState,
        modifier = Modifier.padding(bottom = 145.dp),
      ) { pagerIndex ->
        themeInstallScreenCardInfo(
          viewModel = viewModel,
          pagerIndex = pagerIndex,
          themeImage = wallpaper
        )
      }
    }
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 40.dp)
        .align(Alignment.BottomCenter)
    ) {
      val confirmBtnColorLocal = BoxColorsLocal.current
      // The first page with nothing selected uses its own button colors
      val confirmBtnColor = if (pagerState.currentPage == 0 && selectedCount.value == 0)
        confirmBtnColorLocal.disabledButtonBackground
      else
        confirmBtnColorLocal.buttonBackground()
      val confirmBtnTextColor = if (pagerState.currentPage == 0 && selectedCount.value == 0)
        confirmBtnColorLocal.disabledButtonContent
      else
        confirmBtnColorLocal.buttonContent
      // Both inputs come from the current composition, so the label recomputes whenever the page
      // or the selected count changes.
      val confirmText = viewModel.getSelectionSummary(pagerState.currentPage, selectedCount.value)

      // The lambda captures this composition's values and is recreated on each recomposition. The
      // view model therefore always receives the current pager state and wallpaper request.
      val confirm = {
        viewModel.confirmSelection(
          context = context,
          pagerState = pagerState,
          coroutineScope = coroutineScope,
          installLauncher = onInstallIconClick,
          wallpaper = wallpaper,
          onImageSettingClick = onImageSettingClick
        )
      }
      ThemeInstallBottomBtn(loading, confirmText, confirmBtnColor, confirmBtnTextColor,confirm)

      Spacer(modifier = Modifier.height(15.dp))
      // The link text is shown only on page 0. Tapping it sets showTips, which makes
      // ShowTipsDialogIfNeed open the dialog on the next recomposition.
      Text(
        text = if (pagerState.currentPage == 0)
          stringResource(R.string.theme_install_learn_more) else "",
        modifier = Modifier.clickable {
          showTips.value = true
        },
        style = TextStyle(
          fontSize = 14.sp,
          fontWeight = FontWeight(500),
          textDecoration = TextDecoration.Underline,
          color = confirmBtnColorLocal.secondaryText,
          textAlign = TextAlign.Center,
        )
      )
    }

  }

}

@Composable
@JvmName("themeInstallTabRow")
fun ThemeInstallTabRow(
  pagerState: PagerState,
  themeInstallPages: List<*>
) {
  // The background is applied after the padding, so the rounded tab track is inset 20dp on each
  // side. It is 36dp tall.
  val themeInstallTabModifier = Modifier
    .padding(horizontal = 20.dp)
    .backgroundRounded(20f, bgColor = colorResource(R.color.flb0e3ff_type_bg))
    .height(36.dp)
  Row(
    modifier = themeInstallTabModifier,
    horizontalArrangement = Arrangement.Start
  ) {
    // Each page must be a ThemeInstallData, or the cast throws. With weight(1f) the tabs split the
    // width evenly; for example, two pages get half the track each. requestScrollToPage jumps to
    // the page without animating.
    themeInstallPages.forEachIndexed { pageIndex, page ->
      ThemeInstallTabRowItem(
        text = stringResource((page as ThemeInstallData).title),
        isSelected = pagerState.currentPage == pageIndex,
        onSelect = {
          pagerState.requestScrollToPage(pageIndex)
        },
        Modifier
          .weight(1f)
          .padding(4.dp)
      )
    }
  }
}

@Composable
@JvmName("themeInstallTabRowItem")
fun ThemeInstallTabRowItem(
  text: String,
  isSelected: Boolean,
  onSelect: () -> Unit,
  modifier: Modifier
) {
  // The selected tab draws a white pill. Unselected tabs are transparent, so the track color from
  // ThemeInstallTabRow shows through.
  val itemModifier = modifier
    .backgroundRounded(20f, bgColor = if (isSelected) Color.White else Color.Transparent)
    .fillMaxHeight()
  Box(
    itemModifier.clickable(onClick = onSelect),
    contentAlignment = Alignment.Center
  ) {
    // The text color depends on the tab state: the selected tab uses the theme's primary text
    // color and the others use a fixed color resource.
    Text(
      text = text,
      style = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        color = if (isSelected) BoxColorsLocal.current.primaryText else colorResource(R.color.f0000000),
        textAlign = TextAlign.Center,
      )
    )
  }
}
