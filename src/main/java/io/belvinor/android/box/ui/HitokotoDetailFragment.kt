package io.belvinor.android.box.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.home.HomeActivityTask
import app.ui.binding.BaseBindingFragment
import app.util3.AnalyticsComponent
// The page's binding: five tab selectors and four texts (title, dynasty · author, quotes, tab text).
import app.viewbinding.TitleSelectorBinding
import event.ViewEventHandler
import app.actions.lambda.HitokotoWidgetHandler
import io.belvinor.android.box.data.HitokotoData
import app.widget.content.PageType
import selector.SelectorGroup
import selectorstyle.SelectorStyleAction

class HitokotoDetailFragment : BaseBindingFragment<TitleSelectorBinding>() {
  /** 当前所选 Tab */
  var selectedTab: Int = 0

  var hitokotoData: HitokotoData? = null

  val tabSelector: SelectorGroup = SelectorGroup(13).also {
    it.updateStyle = SelectorStyleAction(it, 0)
    it.onSelected = ViewEventHandler(this, 22)
  }

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> TitleSelectorBinding = TitleSelectorBinding::inflate

  override fun getWidgetInfoProvider(): PageType = PageType.POEM_DETAIL

  /**
   * Exactly one of the five tabs is marked selected, and only when selectedTab is 0 to 4; any
   * other value leaves all unselected.
   */
  fun updateTabs(binding: TitleSelectorBinding) {
    tabSelector.select(selectedTab == 0, binding.selectorOne)
    tabSelector.select(selectedTab == 1, binding.selectorTwo)
    tabSelector.select(selectedTab == 2, binding.selectorThree)
    tabSelector.select(selectedTab == 3, binding.selectorFour)
    tabSelector.select(selectedTab == 4, binding.selectorFive)
  }

  override fun createHelper(): AnalyticsComponent = HomeActivityTask(this, requireActivity(), 3)

  override fun createAltTrackingParams(): (Bundle) -> Any? = HitokotoWidgetHandler(this, 0)

  override fun createBindingCallback(): (TitleSelectorBinding) -> Any? = HitokotoWidgetHandler(this, 1)

  override fun loadData(lifeCycle: Boolean) {
    // The superclass is always told true, whatever lifeCycle was passed.
    super.loadData(true)
    if (!isBindingReady()) return
    bindData()
  }

  /**
   * Does nothing until the binding is ready and data is set, so calling it early is harmless and a
   * later loadData fills the views.
   */
  /** Whether onCreateView has set the binding (BaseBindingFragment.hasBinding). */
  fun isBindingReady(): Boolean = hasBinding()

  fun bindData() {
    if (isBindingReady()) {
      val viewBinding = binding
      val hitokotoData = this.hitokotoData
      if (hitokotoData != null) {
        viewBinding.titleText.text = hitokotoData.title
        viewBinding.subtitleText.text = "${hitokotoData.dynasty} · ${hitokotoData.author}"
        viewBinding.labelText.text = hitokotoData.quotes

        updateTabs(viewBinding)

        // Tabs two to five are hidden when their text is empty, so a tab with no content never
        // shows; the first tab always stays.
        viewBinding.selectorTwo.isGone = hitokotoData.notes.isEmpty()
        viewBinding.selectorThree.isVisible = hitokotoData.translate.isNotEmpty()
        viewBinding.selectorFour.isVisible = hitokotoData.appreciation.isNotEmpty()
        viewBinding.selectorFive.isVisible = hitokotoData.background.isNotEmpty()
      }
    }
  }

  inner class HitokotoReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      val fragment = this@HitokotoDetailFragment
      // Runs the adapter action with an empty Bundle, then rebinds through loadData so the views
      // reflect the broadcast.
      HitokotoWidgetHandler(fragment, 0).invoke(Bundle())
      fragment.loadData(true)
    }
  }
}
