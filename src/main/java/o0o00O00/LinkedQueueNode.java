package o0o00O00;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A node of a linked single-consumer queue (the node of RxJava's MpscLinkedQueue): the reference
 * holds the next node, element the queued item.
 */
public final class LinkedQueueNode extends AtomicReference<LinkedQueueNode> {
    public Object element;
}
