/*
 * A segment whose waiter slots live in an atomic array sized SEGMENT_SIZE, which is also the slot
 * count it reports. Cancelling a waiter marks its slot and then reports the slot as cleaned.
 */
package app.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import segments.Segment;

public final class SemaphoreSegment extends Segment {

    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int numPermits) {
        super(id, prev, numPermits);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public int getSlotCount() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int index, CoroutineContext context) {
        // The slot is marked CANCELLED before onSlotCleaned runs, so any code triggered by the
        // cleanup already sees the marker.
        slots.set(index, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
    }
}
