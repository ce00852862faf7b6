/*
 * Routes many unrelated Android, Firebase, Sentry, AppLovin, Play review and picture-selector
 * callbacks through one class, where the integer variant given at construction picks the behaviour
 * inside each callback. Callbacks that branch on the variant do so through a when expression, and
 * unmatched values fall to its else branch. Some callbacks ignore the variant entirely and touch
 * shared process-wide state: the top-level reviewInfo, AppOpenAdManager.splashAdLoader and
 * SentryLogger.lookerMuted. No call order is required between the callbacks; each is driven
 * independently by the framework it is registered with.
 */
package app.callbacks

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.concurrent.UiExecutor
import app.explore3.isGifUrl
import app.launch.ResourceHelper
import app.page.AdLogMessageSupplier
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.video.ColorInfo
import app.widget.util.reviewInfo
import app.sentry.SentryLogger
import app.toast.ToastUtils
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.luck.picture.lib.interfaces.OnRecordAudioInterceptListener
import ads.reward.AppOpenAdManager
import ads.reward.LogMessageSupplier
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions

/**
 * The variant is fixed per instance, so one instance must be created for each behaviour that is
 * registered.
 */
class Dispatcher2(@JvmField val variant: Int) : Bundleable.Creator<Bundleable>, ComponentFactory<Any>, SentryOptions.BeforeSendCallback,
    OnCompleteListener<Any>, OnApplyWindowInsetsListener, AppLovinSdk.SdkInitializationListener, OnQueryFilterListener,
    OnRecordAudioInterceptListener, ActivityResultCallback<Any?> {
    // ===== OnApplyWindowInsetsListener =====
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Variant 11 pads the bottom, and every other variant pads the top; each case overwrites a
        // single padding side rather than adding to it, so repeated inset dispatches do not
        // accumulate.
        return when (variant) {
            11 -> {
                // The system bars type includes the navigation bar. For example, a 48 px bottom
                // bar sets paddingBottom to 48, and the insets are returned unconsumed so child
                // views still receive them.
                val bottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom); windowInsets
            }
            13 -> {
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                // Returning CONSUMED stops the insets from reaching child views. For example, a 63
                // px status bar sets paddingTop to 63 while the left, right and bottom padding are
                // kept.
                WindowInsetsCompat.CONSUMED
            }
            14 -> {
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                WindowInsetsCompat.CONSUMED
            }
            15 -> {
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                WindowInsetsCompat.CONSUMED
            }
            16 -> {
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                WindowInsetsCompat.CONSUMED
            }
            17 -> {
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                WindowInsetsCompat.CONSUMED
            }
            else -> {
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    // ===== ActivityResultCallback =====
    override fun onActivityResult(result: Any?) {
        // The contracts hand back the callback given at launch (a function); anything else fails
        // this cast with an exception. A null result is allowed and simply runs nothing.
        val fn = result as (() -> Any?)?
        when (variant) {
            // Variants 22 through 27 and the else branch all run the same invoke, so the result is
            // the same for any variant.
            22 -> {
                fn?.invoke()
            }
            23 -> { fn?.invoke() }
            24 -> { fn?.invoke() }
            25 -> { fn?.invoke() }
            26 -> { fn?.invoke() }
            27 -> { fn?.invoke() }
            else -> { fn?.invoke() }
        }
    }

    // ===== Bundleable.Creator =====
    override fun fromBundle(bundle: Bundle): Bundleable {
        // Variant 0 restores a TrackGroupArray (a bundle with no group list gives an empty one).
        // Every other variant restores a ColorInfo, where a missing int key reads as -1 and a
        // missing byte array as null. Both are ExoPlayer's own creators.
        return when (variant) {
            0 -> TrackGroupArray.CREATOR.fromBundle(bundle)
            else -> ColorInfo.CREATOR.fromBundle(bundle)
        }
    }

    // ===== ComponentFactory =====
    // Firebase's own component factories (firebase-common / -installations): their executors and
    // constructors are not public, so each case asks the served registrar's component for its factory.
    override fun create(container: ComponentContainer): Any {
        return when (variant) {
            // The index selects a component by its position in the list the registrar returns, so
            // the mapping depends on that list's order. A new registrar is built on every create
            // call.
            3 -> registrarFactory(ExecutorsRegistrar(), 0, container) // @Background executor
            4 -> registrarFactory(ExecutorsRegistrar(), 2, container) // @Lightweight executor
            5 -> registrarFactory(ExecutorsRegistrar(), 1, container) // @Blocking executor
            // This returns the shared UiExecutor singleton directly, without consulting the
            // container.
            6 -> UiExecutor.INSTANCE
            7 -> registrarFactory(FirebaseInstallationsRegistrar(), 0, container)
            // the user agent over the libraries' versions and the one shared GlobalLibraryVersionRegistrar
            else -> DefaultUserAgentPublisher.component().factory.create(container)
        }
    }

    /**
     * An index past the end of the list throws IndexOutOfBoundsException, and a null from the
     * factory throws NullPointerException because of the !! operator.
     */
    private fun registrarFactory(registrar: ComponentRegistrar, index: Int, container: ComponentContainer): Any =
        registrar.components[index].factory.create(container)!!

    // ===== SdkInitializationListener =====
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // The log message is posted before the check, so every SDK initialization is logged
        // whether or not a loader is then created.
        ResourceHelper.post(null, LogMessageSupplier(28))
        // The splash ad loader is created only while none exists yet (waiting for the SDK). Otherwise,
        // the SDK callback only posts the log message.
        if (AppOpenAdManager.splashAdLoader == null) {
            AppOpenAdManager.initAdLoader()
        }
    }

    // ===== SentryOptions.BeforeSendCallback =====
    override fun execute(event: SentryEvent, hint: Hint): SentryEvent? {
        // While lookerMuted is true, returning null drops the event so Sentry sends nothing.
        // Otherwise the event passes through unchanged.
        return if (SentryLogger.lookerMuted) null else event
    }

    // ===== OnCompleteListener =====
    override fun onComplete(task: Task<Any>) {
        // On success, the ReviewInfo is stored in the shared top-level reviewInfo, and the cast
        // throws ClassCastException for any other result type. On failure, reviewInfo keeps its
        // previous value and only message 16 is posted.
        if (task.isSuccessful) {
            reviewInfo = task.result as ReviewInfo
            ResourceHelper.post(null, AdLogMessageSupplier(15))
        } else {
            ResourceHelper.post(null, AdLogMessageSupplier(16))
        }
    }

    // ===== OnQueryFilterListener =====
    override fun onFilter(media: LocalMedia): Boolean {
        // Variant 21 lowercases the path, so "A.GIF" gives false. It also matches any name ending
        // in "gif" without a dot. Variant 19 delegates the test to isGifUrl on the lowercased
        // path. Variant 18's list lacks ".png", which the else list includes. The extension checks
        // in variant 18 and the else branch are case-sensitive except for ".JPG": "photo.PNG" and
        // "photo.Jpg" both give false.
        return when (variant) {
            21 -> !media.realPath.lowercase().endsWith("gif")
            19 -> !media.realPath.lowercase().isGifUrl()
            18 -> media.realPath.endsWith(".mp3") || media.realPath.endsWith(".wav") ||
                    media.realPath.endsWith(".jpeg") || media.realPath.endsWith(".jpg") ||
                    media.realPath.endsWith(".webp") || media.realPath.endsWith(".JPG")
            else -> media.realPath.endsWith(".mp3") || media.realPath.endsWith(".wav") ||
                    media.realPath.endsWith(".jpeg") || media.realPath.endsWith(".jpg") ||
                    media.realPath.endsWith(".png") || media.realPath.endsWith(".webp") ||
                    media.realPath.endsWith(".JPG")
        }
    }

    // ===== OnRecordAudioInterceptListener =====
    override fun onRecordAudio(fragment: Fragment, requestCode: Int) {
        // The fragment and requestCode are ignored. Only a fixed toast is shown, and no recording
        // is started.
        ToastUtils.show("\u6682\u4e0d\u652f\u6301\u5f55\u97f3\u54e6")
    }
}
