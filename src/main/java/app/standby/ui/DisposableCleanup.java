/*
 * Holds the cleanup for a DisposableEffect, and Compose calls dispose when the effect leaves
 * composition or its keys change. kind selects what to undo on target. It can reset an ad state
 * flow, release one of two video players, or detach a keyboard layout listener from an Activity.
 */
package app.standby.ui;

import android.app.Activity;
import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

import app.actions.lambda.ProviderLambda;
import app.birth.AssetVideoPlayer;
import app.callback2.CallbackDispatcher;
import app.explore3.KeyboardVisibilityListener;
import app.guide.questionnaire.AssetVideoState;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DisposableCleanup implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match the branch chosen by index, or dispose throws
     * ClassCastException.
     */
    public DisposableCleanup(Object target, int index) {
        this.kind = index;
        this.target = target;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        Object obj;
        switch (this.kind) {
            case 0:
                // reset the ad state to idle
                MutableStateFlow adState = ((WidgetStateHolder) this.target).adState;
                // The compare-and-set loop retries until no concurrent write slips in between the
                // read and the swap. The flow ends in IdleState whatever value it held before.
                do {
                    obj = adState.getValue();
                } while (!adState.compareAndSet(obj, IdleState.INSTANCE));
                break;
            case 1:
                AssetVideoPlayer player = (AssetVideoPlayer) this.target;

                // The debug message goes through the logger first, then the player is released.
                // Calling dispose twice would release it again.
                player.logger.debug(new ProviderLambda(8));
                player.getPlayer().release();
                break;
            case 2:
                AssetVideoState state = (AssetVideoState) this.target;

                state.getLogger().debug(new ProviderLambda(8));
                state.getPlayer().release();
                break;
            default:
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
                // The content view is looked up before the null check, so target must be an
                // Activity even when no listener is registered.
                View contentView = ((Activity) dispatcher.target).findViewById(android.R.id.content);

                KeyboardVisibilityListener keyboardListener = (KeyboardVisibilityListener) dispatcher.extra;
                if (keyboardListener != null) {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
                }
                // extra is cleared even when it was already null, so a later dispose skips the
                // removal.
                dispatcher.extra = null;
                break;
        }
    }
}
