/*
 * A zero-argument function whose constructor mode picks what each call returns. Most modes return
 * Unit or a fixed log string. One returns a string built from the live app list size, one the
 * result of shouldShowRewardAd(), and one a PhotoViewModel. Modes 18 and up build a new fragment
 * on every call, with its argument Bundle already filled. Because the same class serves many call
 * sites, the mode number alone ties a caller to its result.
 */
package app.ads

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.compose.components.shouldShowRewardAd
import app.chart.dispatch.AppHelper
import app.alvadex.PhotoViewModel
import app.home.PopupPageFragment
import app.sentry.AppContextHolder
import app.sentry.ComposeScope
import app.themes.ThemeListFragment
import app.ui.material.MaterialSearchTypeFragment
import app.ui.material.RecommendMaterialFragment

// Each mode yields Unit, a log message, a view model or a preconfigured fragment.
class DialogProviderFactory(private val mode: Int) : Function0<Any?> {
    /**
     * Modes are matched exactly, so any value outside 0..28, including a negative one, falls to
     * the else branch and gets the charging-animation search fragment.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> Unit
        1 -> Unit
        2 -> Unit
        3 -> Unit
        4 -> Unit
        5 -> Unit
        6 -> "AssetVideo onResume"
        7 -> shouldShowRewardAd()
        8 -> "CommonTeldeMexCountdownWidget calWork "
        9 -> "CommonTeldeMexCountdownWidget updateRest "
        10 -> "摸鱼组件->休息刷新"
        11 -> "摸鱼组件->时间刷新"
        12 -> "TeldeMexCountdownServiceHelper  66ms刷新一次"
        13 -> "teldemex->更新数据"
        14 -> "teldemex->数据一致"
        // The size is read when invoke runs, so each call reports the list as it is at that
        // moment.
        15 -> "load applications loadedSize:${AppHelper.appList.size}"
        // ViewModelProvider hands back the instance already held in the store of
        // ComposeScope.context, so repeated calls for the same owner share one PhotoViewModel.
        16 -> ViewModelProvider(ComposeScope.context).get(PhotoViewModel::class.java)
        17 -> "Failed to get data"
        18 -> RecommendMaterialFragment()
        19 -> PopupPageFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "wallpaper") }
        }
        // The label is resolved from a string resource through AppContextHolder.context at call
        // time, so it follows the current locale.
        20 -> ThemeListFragment().also { f ->
            f.arguments = Bundle().also { b ->
                b.putString("label", AppContextHolder.context.getString(2131888085))
            }
        }
        21 -> PopupPageFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "audio-photo") }
        }
        22 -> PopupPageFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "bluetooth-popup") }
        }
        23 -> PopupPageFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "charging-animation") }
        }
        // Mode 24 passes an empty "type", unlike the other search modes, which each name a
        // category.
        24 -> MaterialSearchTypeFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "") }
        }
        25 -> MaterialSearchTypeFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "wallpaper") }
        }
        26 -> MaterialSearchTypeFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "theme") }
        }
        27 -> MaterialSearchTypeFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "audio-photo") }
        }
        28 -> MaterialSearchTypeFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "bluetooth-popup") }
        }
        else -> MaterialSearchTypeFragment().also { f ->
            f.arguments = Bundle().also { b -> b.putString("type", "charging-animation") }
        }
    }
}
