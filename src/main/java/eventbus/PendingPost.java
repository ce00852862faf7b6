/*
 * A pooled node for queued deliveries that links an event to its subscription and to the next
 * node. obtainPendingPost takes the most recently pooled node while holding the pool's lock, or
 * creates a new node when the pool is empty.
 */
package eventbus;

import java.util.ArrayList;

public final class PendingPost {
    /**
     * This pool is shared across threads, so any access must hold its monitor, as
     * obtainPendingPost does.
     */
    public static final ArrayList pool = new ArrayList();

    public Object event;
    public Subscription subscription;
    public PendingPost next;

    // Reuses a pooled instance when one is available, otherwise creates a new one.
    public static PendingPost obtainPendingPost(Subscription subscription, Object event) {
        ArrayList arrayList = pool;
        //noinspection SynchronizationOnLocalVariableOrMethodParameter
        synchronized (arrayList) {
            int size = arrayList.size();
            if (size > 0) {
                // Removing the last element avoids shifting the rest of the list.
                PendingPost pendingPost = (PendingPost) arrayList.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                // next is cleared so that a reused node no longer links into the queue it came
                // from.
                pendingPost.next = null;
                return pendingPost;
            }
        }
        // A new node is created outside the lock, and its next field already starts as null.
        PendingPost pendingPost = new PendingPost();
        pendingPost.event = event;
        pendingPost.subscription = subscription;
        return pendingPost;
    }
}
