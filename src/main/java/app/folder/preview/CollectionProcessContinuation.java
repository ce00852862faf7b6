/*
 * Saved frame for the handler's buildShortcuts. A source list, a collection, a mapped list, an
 * iterator, a destination collection and a timestamp survive each suspension, and resuming
 * re-enters buildShortcuts with this frame.
 */
package app.folder.preview;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionProcessContinuation extends ContinuationImpl {
    public CircleFolderSettingHandler savedHandler;
    public List items;
    public Collection collection;
    public List mappedItems;
    public Iterator iterator;
    public Collection destination;
    public int label;
    public Object result;
    public long timestamp;
    public final CircleFolderSettingHandler handler;

    public CollectionProcessContinuation(CircleFolderSettingHandler circleFolderSettingHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.handler = circleFolderSettingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells buildShortcuts that this is a resumed frame; for example, label 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.handler.buildShortcuts(this);
    }
}
