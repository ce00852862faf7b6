package io.belvinor.android.box

import io.belvinor.android.box.arch.AppLifecycle
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.explore3.AppPrefs
import app.sentry.AppContextHolder
import app.sentry.ComposeScope
import app.sentry.initApp
import app.widget9.WidgetManager
import com.tencent.mmkv.MMKV
import image.loader.ImageLoaderProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The process's Application. It fills the holders that the rest of the code reads the application
 * from and starts the main start steps; the SDKs are set up later, after the privacy agreement
 * (AppBootstrap).
 */
class MainApplication : Application(), ImageLoaderProvider, coil.ImageLoaderFactory, ViewModelStoreOwner {

    /** Application-wide view models (the app selector, the photo picker) live here for the whole process. */
    override val viewModelStore: ViewModelStore = ViewModelStore()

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

        @JvmStatic
        suspend fun mainStartSuspend(application: MainApplication) {
            application.registerWidgetsSuspend()
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        ComposeScope.context = this
        // The key-value store (AppPrefs) opens first: until it is marked initialized, its reads give
        // the defaults and its writes are dropped.
        MMKV.initialize(this)
        AppPrefs.initialized = true
        // The process-wide activity tracker: its stack, the listeners AppBootstrap registers, and
        // the app's foreground state from the process lifecycle.
        registerActivityLifecycleCallbacks(AppLifecycle)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle)
        MainScope().launch {
            initApp(this@MainApplication)
        }
    }

    /**
     * The widgets register with WidgetManager here.
     */
    suspend fun registerWidgetsSuspend() {
        WidgetManager.app = this
        WidgetManager.registerWidgets(this)
    }

    override fun newImageLoader(): coil.ImageLoader = coil.ImageLoader.Builder(this).build()
}
