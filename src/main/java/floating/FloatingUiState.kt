package floating

/** The floating-window guide's state: whether it shows, the apps it lists and the permissions it walks through. */
data class FloatingUiState(
    val showGuide: Boolean = true,
    val apps: List<Any?> = emptyList(),
    val permissionItems: List<PermissionItem> = emptyList()
) {
    data class PermissionItem(val permission: FloatingPermission, val granted: Boolean)

    fun filterApps(predicate: (Any?) -> Boolean): List<Any?> = apps.filter(predicate)

    companion object {
        /** The copy with the guide flag and the apps replaced; [mask] is the callers' defaults mask. */
        @JvmStatic
        fun copyWith(state: FloatingUiState, showGuide: Boolean, apps: List<Any?>, mask: Int) =
            state.copy(showGuide = showGuide, apps = apps)
    }
}
