/*
 * Undoes a registration when a Compose DisposableEffect leaves: ids 0 and 1 both remove the held
 * observer from the owner's lifecycle, and any other id unregisters the StandbySettingHandler's
 * onChange receiver from the context. Owner and listener are untyped, so each id needs its
 * matching pair.
 */
package standby;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.OooO00o_2;

import standby2.StandbySettingHandler;

public final class LifecycleReceiverDisposable implements DisposableEffectResult {
    public final int classId;
    public final Object owner;
    public final Object listener;

    public LifecycleReceiverDisposable(int i, Object obj, Object obj2) {
        this.classId = i;
        this.owner = obj;
        this.listener = obj2;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.classId) {
            case 0:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((OooO00o_2) this.listener);
                return;
            case 1:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((OooO00o_2) this.listener);
                return;
            // Android throws IllegalArgumentException if this receiver is not registered, so
            // dispose must run once per registration.
            default:
                ((Context) this.owner).unregisterReceiver(((StandbySettingHandler) this.listener).onChange);
                return;
        }
    }
}
