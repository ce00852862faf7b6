package callback

/** Told the new state once a settings switch has changed (HomeDialogHandler 14 hands it to ToggleSettingTask). */
fun interface ActionCallback {
    fun onChanged(checked: Boolean)
}
