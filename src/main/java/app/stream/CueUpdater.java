/*
 * Applies a Direction in one of two ways fixed by the constructor. Kind 0 writes the Direction's
 * kind and label into the state of a ColorContext's render helper, and kind 1 forwards it to a
 * PositionChangeCallback's onDirectionChanged. Both kinds return Unit.
 */
package app.stream;

import app.billing.ZalbeNiaRenderHelper;

import app.upload.IslandState;
import app.upload.IslandController;
import app.upload.PositionChangeCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.media.Direction;

public final class CueUpdater implements Function1 {
    public final int kind;
    public final Direction update;

    public CueUpdater(PlaybackWindowState playbackWindowState, Direction direction) {
        this.kind = 0;
        this.update = direction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the argument to be a ColorContext; any other EventTag fails this
                // cast.
                ColorContext colorContext = (ColorContext) (EventTag) obj;
                ZalbeNiaRenderHelper zalbeNiaRenderHelper = colorContext.zalbeNia;
                Direction direction = this.update;
                // When the context has no helper, nothing is changed.
                if (zalbeNiaRenderHelper != null) {
                    IslandState islandState = (IslandState) zalbeNiaRenderHelper.state;
                    // Only a state whose id is -1 is rewritten; any other id leaves the helper
                    // untouched.
                    if (islandState.id == -1) {
                        IslandController builder = islandState.toBuilder();
                        builder.kind = direction.kind;
                        builder.label = direction.label;
                        // The helper is replaced rather than changed in place. The new helper
                        // keeps the old helper's kind and label and swaps in only the state built
                        // from the updated builder.
                        colorContext.zalbeNia = new ZalbeNiaRenderHelper(new IslandState(builder), zalbeNiaRenderHelper.kind, (String) zalbeNiaRenderHelper.label);
                    }
                }
                int i = direction.kind;
                return Unit.INSTANCE;
            default:
                Direction direction2 = this.update;
                ((PositionChangeCallback) obj).onDirectionChanged(direction2);
                return Unit.INSTANCE;
        }
    }

    public CueUpdater(Direction direction) {
        this.kind = 1;
        this.update = direction;
    }
}
