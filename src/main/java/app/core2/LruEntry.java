/*
 * A list node that holds one value and a bucket list, linked through prev and next.
 */
package app.core2;

import java.util.ArrayList;

/**
 * 双向链表节点，初始时前后指针均指向自身
 */
public final class LruEntry{
    public LruEntry prev = this;
    public LruEntry next = this;
    public final Object value;
    public ArrayList bucket;
    public LruEntry(Object value) {
        this.value = value;
    }
}
