package com.rennotix.condom;

import android.app.NotificationChannel;

/**
 * R8 outline helper that the shrinker placed in this package (not part of Condom). The app's
 * reminder channels call it right after creating the channel; the same setup written out in
 * BirthNotificationHelper shows the channel's badge.
 */
public final class ReminderChannels {
    public static void showBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
