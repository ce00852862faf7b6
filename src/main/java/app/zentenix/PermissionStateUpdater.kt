package app.zentenix

class PermissionStateUpdater(private val fragment: SettingsFragment) {

    suspend fun update() {
        val viewModel = fragment.viewModel
        // Invoked inside the loop below, so each retry reads the permission afresh.
        val hasPermission = ZenteNixGuideAction(fragment, 0)
        val flow = viewModel.notificationEnabled
        // Retry until the permission state is stored without a concurrent change in between
        do {
            val value = flow.value
        } while (!flow.compareAndSet(value, hasPermission.invoke() as Boolean))
    }

}
