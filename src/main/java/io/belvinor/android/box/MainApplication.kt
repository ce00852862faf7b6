package io.belvinor.android.box

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.explore3.AppPrefs
import app.sentry.AppContextHolder
import app.sentry.ComposeScope
import app.sentry.initApp
import app.widget9.WidgetManager
import com.tencent.mmkv.MMKV
import image.loader.ImageLoaderProvider
import io.belvinor.android.box.arch.AppLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The process's Application. It fills the holders that the rest of the code reads the application
 * from, opens the key-value store and tracks activities; the SDKs are set up later, after the
 * privacy agreement (AppBootstrap).
 */
class MainApplication : Application(), ImageLoaderProvider, coil.ImageLoaderFactory {

    companion object {
        @JvmField
        var flags = 0

        @JvmField
        var stabilityFlags = 0

        /**
         * Suspends until the main start steps have run.
         */
        @JvmStatic
        suspend fun initAppSuspend(application: MainApplication) {
            mainStartSuspend(application)
        }

        /**
         * Registers the widgets with WidgetManager, then runs its one-time set-up on the main
         * thread.
         */
        @JvmStatic
        suspend fun mainStartSuspend(application: MainApplication) {
            application.registerWidgetsSuspend()
            withContext(Dispatchers.Main) {
                WidgetManager.initializeOnce()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        ComposeScope.context = this
        WidgetManager.app = this
        MMKV.initialize(this)
        AppPrefs.initialized = true
        // Activities are pushed on AppLifecycle's stack; the process lifecycle tells it when the
        // app goes to the foreground or background.
        registerActivityLifecycleCallbacks(AppLifecycle)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle)
        MainScope().launch {
            initApp(this@MainApplication)
        }
    }

    /**
     * WidgetManager hears of the app going to the foreground through AppLifecycle.
     */
    suspend fun registerWidgetsSuspend() {
        withContext(Dispatchers.Main) {
            AppLifecycle.registerCallbacks(WidgetManager)
        }
    }

    override fun newImageLoader(): coil.ImageLoader = coil.ImageLoader.Builder(this).build()
}
