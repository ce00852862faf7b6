package o0o00O00;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A node of a linked single-consumer queue (the node of RxJava's MpscLinkedQueue): the reference
 * holds the next node, OooO0oO the element.
 */
public final class OooO_2 extends AtomicReference<OooO_2> {
    public Object OooO0oO;
}
