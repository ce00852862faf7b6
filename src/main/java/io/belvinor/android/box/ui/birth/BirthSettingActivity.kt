/*
 * Opens the birthday widget editor. It reads the widget id and item data from the launching
 * intent, then picks a starting style and theme for the style view model. For a saved widget the
 * stored database row decides them; for a new widget the entry's pattern string decides them.
 * Composable content then calls renderPreviews through previewFactory. renderPreviews draws the
 * 2x2 or 4x2 widget once for each style/theme pair, using the edit view model's current combined
 * state.
 */
package io.belvinor.android.box.ui.birth

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.graphics.ImageBitmap
import app.birthday.WidgetViewModel as BirthStyleViewModel
import app.birth.BirthComponentFactory
import androidx.lifecycle.ViewModelProvider
import app.db.migration.WidgetRepository
import app.explore.actions.ExploreDataHolder
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.widget.birth.CommonBirth2x2Widget
import io.belvinor.android.box.widget.birth.CommonBirth4x2Widget
import app.widget.content.PageType
import app.explore3.setTransparentBars
import app.widget.data.BirthWidgetDbData
import app.widget3.WidgetViewModel

class BirthSettingActivity : BaseActivity() {

  /**
   * Stays -1 until loadWidgetData reads the "id" extra; only values above -1 lead to a database
   * lookup.
   */
  override var widgetId = -1

  /**
   * Both view models come from the same factory type, with different integer arguments. This one
   * receives the style and theme picks made in loadWidgetData.
   */
  val viewModel by viewModels<BirthStyleViewModel> { BirthComponentFactory(this, 0).invoke() as ViewModelProvider.Factory }

  /**
   * Only its combinedState value is read here, once for every preview image.
   */
  val editViewModel by viewModels<WidgetViewModel> { BirthComponentFactory(this, 1).invoke() as ViewModelProvider.Factory }

  /**
   * Built lazily from the application context, so each renderer exists only after the first
   * preview that needs it.
   */
  private val birth2x2Widget by lazy {
    CommonBirth2x2Widget(applicationContext)
  }

  private val birth4x2Widget by lazy {
    CommonBirth4x2Widget(applicationContext)
  }

  override fun getWidgetInfoProvider(): PageType = PageType.COMMON_WIDGET_EDIT

  /**
   * Hands out a reference to renderPreviews rather than a result, so each call renders again from
   * the state at that moment.
   */
  val previewFactory: suspend () -> List<List<ImageBitmap>>
    get() = ::renderPreviews

  override fun isLanguageSettingActivity(): Boolean = true

  // One row per style (ui), one image per transparency option
  suspend fun renderPreviews(): List<List<ImageBitmap>> {
    // The local copy allows the smart cast that isSmallWidget needs.
    val widgetData = widgetData
    // Null widgetData takes the 4x2 branch. The small branch yields seven images: styles 0, 1 and
    // 3 with themes 0 and 1, and style 2 with theme 0 only. Row index equals style number.
    return if (widgetData != null && widgetData.isSmallWidget()) {
      listOf(
        listOf(
          birth2x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 0, selectedTheme = 0)),
          birth2x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 0, selectedTheme = 1))
        ),
        listOf(
          birth2x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 1, selectedTheme = 0)),
          birth2x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 1, selectedTheme = 1))
        ),
        listOf(
          birth2x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 2, selectedTheme = 0))
        ),
        listOf(
          birth2x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 3, selectedTheme = 0)),
          birth2x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 3, selectedTheme = 1))
        )
      )
    } else {
      // Three rows, styles 0 to 2, each with themes 0 and 1, for six images. The renders run one
      // after another in list order.
      listOf(
        listOf(
          birth4x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 0, selectedTheme = 0)),
          birth4x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 0, selectedTheme = 1))
        ),
        listOf(
          birth4x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 1, selectedTheme = 0)),
          birth4x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 1, selectedTheme = 1))
        ),
        listOf(
          birth4x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 2, selectedTheme = 0)),
          birth4x2Widget.renderPreview(editViewModel.combinedState.value, BirthWidgetDbData(selectedStyle = 2, selectedTheme = 1))
        )
      )
    }
  }

  private fun loadWidgetData(intent: Intent) {
    widgetId = intent.getIntExtra("id", -1)
    // With no parcelable extra, the item is built from the type and family extras, falling back to
    // "birth" and "small".
    val data = intent.getParcelableExtra<ExploreItemData<*>>("widget_data") ?: run {
      ExploreDataHolder.getInstance().createWidgetData(
        intent.getStringExtra("widget_type") ?: "birth",
        intent.getStringExtra("widget_family") ?: "small",
        ""
      )
    }
    // Set before either branch, so it holds even when no stored row or pattern is found.
    widgetData = data
    // load from db
    if (widgetId > -1) {
      // A stored row overrides any pattern. If the lookup gives null, the view model keeps
      // whatever values it already holds.
      val db = WidgetRepository.getInstance().database.birthWidgetDao()
      db.getBirthWidget(widgetId)?.let {
        // selectedStyle goes to setWidth and selectedTheme to setHeight, the same pairing the
        // pattern table below follows.
        viewModel.setWidth(it.selectedStyle)
        viewModel.setHeight(it.selectedTheme)
      }
    } else {
      // preset style from the widget pattern
      val defaultEntry =
        data!!.entry as ExploreItemDefaultEntry?

      defaultEntry?.pattern?.let {
        // Each pattern maps to a style (setWidth) and a theme (setHeight). Every LIGHT pattern and
        // BIRTH_CLOCK use theme 0, and every DARK pattern uses theme 1. For example,
        // BIRTH_PAST_DARK gives style 3 and theme 1. An unlisted pattern, or an entry with no
        // pattern, changes nothing.
        when (it) {
          "BIRTH_DAYS_LIGHT" -> {
            viewModel.setWidth(1)
            viewModel.setHeight(0)
          }

          "BIRTH_AGE_LIGHT" -> {
            viewModel.setWidth(0)
            viewModel.setHeight(0)
          }

          "BIRTH_AGE_CLOCK_LIGHT" -> {
            viewModel.setWidth(0)
            viewModel.setHeight(0)
          }

          "BIRTH_PAST_LIGHT" -> {
            viewModel.setWidth(3)
            viewModel.setHeight(0)
          }

          "BIRTH_PAST_MEDIUM_LIGHT" -> {
            viewModel.setWidth(2)
            viewModel.setHeight(0)
          }

          "BIRTH_AGE_EVENT_LIGHT" -> {
            viewModel.setWidth(1)
            viewModel.setHeight(0)
          }

          "BIRTH_DAYS_DARK" -> {
            viewModel.setWidth(1)
            viewModel.setHeight(1)
          }

          "BIRTH_AGE_DARK" -> {
            viewModel.setWidth(0)
            viewModel.setHeight(1)
          }

          "BIRTH_PAST_DARK" -> {
            viewModel.setWidth(3)
            viewModel.setHeight(1)
          }

          "BIRTH_PAST_MEDIUM_DARK" -> {
            viewModel.setWidth(2)
            viewModel.setHeight(1)
          }

          "BIRTH_AGE_CLOCK_DARK" -> {
            viewModel.setWidth(0)
            viewModel.setHeight(1)
          }

          "BIRTH_AGE_EVENT_DARK" -> {
            viewModel.setWidth(1)
            viewModel.setHeight(1)
          }

          "BIRTH_CLOCK" -> {
            viewModel.setWidth(2)
            viewModel.setHeight(0)
          }
        }
      }
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setTransparentBars(6)

    // Runs before setContent, so the first composition already sees the chosen style and theme.
    loadWidgetData(intent)
    setContent {
      BirthScreenContent2(isCommon = true)
    }
  }

  /**
   * A reused activity reloads its id, data and selections from the new intent. The existing
   * content is kept rather than set again.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    loadWidgetData(intent)
  }

  companion object {
    /** The style a widget without a stored row shows. */
    const val DEFAULT_INDEX = 0
  }
}
