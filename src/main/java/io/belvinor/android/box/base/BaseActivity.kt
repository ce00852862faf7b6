/*
 * Serves as the common base for the app's activities. It wraps the base context for locale, sets a
 * white light status bar and routes back presses through a dispatcher. It records widget-launch
 * tracking events from incoming intents in both onCreate and onNewIntent. Subclasses customize it
 * through open hooks that onCreate calls in a fixed order: layout, intent handler, window
 * defaults, then onPreCreate. When a finishing activity pauses and the appAgreement setting is
 * true, it opens HomeActivity in a new task if no trackable page remains on AppLifecycle's stack.
 */
package io.belvinor.android.box.base

import app.util3.AnalyticsComponent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.load.resource.drawable.Api28Calls

import app.util2.ResourceHelper

import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.i18n.LanguageSettingActivity
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.main.HomeActivity

import app.dispatch.WidgetLambdaDispatcher

import app.ui.helpers2.DialogHelper

import app.widget.content.PageType

import app.page.ActivityStatusSupplier
import app.page.AdLogMessageSupplier
import app.page.FragmentActivityTask

import app.language.ui.LocaleUtils
import app.language.ui.launchInActivity

import app.explore.actions.ExploreActivityAction

import app.rallanex.AppSettings

import analytics.events.WidgetTrackable

import analytics.actions.TrackEventAction

import app.widget9.WidgetManager

import app.widget11.HeadsetPopupReceiver

import statusbar.StatusBarHelper

import tracking.EventTracker

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity(),
    WidgetTrackable {

    companion object {
        private const val DEFAULT_VALUE = -1
    }

    /**
     * Set in onCreate right after super.onCreate. AppLifecycle.findVisibleActivity skips
     * activities where this is still false.
     */
    var isCreated = false

    var widgetData: ExploreItemData<*>? = null
    /**
     * Stays -1 when the launching intent has no widget_id extra.
     */
    open var widgetId: Int = DEFAULT_VALUE
    var isActivityResumed = false

    /**
     * Uses the page info of the next usable BaseActivity below the top of the stack (depth 2) and
     * falls back to this activity's own. Being final, it leaves subclasses to override
     * getWidgetInfoProvider instead.
     */
    final override fun getPageInfoProvider(): PageType? =
        AppLifecycle.findVisibleActivity(AppLifecycle.activityStack, 2)?.getWidgetInfoProvider()
            ?: getWidgetInfoProvider()

    override fun getWidgetInfoProvider(): PageType? {
        return PageType.PAGE_NAME_UNSPECIFIED
    }

    override fun fillTrackingData(): (Any?) -> Any? {
        return {}
    }

    open fun createWidgetGuide(): AnalyticsComponent = FragmentActivityTask(this, 0)

    /**
     * useLifecycleScope is declared further down, but its initializer runs during construction,
     * before onCreate can call this.
     */
    open fun isLifecycleScopeEnabled() = useLifecycleScope

    /**
     * When HeadsetPopupReceiver.playerClassName matches this class's simple name, the activity
     * sends a dismiss broadcast limited to its own package instead of finishing.
     * FLAG_INCLUDE_STOPPED_PACKAGES lets that broadcast reach the app even when it is in the
     * stopped state.
     */
    open fun dismissBluetoothHeadsetOrFinish() {
        if (HeadsetPopupReceiver.playerClassName == javaClass.simpleName) {
            sendBroadcast(
                Intent()
                    .setAction("io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_DISMISS")
                    .setPackage(packageName)
                    .addFlags(
                        Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                    )
            )
            return
        }

        finish()
    }

    private val useLifecycleScope = true

    open fun getLayoutResId(): Int? = null

    /**
     * 设置初始 [Intent] 处理逻辑
     */
    open fun createIntentHandler(): (Intent) -> Unit = {}

    open fun isHomeActivity() = this is HomeActivity
    open fun isLanguageSettingActivity() = this is LanguageSettingActivity

    open fun onPreCreate(
        savedInstanceState: Bundle?
    ) {
    }

    open fun setupWindowDefaults() {
        StatusBarHelper.setStatusBarColor(
            this,
            Color.WHITE
        )
        StatusBarHelper.setLightStatusBar(this, true)
    }

    private fun handleWidgetIntent(
        intent: Intent
    ) {
        // Launches of the agreement screen are never tracked as widget opens.
        if (this is AgreementActivity) {
            return
        }

        // Extras take priority: when widget_track_name is present as an extra, the data URI is not
        // examined.
        var widgetTrackName = intent.getStringExtra("widget_track_name")
        if (widgetTrackName != null) {
            val dataId =
                intent.getIntExtra("id", DEFAULT_VALUE)
            val widgetSize = intent.getStringExtra("widget_family") ?: ""

            // A pattern is looked up only for a non-negative id. A missing id or an unknown widget
            // yields an empty string. For example, id 3 evaluates findWidget(name, size,
            // false)?.pattern(3).
            val widgetPattern =
                if (-1 < dataId) WidgetManager.findWidget(widgetTrackName, widgetSize, false)?.pattern(
                    dataId
                ) ?: "" else ""

            EventTracker.track(
                2,
                "open_app_from_widget",
                TrackEventAction(widgetTrackName, widgetSize, widgetPattern, 0)
            )
            return
        }

        // Deep links that carry the same widget fields as query parameters on the data URI are
        // tracked the same way.
        widgetTrackName = intent.data?.getQueryParameter("widget_track_name")
        widgetTrackName?.let {
            val dataId =
                intent.data?.getQueryParameter("widget_data_id")?.toInt()
                    ?: DEFAULT_VALUE
            val widgetSize =
                intent.data?.getQueryParameter("widget_family") ?: ""

            val widgetPattern =
                if (-1 < dataId) WidgetManager.findWidget(it, widgetSize, false)?.pattern(
                    dataId
                ) ?: "" else ""
            EventTracker.track(
                2,
                "open_app_from_widget",
                TrackEventAction(it, widgetSize, widgetPattern, 0)
            )
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping happens before super, so every resource this activity resolves uses the context
        // returned by LocaleUtils.wrapBaseContext.
        super.attachBaseContext(LocaleUtils.wrapBaseContext(this, newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 刘海屏全屏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Api28Calls.useShortEdgesCutout(window.attributes)
        }
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity as lifecycle owner, so it is removed on destroy.
        // While enabled, it replaces the default back handling with WidgetLambdaDispatcher.
        onBackPressedDispatcher.addCallback(this) { WidgetLambdaDispatcher(this@BaseActivity, 2).invoke(this) }
        if (isLifecycleScopeEnabled()) {
            LocaleUtils.launchInActivity(this)
        }
        isCreated = true
        getLayoutResId()?.let(::setContentView)
        createIntentHandler()(intent)
        handleWidgetIntent(intent)
        // Read after the intent handler and widget tracking, so onPreCreate, which runs last,
        // already sees widgetId and the content view.
        widgetId = intent.getIntExtra("widget_id", DEFAULT_VALUE)
        setupWindowDefaults()
        onPreCreate(savedInstanceState)

        if (isHomeActivity()) {
            val showWidgetAddTutorialIfNeedIsFromMIUI = intent.getBooleanExtra(
                "show_widget_add_tutorial_if_need_is_from_miui",
                false
            )
            widgetData = intent.getParcelableExtra("widget_data")

            // Runs prepare() when runIfNeeded() returns false. Otherwise it passes an
            // ExploreActivityAction to DialogHelper.runIfGooglePlay.
            createWidgetGuide().apply {
                if (!runIfNeeded()) {
                    prepare()
                } else {
                    DialogHelper.runIfGooglePlay(
                        context as FragmentActivity,
                        ExploreActivityAction(this, 0)
                    )
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to an existing instance are tracked as well, but widgetId and
        // createIntentHandler are not applied again.
        handleWidgetIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        isActivityResumed = false
        // Only a finishing activity can leave the app without a page to return to, so any other
        // activity stops here.
        if (!isFinishing) {
            return
        }
        AppLifecycle.run {
            activityStack.let { ary ->
                if (AppSettings.appAgreement.get() as Boolean) {
                    ResourceHelper.log(null, AdLogMessageSupplier(8))
                    // Any trackable activity left on the stack means there is a page to go back
                    // to. Because forEach is inline, this return leaves onPause itself without
                    // opening home.
                    ary.forEach {
                        if (isTrackableActivity(it)) {
                            return
                        }
                    }
                    // 没有其他可返回的页面时打开首页
                    if (ary.size == 0 && isTrackableActivity(this@BaseActivity)) {
                        ResourceHelper.log(null, ActivityStatusSupplier(this@BaseActivity, 0))

                        Intent(this@BaseActivity, HomeActivity::class.java)
                            .apply {
                                // Combined with NEW_TASK, CLEAR_TASK clears the existing task so
                                // that HomeActivity becomes its root.
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                            .let(this@BaseActivity::startActivity)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isActivityResumed = true
    }

    override fun onStart() {
        super.onStart()
        // Only language-setting pages report a page view here, using the builder from
        // fillTrackingData.
        if (isLanguageSettingActivity()) {
            EventTracker.trackPage(this, fillTrackingData())
        }
    }
}
