/*
 * Builds the Compose screen for picking a wealth god image for a widget: a toolbar, a large
 * preview, the widget name, a scrolling panel with a description and a horizontal row of
 * thumbnails, and a submit button laid over the bottom. The view model's widget id serves as an
 * index into WealthGodImageDbData.previewIds. It picks both the preview image and which thumbnail
 * gets the highlighted frame. Each thumbnail is given a callback built from the view model and its
 * own index. Submit decides between insert and update from the view model's selection flag.
 */
package app.widget.edit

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
import io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity

import app.zentenix.ActivityFinisher
import app.widget.data.WealthGodImageDbData
import app.compose.components.SubmitWidget
import app.compose.host.Toolbar
import app.home.MultiTask
import common.addSpacer
import modifiers.backgroundRounded
import common.borderWithRoundedCorners
import app.language.ui.clipToRoundedCorners
import app.birth.Title as title
import app.birth.WidgetStyle as widgetStyle
import common.CoroutineUtils

/**
 * Holds the activity and the view model, which supply the widget data and the current selection.
 * Calling the instance as a function emits the whole screen.
 */
class WealthGodImageContent(
	private val activity: WealthGodImageSettingActivity, private val state: WidgetSelectionViewModel
) {
	@Composable
	operator fun invoke() {
		val themeColors = CoroutineUtils.themeColors()

		// The Box lets SubmitWidget be drawn on top of the Column and aligned to the Box's bottom
		// edge.
		Box {
			// 背景和内容布局...
			Column(
				modifier = Modifier
					.fillMaxSize()
					.background(themeColors.background),
				verticalArrangement = Arrangement.Top
			) {
				// Takes up the status bar's height so the toolbar starts below it.
				Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars))

				// The callback is remembered per activity, so the same lambda instance is reused
				// across recompositions.
				Toolbar(
					"", null, themeColors.background, false,
					remember(activity) { ActivityFinisher(activity, 24) } as () -> Unit
				)

				Spacer(modifier = Modifier.height(10.dp))

				// getWidgetId must fall in 0 until previewIds.size, or the index lookup throws.
				// For example, an id of 2 shows the third preview.
				Image(
					painter = painterResource(WealthGodImageDbData.previewIds[state.getWidgetId()]),
					contentDescription = null,
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = 110.dp)
						.clipToRoundedCorners(radius = 15.34f)
						.aspectRatio(1f)
				)

				Modifier.addSpacer(30f)

				// Shows an empty string when widgetData is null. The outer paddings sit outside
				// the rounded card, and the 11 dp vertical padding sits inside it.
				Text(
					text = activity.widgetData?.name ?: "",
					modifier = Modifier
						.padding(horizontal = 35.dp)
						.padding(bottom = 30.dp)
						.fillMaxWidth()
						.backgroundRounded(12f, themeColors.card)
						.padding(vertical = 11.dp),
					color = themeColors.primaryText,
					fontSize = 16.sp,
					textAlign = TextAlign.Center,
				)

				// A zero height plus weight(1f) gives this panel whatever height the name leaves
				// in the parent Column. Its content then scrolls inside that height.
				Column(modifier = Modifier
					.fillMaxWidth()
					.height(0.dp)
					.weight(1f)
					.verticalScroll(rememberScrollState())
					.backgroundRounded(
						20f,
						Color.White
					)
					.padding(top = 15.dp),
					verticalArrangement = Arrangement.Top,
				) {
					Text(
						text = stringResource(R.string.widget_gallery_explore_text),
						modifier = Modifier.padding(start = 23.dp),
						color = themeColors.secondaryText,
						fontSize = 16.sp
					)

					Modifier.addSpacer(10f)

					// Falls back to the keep-create string when widgetData, its config or the
					// description is null.
					Text(
						text = activity.widgetData?.config?.description ?: activity.getString(
								R.string.widget_gallery_explore_keep_create
						),
						modifier = Modifier.padding(start = 23.dp),
						color = colorResource(R.color.secondary_text),
						fontSize = 14.sp,
					)

					Modifier.addSpacer(20f)
					// The 3 dp frame is drawn on the full 90 dp box. The 8 dp padding then insets
					// the thumbnail, which carries its own thin card-coloured border inside the
					// frame.
					val selectedItemModifier = Modifier
						.size(90.dp)
						.borderWithRoundedCorners(
							radius = 12f,
							width = 3.dp,
							color = themeColors.secondaryText,
						)
						.padding(8.dp).withBorder(themeColors.card)

					// 创建未选中项的 Modifier
					val unselectedItemModifier = Modifier.size(90.dp).withBorder(themeColors.card)

					Column(
						verticalArrangement = Arrangement.Top
					) {
						title(
							title = stringResource(R.string.wealth_god_image_setting_image_list_title),
							modifier = Modifier.padding(start = 23.dp)
						)

						Modifier.addSpacer(10f)

						Row(
							modifier = Modifier.horizontalScroll(rememberScrollState()),
							horizontalArrangement = Arrangement.Start,
						) {
							// The 23 dp lead-in matches the start padding of the texts above, so
							// the first thumbnail lines up with them.
							Spacer(modifier = Modifier.width(23.dp))

							// Only the thumbnail whose index equals getWidgetId gets the selected
							// modifier. Each callback is remembered per view model and index.
							WealthGodImageDbData.previewIds.forEachIndexed { index, drawableId ->
								widgetStyle(
									if (state.getWidgetId() == index) selectedItemModifier else unselectedItemModifier,
									drawableId,
									remember(state, index) { MultiTask(state, index, 10) } as () -> Unit
								)
							}
						}
					}
				}
			}

			// Passes an empty ExploreItemData when the activity has no widget data. requireVip is
			// true only for needVip == true, so a null config counts as false. Both the insert and
			// update callbacks are remembered per view model and activity.
			SubmitWidget(
				Modifier
					.align(Alignment.BottomCenter)
					.padding(bottom = 34.dp),
				activity.widgetData ?: ExploreItemData<Nothing>(),
				isUpdate = state.hasSelectionFlow.value,
				requireVip = activity.widgetData?.config?.needVip == true,
				// The page's check answers true when the submit may go on; the submit step then runs.
				onCheck = remember { PhotoActionLambda(11) }.let { check -> { next: () -> Unit -> if (check(next) == true) next() } },
				onInsert = remember(state, activity) { SaveWidgetDataCoroutine2(state, activity, null) } as suspend () -> Int,
				onUpdate = remember(state, activity) { suspend { WidgetUpdateAction(state, activity).update() } }
			)
		}
	}

	companion object {
		@JvmStatic
		fun Modifier.withBorder(borderColor: Color): Modifier {
			return clipToRoundedCorners(12f).borderWithRoundedCorners(
				radius = 12f,
				width = 1.dp,
				color = borderColor,
			)
		}
	}
}
