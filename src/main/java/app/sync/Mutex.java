/*
 * Lock contract: continuation-based acquire, a non-waiting attempt, and release keyed by owner.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public interface Mutex {

    public Object lock(Continuation continuation);

    public boolean tryLock();

    public void unlock(Object owner);
}
