package app.bluetooth.ui

/**
 * The popup features that share the set-up guide, each with the steps its guide walks through in
 * order: a preview first, then the permissions the popup needs to show over other apps and on the
 * lock screen.
 */
enum class ZenteNixMode(val features: List<FeatureType>) {
    Earphone(
        listOf(
            FeatureType.Preview,
            FeatureType.FloatingWindowPermission,
            FeatureType.BackgroundStartPermission,
            FeatureType.ShowLockViewPermission,
            FeatureType.AutoStartPermission,
        )
    ),
    ZenteNix(
        listOf(
            FeatureType.Preview,
            FeatureType.FloatingWindowPermission,
            FeatureType.AutoStartPermission,
        )
    ),
    ChargingAnimation(
        listOf(
            FeatureType.Preview,
            FeatureType.BackgroundStartPermission,
            FeatureType.ShowLockViewPermission,
            FeatureType.AutoStartPermission,
        )
    ),
}
