package app.delivery

/** The delivery partner's share code and signing key (ShortcutIntentHandler 6); the tree sets neither, so both stay empty until set. */
object DeliveryConfig {
    @JvmStatic
    var shareCode: String = ""

    @JvmStatic
    var secretKey: String = ""
}
