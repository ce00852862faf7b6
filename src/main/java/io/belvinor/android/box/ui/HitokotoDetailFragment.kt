package io.belvinor.android.box.ui

import action.BundleAction
import action.TabStyleAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import databinding.HitokotoDetailBinding
import event.ViewEventHandler
import fragmentbase.BaseTabFragment
import header.ActivityPageHeader
import app.actions.lambda.HitokotoWidgetHandler as HitokotoDetailActions
import hitokoto.HitokotoTabStyleProvider
import io.belvinor.android.box.data.HitokotoData
import app.widget.content.PageType
import pageheader.PageHeader
import selector.SelectorGroup
import selectorstyle.SelectorStyleAction

class HitokotoDetailFragment : BaseTabFragment<HitokotoDetailBinding>() {
  /** 当前所选 Tab */
  var selectedTab: Int = 0

  var hitokotoData: HitokotoData? = null

  val tabSelector: SelectorGroup = SelectorGroup(13).also {
    it.updateStyle = SelectorStyleAction(it, 0)
    it.onSelected = ViewEventHandler(this, 22)
  }

  override fun tabStyle(): TabStyleAction = HitokotoTabStyleProvider.INSTANCE

  override fun pageType(): PageType = PageType.POEM_DETAIL

  /**
   * Exactly one of the five tabs is marked selected, and only when selectedTab is 0 to 4; any
   * other value leaves all unselected.
   */
  fun updateTabs(binding: HitokotoDetailBinding) {
    tabSelector.select(selectedTab == 0, binding.select1)
    tabSelector.select(selectedTab == 1, binding.select2)
    tabSelector.select(selectedTab == 2, binding.select3)
    tabSelector.select(selectedTab == 3, binding.select4)
    tabSelector.select(selectedTab == 4, binding.select5)
  }

  override fun createHeader(): PageHeader = ActivityPageHeader(this, requireActivity(), 3)

  override fun createAdapter(): BundleAction = HitokotoDetailActions(this, 0)

  override fun createFooter(): BundleAction = HitokotoDetailActions(this, 1)

  override fun onVisible(lifeCycle: Boolean) {
    // The superclass is always told true, whatever lifeCycle was passed.
    super.onVisible(true)
    if (!isBindingReady()) return
    bindData()
  }

  /**
   * Does nothing until the binding is ready and data is set, so calling it early is harmless and a
   * later onVisible fills the views.
   */
  fun bindData() {
    if (isBindingReady()) {
      val viewBinding = binding
      val hitokotoData = this.hitokotoData
      if (hitokotoData != null) {
        viewBinding.titleText.text = hitokotoData.title
        viewBinding.dynastyAuthor.text = "${hitokotoData.dynasty} · ${hitokotoData.author}"
        viewBinding.quotes.text = hitokotoData.quotes

        updateTabs(viewBinding)

        // Tabs two to five are hidden when their text is empty, so a tab with no content never
        // shows; the first tab always stays.
        viewBinding.select2.isGone = hitokotoData.notes.isEmpty()
        viewBinding.select3.isVisible = hitokotoData.translate.isNotEmpty()
        viewBinding.select4.isVisible = hitokotoData.appreciation.isNotEmpty()
        viewBinding.select5.isVisible = hitokotoData.background.isNotEmpty()
      }
    }
  }

  inner class HitokotoReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      val fragment = this@HitokotoDetailFragment
      // Runs the adapter action with an empty Bundle, then rebinds through onVisible so the views
      // reflect the broadcast.
      HitokotoDetailActions(fragment, 0).invoke(Bundle())
      fragment.onVisible(true)
    }
  }
}
