package io.belvinor.android.push.notification

/**
 * A push message as the vendors deliver it, parsed from its JSON content (NotificationAction):
 * the notification's [title] and [content], the link its tap opens ([url]: an ifbox:// page or a
 * web address) and the vendor's notification id when it gives one.
 */
class PushMessage {
    var title: String? = null
    var content: String? = null
    var url: String? = null
    var notifyId: Int? = null
}
