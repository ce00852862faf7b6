package com.bykv.vk.openvk.component.video.a.d;

import android.app.NotificationChannel;

/**
 * R8 outline helper that the shrinker placed in this package (not part of Pangle). The quiet
 * foreground channel calls it right after creating the channel, beside turning lights and
 * vibration off: it hides the channel's badge.
 */
public final class QuietChannels {
    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
