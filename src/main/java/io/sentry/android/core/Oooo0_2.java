/*
 * Runs one of five static tasks, chosen by the stored index, and passes each a target plus two
 * extra objects cast to the types that case needs. Case 0 casts the options field to
 * SentryAndroidOptions, so the first constructor must receive that subtype for case 0.
 */
package io.sentry.android.core;

import io.sentry.IHub;
import io.sentry.SentryOptions;

// Selects the task to run by the index passed at construction.
public final class Oooo0_2 implements Runnable {
    public final int OooO0oO;
    public final Object OooO0oo;
    public final Object OooOO0;
    public final Object OooO;

    public Oooo0_2(Object target, IHub hub, SentryOptions options, int i) {
        this.OooO0oO = i;
        this.OooO0oo = target;
        this.OooOO0 = hub;
        this.OooO = options;
    }

    @Override
    public final void run() {
        switch (this.OooO0oO) {
            case 0:
                SendCachedEnvelopeIntegration.OooO00o((SendCachedEnvelopeIntegration) this.OooO0oo, (SentryAndroidOptions) this.OooO, (IHub) this.OooOO0);
                return;
            case 1:
                ActivityFramesTracker.OooO0OO((ActivityFramesTracker) this.OooO0oo, (Runnable) this.OooO, (String) this.OooOO0);
                return;
            case 2:
                AnrIntegration.OooO0O0((AnrIntegration) this.OooO0oo, (IHub) this.OooOO0, (SentryAndroidOptions) this.OooO);
                return;
            case 3:
                PhoneStateBreadcrumbsIntegration.OooO00o((PhoneStateBreadcrumbsIntegration) this.OooO0oo, (IHub) this.OooOO0, (SentryOptions) this.OooO);
                return;
            default:
                SystemEventsBreadcrumbsIntegration.OooO00o((SystemEventsBreadcrumbsIntegration) this.OooO0oo, (IHub) this.OooOO0, (SentryOptions) this.OooO);
                return;
        }
    }

    /**
     * Stores second in OooO and third in OooOO0, the fields the first constructor fills with
     * options and hub. Case 1 reads them as a Runnable and a String, so pass the Runnable second
     * and the String third.
     */
    public Oooo0_2(Object target, Object second, int i, Object third) {
        this.OooO0oO = i;
        this.OooO0oo = target;
        this.OooO = second;
        this.OooOO0 = third;
    }
}
