/*
 * Saved coroutine state for ShortcutIconCreator.createShortcut: the L$ slots and label hold its
 * locals and resume point, and resuming re-enters createShortcut with this object.
 */
package app.shortcut;

import io.belvinor.android.box.util.shortcut.ShortcutIconCreator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShortcutCreateContinuation extends ContinuationImpl {
    public final ShortcutIconCreator parent;

    public Object result;

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public int label;

    public ShortcutCreateContinuation(ShortcutIconCreator shortcutIconCreator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.parent = shortcutIconCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so createShortcut relies on saved state
        // rather than the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.parent.createShortcut(null, null, this);
    }
}
