/*
 * Floating panel showing the live frame rate, the app's memory use and a grid of shortcut views.
 * Showing it posts FpsPresenter's frame callback and starts a 500 ms memory refresh. Hiding it
 * removes the frame callback and disposes the refresh subscription. attachTo must run first, since
 * it creates both presenters that update and setExpanded use.
 */
package app.watcher.ui

import android.app.ActivityManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import app.memory.TransformerHelper
import app.observable.MappedObservable
import mainthread.MainThreadSchedulers
import defaults.DefaultCropSettings
import app.watcher.fps.FpsPresenter
import app.plugin.InterceptorRegistry
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.belvinor.android.box.R
import io.belvinor.android.sdk.watcher.core.view.FloatShortcutView
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class HiBoardPage : FloatPanel {

    lateinit var rootView: View
    lateinit var fpsPresenter: FpsPresenter
    lateinit var memoryPresenter: TransformerHelper

    /**
     * Set after the first update, so pending shortcut views are added to the grid only once, even
     * though update runs on every show.
     */
    var initialized: Boolean = false

    override fun attachTo(container: ViewGroup) {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_float_hiboard, container, false)
        rootView = view

        val tvFps = view.findViewById<TextView>(R.id.tvFps)!!
        fpsPresenter = FpsPresenter(tvFps)

        val tvMemory = rootView.findViewById<TextView>(R.id.tvMemory)!!
        val presenter = TransformerHelper()
        presenter.textView = tvMemory
        val context = tvMemory.context
        presenter.context = context
        presenter.activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        presenter.packageName = context.packageName
        // Prints at least one integer digit and exactly two decimals, then the literal suffix, so
        // 7.5 becomes "7.50 MB".
        presenter.decimalFormat = DecimalFormat("#0.00' MB'")
        memoryPresenter = presenter
    }

    override fun setExpanded(isVisible: Boolean) {
        if (isVisible) {
            update()
        } else {
            // Removing the callback stops the per-frame measurement that update posted.
            fpsPresenter.choreographer.removeFrameCallback(fpsPresenter)
            val subscription = memoryPresenter.subscription
            if (subscription != null) {
                subscription.dispose()
            }
        }
    }

    override fun getView(): View {
        return rootView
    }

    override fun update() {
        // update fps
        fpsPresenter.choreographer.postFrameCallback(fpsPresenter)

        // update memory
        val presenter = memoryPresenter
        val unit = TimeUnit.MILLISECONDS
        val scheduler = MainThreadSchedulers.mainThread()
        DefaultCropSettings.requireNonNull(unit, "unit is null")
        // Ticks start immediately, then every 500 ms, on the main thread, where the text is set.
        val interval = Observable.interval(0L, 500L, unit, scheduler)
        val onTick = Consumer<Long> { presenter.update() }
        // Stored on the presenter so that setExpanded(false) can dispose the ticking subscription.
        // Each call to update starts a new one.
        presenter.subscription = MappedObservable(
            interval,
            onTick,
            DefaultCropSettings.errorHandler,
            DefaultCropSettings.completeAction
        ).subscribe()

        val view = rootView
        // Shortcut views are added to the grid only on the first update
        if (!initialized) {
            (InterceptorRegistry.pending as ArrayList<FloatShortcutView>).forEach {
                // Every pending shortcut goes into the same glShortcut grid, in list order.
                val glShortcut = view.findViewById<GridLayout>(R.id.glShortcut)!!
                val params = GridLayout.LayoutParams()
                // Each shortcut takes an equal-weight column.
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                glShortcut.addView(it, params)
            }
            initialized = true
        }
    }

    override fun title(): String {
        return "HiBoard"
    }
}
