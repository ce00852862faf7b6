package io.belvinor.android.push.notification

/**
 * A push message as the vendors deliver it, parsed from its JSON content (NotificationAction).
 * No caller in the tree reads a field of it; it goes whole to the PushHandler.
 */
class PushMessage
