package io.belvinor.android.box.util.shortcut

import android.app.Activity
import android.os.Bundle

/**
 * The target activity ShortcutIconCreator sets on pinned app shortcuts (reading from its name and
 * that one caller: a component with no screen of its own). The shortcut's intent does the real
 * launch, so this activity only closes itself if it is ever started.
 */
class IconNUllActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
