/*
 * Maps one incoming value to an action chosen by caseIndex and works as a plain Function1
 * callback. Most cases cast obj to the type that index expects and pass it, or a value derived
 * from it, to callback. Some cases first write shared state in AppState, AppSettings or AppPrefs,
 * or log an EventTracker event. An obj of the wrong type throws ClassCastException. Cases that
 * call callback!! throw when callback is null, while cases that call callback?. skip it.
 */
package app.box.compose

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import app.airpods.error.DownloadFailedException
import app.airpods.error.DownloadThrowableException
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.rallanex.ShortcutPlatform
import app.explore3.AppPrefs
import app.explore3.DateFormats
import kotlin.math.roundToInt
import tracking.EventTracker
import json.JsonUtils
import io.belvinor.android.box.data.Configs
import io.belvinor.android.box.data.User
import io.belvinor.android.box.util.constants.Location

/** Callback that runs one of several small actions, chosen by [caseIndex]. */
class LocationHandler(val callback: Function1<Any?, Any?>?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                callback!!.invoke(obj as Boolean)
            }

            1 -> {
                obj as Configs

                // AppState.extras is set before callback runs, so code reached from the callback
                // already sees the new car image.
                AppState.extras = obj.data.carImage
                callback?.invoke(obj.data.carImage)


            }

            2 -> {
                // The throwable is dropped and callback gets null in place of a result.
                obj as Throwable?

                callback?.invoke(null)


            }

            3 -> {
                obj as Configs

                val config = obj.data.config
                AppState.basicConfig = config
                // A null config removes any stored copy instead of keeping an older one.
                if (config != null) {
                    AppSettings.configBasicInfo.set(JsonUtils.toJson(config))
                } else {
                    AppSettings.configBasicInfo.delete()
                }
                callback?.invoke(obj.data.config)


            }

            4 -> {
                obj as Throwable?

                callback?.invoke(null)


            }

            5 -> {
                val type = obj as Int
                val deepCopy = type.toInt()
                // Type 1 also turns off key_shortcut_scheme_2, and platform resolution still runs
                // afterwards.
                if (deepCopy == 1) {
                    AppPrefs.put("key_shortcut_scheme_2", false)
                }
                // Matches are checked in the order ALIPAY, WECHAT, BEIJING_JIANKANGBAO,
                // SUISHENBAN. For example, a type equal to SUISHENBAN.type fails the first three
                // checks and ends as SUISHENBAN.
                var platform = ShortcutPlatform.ALIPAY
                if (deepCopy != platform.type) {
                    // Falls back to WECHAT when no other platform matches.
                    platform = ShortcutPlatform.WECHAT
                    if (deepCopy != platform.type) {
                        if (deepCopy == ShortcutPlatform.BEIJING_JIANKANGBAO.type) {
                            platform = ShortcutPlatform.BEIJING_JIANKANGBAO
                        } else if (deepCopy == ShortcutPlatform.SUISHENBAN.type) {
                            platform = ShortcutPlatform.SUISHENBAN
                        }
                    }
                }
                AppState.city = platform
                // The stored type belongs to the resolved platform and can differ from the input
                // when nothing matched, but callback still gets the original input.
                AppPrefs.put("key_shortcut_scan_option", platform.type)
                callback!!.invoke(type)

            }

            6 -> {
                callback!!.invoke(obj as User)

            }

            7 -> {
                callback!!.invoke(obj as User)

            }

            8 -> {
                val persistentPicPath = DateFormats.getPersistentPicPath(obj as String)
                // An empty persistent path ends the case with no callback and no success event.
                if (persistentPicPath.length > 0) {
                    callback!!.invoke(persistentPicPath)
                    EventTracker.track(6, "select_image_success", null)
                }

            }

            9 -> {
                callback!!.invoke(obj as String)
                EventTracker.track(6, "select_video_success", null)
            }

            10 -> {
                obj as Int
                obj.toInt()
                callback!!.invoke(obj)

            }

            11 -> {
                // Rounds to the nearest Int, so 2.5f becomes 3 and 2.4f becomes 2.
                callback!!.invoke((obj as Float).roundToInt())

            }

            12 -> {
                obj as Int
                obj.toInt()
                callback!!.invoke(obj)

            }

            13 -> {
                callback!!.invoke(obj as User)

            }

            14 -> {
                // When callback is set, a null obj throws at obj!!.
                obj as Location?

                callback?.invoke(obj!!)

            }

            15 -> {
                obj as Throwable?
                if (obj is DownloadFailedException) {
                    callback!!.invoke(obj)
                } else {
                    callback!!.invoke(DownloadThrowableException(obj!!))
                }


            }

            16 -> {
                callback!!.invoke(obj as String)


            }

            17 -> {
                obj as TextFieldValue
                // Text that is not a number falls back to 10, so "25" gives 25 and "abc" gives 10.
                callback!!.invoke(obj.text.toIntOrNull() ?: 10)

            }

            18 -> {
                obj as TextFieldValue
                callback!!.invoke(obj.text)
            }

            else -> {
                obj as Uri
                // A Uri without a path is looked up as an empty string, and unlike case 8 the
                // result goes to callback even when it is empty.
                DateFormats.getPersistentPicPath(obj.path ?: "").let {
                    callback!!.invoke(it)
                }


            }

        }
        return Unit
    }

}
