package app.sync;

import coroutines.Continuation2;

/**
 * Lock contract: lock suspends through the continuation; unlock takes the owner.
 */
public interface Mutex {

    public Object lock(Continuation2 continuation);

    public boolean tryLock();

    public void unlock(Object owner);
}
