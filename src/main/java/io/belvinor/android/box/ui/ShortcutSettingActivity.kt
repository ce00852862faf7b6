/*
 * Hosts ShortcutSettingFragment on a non-fullscreen page and passes every intent it receives to
 * ShortcutIntentHandler inside a coroutine tied to lifecycleScope. That covers both the launching
 * intent and any later one.
 */
package io.belvinor.android.box.ui

import app.actions.lambda.ShortcutIntentHandler
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import coroutines.CoroutineLauncher
import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.settings.ShortcutSettingFragment

class ShortcutSettingActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return ShortcutSettingFragment()
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and reads the activity's launching intent. Because the
        // coroutine is tied to lifecycleScope, its work is cancelled when the activity is
        // destroyed.
        CoroutineLauncher.launchCoroutine(
            lifecycleScope,
            block = { ShortcutIntentHandler(intent, this@ShortcutSettingActivity)() }
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the delivered intent parameter, because onNewIntent does not replace the intent
        // that the activity's intent property returns.
        CoroutineLauncher.launchCoroutine(lifecycleScope, block = { ShortcutIntentHandler(intent, this@ShortcutSettingActivity)() })
    }
}
