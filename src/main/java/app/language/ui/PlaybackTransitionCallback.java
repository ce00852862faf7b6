/*
 * No-argument action that, depending on kind, either calls a stored callback with index or builds
 * a position log string. Kind 1 comes from the PositionInfo constructor. The other constructor
 * takes kind from the caller, and the casts in invoke require target and argument to match it.
 */
package app.language.ui;

import androidx.appcompat.view.menu.OooO00o_2;

import com.google.android.exoplayer2.Player.PositionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Function;

public final class PlaybackTransitionCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int index;

    public PlaybackTransitionCallback(int i, PositionInfo oldPosition, PositionInfo newPosition) {
        this.kind = 1;
        this.target = oldPosition;
        this.argument = newPosition;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Function2) this.target).invoke(Integer.valueOf(this.index), (LanguageOption) this.argument);
                return unitValue;
            // The only branch that returns a String rather than Unit, so callers reading the
            // result see a different type for this kind.
            case 1:
                // Builds a log line describing the old and new media item indices
                return OooO00o_2.OooOOo(((PositionInfo) this.target).mediaItemIndex, ((PositionInfo) this.argument).mediaItemIndex, "oldPosition.mediaItemIndex = ", " newPosition.mediaItemIndex = ", " ").append(this.index).toString();
            // Kind 2 calls target with index first, then runs argument as a no-argument callback.
            case 2:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                ((Function0) this.argument).invoke();
                return unitValue;
            // Any kind other than 0, 1 or 2 lands here and needs a Function2 target and a String
            // argument.
            default:
                ((Function2) this.target).invoke(Integer.valueOf(this.index), (String) this.argument);
                return unitValue;
        }
    }

    public PlaybackTransitionCallback(Function callback1Int, int i, Object obj, int i2) {
        this.kind = i2;
        this.target = callback1Int;
        this.index = i;
        this.argument = obj;
    }
}
