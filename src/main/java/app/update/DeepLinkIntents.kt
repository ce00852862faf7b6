/*
 * Packs many one-argument callbacks into a single Function1 class. The constructor captures a
 * target object and an integer kind, and invoke casts both the target and its argument to the
 * types that kind expects before acting. Kinds 0 to 18 each have their own branch, and any other
 * kind falls to the request-state branch at the end. The companion's start helper is called by
 * kind 10, and any exception it lets through is caught there.
 */
package app.update

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.Camera
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.safedk.android.utils.Logger
import io.belvinor.android.box.R
import io.belvinor.android.update.activity.RequestPermissionActivity
import io.belvinor.android.update.download.DownloadService
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import app.camera.AbstractCamera
import app.camera.legacy.Camera1Controller
import app.camera.legacy.AutoFocusHandler
import app.camera.legacy.MotionDetector
import kotlinx.coroutines.CancellableContinuation
import app.toast.ToastUtils
import app.http.HttpRequest
import app.hybrid.support.BaseWebBridge
import app.model3.RequestState
import app.net.dns.FallbackDnsResolver
import app.error.ErrorMessageException as DataMissingException
import app.outcome.NoContent
import app.outcome.Success
import app.result.Outcome
import kotlinx.coroutines.sync.Semaphore
import app.wallpaper.AgreeClickListener
import auth.HttpFacade
import http.ApiClient
import image.loader.AdOwner
import markread.ReadItem
import quota.QuotaExceededException

/**
 * One-argument callback whose behaviour is chosen by [kind]; [target] is the captured object.
 */
class DeepLinkIntents(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Every branch casts without checking, so a target or argument of the wrong type throws
     * ClassCastException. Side-effect kinds return Unit and lookup kinds return the value they
     * compute.
     */
    override fun invoke(
        p0: Any?,
    ): Any? {
        return when (kind) {
            // Kind 0 only raises the cancelled flag and resumes or notifies nothing itself.
            0 -> {
                (target as LargeRenderContinuation).cancelled = true
                Unit
            }
            // Kind 1 turns the argument into an Int index and returns that group, which
            // MatchGroupCollection gives as null when the group took no part in the match.
            1 -> {
                (target as MatchGroupCollection).get((p0 as Number).toInt())
            }
            // Kind 2 uses an inclusive range, so "camera" with 1..3 returns "ame".
            2 -> {
                (target as CharSequence).substring(p0 as IntRange)
            }
            3 -> {
                (target as AbstractCamera).cameraThread
                (p0 as Number).toFloat()
                Unit
            }
            // Kind 4 copies the controller's current preview and picture sizes into the parameters
            // before it chooses a focus mode.
            4 -> {
                val controller: Camera1Controller = target as Camera1Controller
                val parameters: Camera.Parameters = p0 as Camera.Parameters
                parameters.maxZoom
                parameters.setPreviewSize(
                    controller.currentPreviewSize.width,
                    controller.currentPreviewSize.height,
                )
                parameters.setPictureSize(
                    controller.currentPictureSize.width,
                    controller.currentPictureSize.height,
                )
                controller.facing
                // Continuous-picture focus is used when the device supports it. Otherwise a
                // MotionDetector becomes the orientation sensor, with isMoving reset to false
                // before it starts listening.
                if (parameters.supportedFocusModes.contains("continuous-picture")) {
                    parameters.focusMode = "continuous-picture"
                } else {
                    val detector = MotionDetector(controller.context)
                    controller.orientationSensor = detector
                    detector.isMoving = false
                    // Delay value 3 is SensorManager.SENSOR_DELAY_NORMAL.
                    detector.sensorManager.registerListener(detector, detector.accelerometer, 3)
                }
                Unit
            }
            5 -> {
                // Kind 5 writes the handler's mode string over whatever focus mode the parameters
                // already held.
                val focus: AutoFocusHandler = target as AutoFocusHandler
                val parameters: Camera.Parameters = p0 as Camera.Parameters
                parameters.focusMode = focus.mode
                Unit
            }
            6 -> {
                val fallback = target as FallbackDnsResolver
                // The fallback resolver is wrapped as the OkHttp client's DNS (its address strings
                // become InetAddresses); the builder is returned so calls can be chained.
                (object : okhttp3.Dns {
                    // A hostname for which the fallback returns nothing yields an empty list, and
                    // getByName throws UnknownHostException for a string it cannot resolve.
                    override fun lookup(hostname: String): List<java.net.InetAddress> =
                        fallback.query(hostname).map { java.net.InetAddress.getByName(it) }
                }).let { resolver ->
                    (p0 as OkHttpClient.Builder).dns(resolver)
                }
            }
            7 -> {
                // Kind 7 passes the argument string to the client's get with String as the
                // response type, then runs the call synchronously and returns what execute gives.
                val c = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String::class.java)
                ((target as ApiClient).get(
                    c.java,
                    p0 as String,
                )).execute()
            }
            8 -> {
                val editor: SharedPreferences.Editor = p0 as SharedPreferences.Editor
                // Kind 8 stores the string held by the captured ObjectRef under the key uuid, and
                // nothing is saved until the editor is applied or committed.
                editor.putString("uuid", (target as Ref.ObjectRef<*>).element as String)
                Unit
            }
            9 -> {
                // Kind 9 stops the download service right after handing the quota toast to
                // runOnMain.
                val quotaError = p0 as QuotaExceededException
                // Reported as a toast of its message (a reading: the message is the user-facing text).
                HttpFacade.runOnMain { ToastUtils.show(quotaError.message) }
                (target as DownloadService).stopSelf()
                Unit
            }
            10 -> {
                // Kind 10 opens the app's own store page from a market details URI built from the
                // package name. If starting it throws, for example ActivityNotFoundException when
                // no store app handles the URI, a message dialog with the confirm string as its
                // button is shown instead.
                val activity = target as RequestPermissionActivity
                try {
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                        activity,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market:" +
                                "//details?id=" +
                                activity.packageName),
                        ),
                    )
                } catch (e: Exception) {
                    activity.getString(R.string.update_confirm).let { string ->
                        AlertDialog.Builder(activity)
                            .setMessage("打开应用商店失败")
                            .setPositiveButton(string) { dialog, _ -> dialog.dismiss() }
                            // Closing the dialog finishes the activity, as its permission dialog does.
                            .setOnDismissListener { activity.finish() }
                            .show()
                    }
                }
                Unit
            }
            11 -> {
                // Detaches every registered JS handler; the map itself is not cleared here.
                for (handler in (target as BaseWebBridge).handlers.values) {
                    handler.onDetach()
                }
                Unit
            }
            12 -> {
                (p0 as Boolean)
                (target as ReadItem)
                Unit
            }
            13 -> {
                // Kind 13 does nothing when the ad owner has no agree listener.
                val value = (p0 as Number).toInt()
                ((target as AdOwner).agreeListener as AgreeClickListener?)?.let { c ->
                    c.offset = value
                    val view: View = c.animationView as LottieAnimationView
                    val height = view.height
                    // Below the view's height the view shifts up by the shortfall, and at or above
                    // it half the excess moves it down. With height 200, offset 50 gives -150 and
                    // offset 300 gives 50.
                    view.translationY = (if (value < height) value - height else (value - height) / 2).toFloat()
                    c.update()
                }
                Unit
            }
            14 -> {
                // Kind 14 gives the element text for a collection's toString. A self reference
                // prints as (this Collection) to stop endless recursion, and a null element prints
                // as null.
                if (p0 === (target as Collection<*>)) "(this Collection)" else p0.toString()
            }
            15 -> {
                // kotlin.collections.AbstractMap's entry text (its toString(entry) is private): a
                // key or value that is the map itself prints as "(this Map)".
                val map = target as Map<*, *>
                val entry = p0 as Map.Entry<*, *>
                (if (entry.key === map) "(this Map)" else entry.key.toString()) + "=" +
                    (if (entry.value === map) "(this Map)" else entry.value.toString())
            }
            // Kind 16 runs the captured function and returns its result unchanged.
            16 -> {
                (target as Function0<*>).invoke()
            }
            17 -> {
                (target as CancellableContinuation<Any?>).resumeWith(Result.success(Unit))
                Unit
            }
            18 -> {
                (target as Semaphore).release()
                Unit
            }
            else -> {
                // Every other kind maps a request state. A non-null tag becomes Success, a 204
                // response becomes NoContent, and anything else fails with the request URL. A
                // missing response counts as code 0 and so fails.
                val state = p0 as RequestState
                val body = state.tag
                if (body != null) {
                    Success(body)
                } else {
                    val response = state.response
                    // 204 means the request succeeded without a body
                    if ((response?.code ?: 0) == 204) {
                        NoContent
                    } else {
                        Outcome.failure(DataMissingException("data is null\nurl: " + (target as HttpRequest).url))
                    }
                }
            }
        }
    }

    public companion object {
        @JvmStatic
        public fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // The call is logged first and a null intent is then skipped. The return inside run
            // leaves the whole method because run is inline. Exceptions from startActivity reach
            // the caller.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")

            run {
                if (intent == null) {
                    return
                }
                context.startActivity(intent)
            }
        }
    }
}
