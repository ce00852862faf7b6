package pool;

import java.util.List;

/**
 * One entry of the grouped linked map: its key, the values stored under it, and the neighbours in
 * the circular list. A node made with a null key is the sentinel and links to itself.
 */
public final class LinkedNode {
    public final Object key;
    public List<Object> values;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
