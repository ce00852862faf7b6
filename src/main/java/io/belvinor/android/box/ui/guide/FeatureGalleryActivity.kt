/*
 * Shows the feature guide screen: a ViewPager of guide pages, a circle indicator and a continue
 * area. onCreate starts a coroutine in the app scope, makes the system bars transparent, then
 * inflates the layout and gathers its required views into a UserGuideActivityBinding. It then sets
 * the pager adapter, sets up a BoxCircleNavigator for the indicator and adds a listener that
 * reports page changes to it. Clicks on the continue area go to SwitchCallback along with the
 * binding and this activity.
 */
package io.belvinor.android.box.ui.guide

import io.belvinor.android.box.R
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import coroutines.CoroutineLauncher
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.explore3.setTransparentBars
import dimen.dipIntToPxFloat
import dimen.dipIntToPxInt
import app.guide.questionnaire.UserGuideItem
import app.guide.questionnaire.UserGuidePagerAdapter
import handlers.VerificationResource as SwitchCallback
import indicator.IndicatorPageListener
import io.belvinor.android.box.base.BaseActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import app.widget.content.PageType
import task.LaunchBlock
import viewbinding.UserGuideActivityBinding

class FeatureGalleryActivity : BaseActivity() {

    override fun getWidgetInfoProvider(): PageType? = PageType.FEATURE_GUIDE

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launch is not awaited, so onCreate carries on building the screen at once.
        CoroutineLauncher.launch(CoroutineLauncher.appScope(), null, null, LaunchBlock(2, null), 3)

        setTransparentBars()

        val root = LayoutInflater.from(this).inflate(R.layout.layout_user_guide_activity, null, false)
        // Each required view is looked up by ID. A missing one throws NullPointerException naming
        // the resource, which stops the activity during creation.
        val magicIndicator = ViewBindings.findChildViewById<MagicIndicator>(root, 2131362472)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362472))
        val layContinue = ViewBindings.findChildViewById<FrameLayout>(root, R.id.lay_continue)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.lay_continue))
        // This view is only checked for presence and the result is dropped, yet the layout must
        // still contain it or onCreate throws.
        ViewBindings.findChildViewById<TextView>(root, 2131363922)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363922))
        val viewPager = ViewBindings.findChildViewById<ViewPager>(root, 2131364375)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131364375))
        val layout = root as ConstraintLayout
        val binding = UserGuideActivityBinding(layout, magicIndicator, layContinue, viewPager, 0)
        setContentView(layout)

        layContinue.background = ImageHelper.createGradientDrawable(
            1000.0f,
            1000.0f,
            2131099937,
            2131099941,
            GradientDrawable.Orientation.LEFT_RIGHT
        )

        viewPager.adapter = UserGuidePagerAdapter(supportFragmentManager, 1)
        val indicator = BoxCircleNavigator(this)
        // fixedRadius sets the drawn size. maxRadius is also 4dp and minRadius keeps its 3dp
        // default, so the colour ratio spans 3dp to 4dp.
        indicator.fixedRadius = dipIntToPxFloat(this, 4)
        indicator.maxRadius = dipIntToPxInt(this, 4)
        indicator.circleSpacing = dipIntToPxInt(this, 8)
        // The circle count comes from UserGuideItem.items, not from the pager adapter.
        indicator.circleCount = UserGuideItem.items.size
        indicator.normalCircleColor = getColor(2131100115)
        indicator.selectedCircleColor = getColor(2131100098)
        magicIndicator.navigator = indicator
        // Page-change events reach the indicator through IndicatorPageListener wrapping
        // magicIndicator.
        viewPager.addOnPageChangeListener(IndicatorPageListener(magicIndicator))

        layContinue.setClickListenerSafe(SwitchCallback(19, binding, this))
    }
}
