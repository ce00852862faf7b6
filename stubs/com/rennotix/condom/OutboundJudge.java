package com.rennotix.condom;

import android.content.Intent;

/**
 * Stand-in for Project Condom's outbound judge (renamed package, on no registry): decides whether
 * a guarded context may reach the target package or authority.
 */
public interface OutboundJudge {
    boolean shouldAllow(OutboundType type, Intent intent, String target);
}
