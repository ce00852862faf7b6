package io.belvinor.android.box.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.home.FilmMusicLauncher
import app.home.HomeDeepLinkCollector
import app.home.HomeFragment
import app.page.BaseFragment
import io.belvinor.android.box.base.KeyboardActivity
import kotlinx.coroutines.launch

/**
 * The home screen: hosts HomeFragment (bottom tabs) in the fragment hub and follows AppsFlyer deep
 * links while it is alive.
 */
class HomeActivity : KeyboardActivity() {

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    override fun createFragment(): BaseFragment? = HomeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            HomeDeepLinkCollector(this@HomeActivity).collectDeepLinks()
        }
    }

    /**
     * Called on the main thread with the deep_link_value of a found link; a link without one is
     * ignored.
     */
    fun handleDeepLinkValue(value: String?) {
        if (value == null) return
        FilmMusicLauncher(this, value)
    }
}
