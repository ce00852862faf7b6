/*
 * Runs one of several small actions chosen by kind, casting payload to the type that branch
 * expects and reading flag as a branch-specific switch. Some branches only build and return a log
 * string. Others act and return Unit: copying text to the clipboard and showing a toast, running a
 * supplied callback, or logging and then sending a back-press action to a web bridge. Callers must
 * pair each kind with a payload of the matching type, because every non-nullable cast throws
 * ClassCastException on a mismatch or on null. Any kind without its own branch falls through to
 * the else branch, which expects a File or null.
 */
package app.callback2

import toast.ToastUtils as Toasts

import android.content.Context
import android.media.MediaPlayer

import io.belvinor.android.box.util.constants.Location
import io.belvinor.android.webview.hybrid.method.HybridAction

import java.io.File

import io.reactivex.Flowable

import app.values.ValueLogMessage as WebLogMessage

import wallpaper.VideoWallpaperEngine

import app.music.ui.FilmMusicFragment
import app.music.ui.MusicDetailFragment

import app.web.WebFragment


import app.explore3.copyToClipboard
import app.bluetooth.ui2.RxMapper as FunctionAdapter

import io.reactivex.internal.functions.Functions


import app.helper.ResourceHelper


/**
 * 根据 kind 执行对应的回调
 */
class ActionThunk(val payload: Any?, val flag: Boolean, val kind: Int) : () -> Any? {

    /**
     * Takes the same values as the primary constructor but with flag first, and forwards them in
     * the primary's order.
     */
    constructor(flag: Boolean, payload: Any?, kind: Int) : this(payload, flag, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // The nullable cast accepts null, so a null payload gives "onAppPageChanged null
            // inDetail=true" when flag is true.
            0 -> {
                "onAppPageChanged ${payload as AppPage?} inDetail=$flag"
            }
            1 -> {
                // The cast to VideoWallpaperEngine throws if payload is null, but player itself
                // may be null, in which case isPlaying prints as "null".
                val player: MediaPlayer? = (payload as VideoWallpaperEngine).player
                val isPlaying = player?.isPlaying
                "BoxWallpaperService $flag $isPlaying"
            }
            2 -> {
                val context = payload as Context
                // The copy and the toast happen only when flag is true; with false the branch does
                // nothing and returns Unit.
                if (flag) {
                    val string = context.getString(2131886109)
                    string.copyToClipboard()
                    Toasts.show(context.getString(2131886107))
                }
                Unit
            }
            3 -> {
                // Posted before the fragment takes the new name: the old name, then the new one.
                val fragment = payload as FilmMusicFragment
                "FilmMusicPlayDetailFragment isSwitch ${fragment.currentMusicName} $flag  ${fragment.notificationMusicName} ${fragment.notificationImagePath}"
            }
            4 -> {
                // Uses the same log prefix as kind 3, but reads previousTitle, musicName and
                // musicImagePath from a MusicDetailFragment.
                val fragment = payload as MusicDetailFragment
                "FilmMusicPlayDetailFragment isSwitch ${fragment.previousTitle} $flag  ${fragment.musicName} ${fragment.musicImagePath}"
            }
            5 -> {
                // The callback runs exactly once whichever way flag points; its result is
                // discarded and Unit is returned.
                val callback = payload as () -> Any?
                if (flag) {
                    callback.invoke()
                } else {
                    callback.invoke()
                }
                Unit
            }
            6 -> {
                val fragment = payload as WebFragment
                // The log entry is written before the web check, so it is recorded even when
                // fragment.ifWeb is null.
                ResourceHelper.log(null, WebLogMessage(flag, 8))
                // The action is dispatched only when both ifWeb and its bridge are non-null;
                // otherwise the branch ends after the log call.
                val web = fragment.ifWeb
                if (web != null) {
                    val action = HybridAction("back_pressed")
                    web.bridge?.dispatchAction(action)
                }
                Unit
            }
            8 -> {
                // The string prints flag negated, so a flag of true logs "clearLocation false".
                val location = payload as Location
                "wtf->clearLocation ${!flag}  || ${location.error}"
            }
            else -> {
                "create file failed: ${payload as File?} del=$flag"
            }
        }
    }
}
