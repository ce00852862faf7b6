package app.base

import tools.toast

/**
 * Reading `"...".toast` shows the text in a short toast (tools.toast), as BluetoothPairCoroutine
 * tells the user what to do next.
 */
val CharSequence.toast: Unit
    get() = toast()
