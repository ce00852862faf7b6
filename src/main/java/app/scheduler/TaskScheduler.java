/*
 * Process-wide singleton that keeps Task2 objects in a concurrent queue. On the first enqueue it
 * starts a Timer that runs a WidgetTimerTask, built from this scheduler with mode 0, with no
 * initial delay. hasTask searches the queued tasks by name.
 */
package app.scheduler;

import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

final public class TaskScheduler {

    public ConcurrentLinkedQueue queue;
    public long lastRunTime;
    public Timer timer;
    public static final TaskScheduler instance;

    static {
        TaskScheduler object = new TaskScheduler();
        object.queue = new ConcurrentLinkedQueue();
        object.lastRunTime = 0L;
        instance = object;
    }

    // The one-second timer is started the first time a task is queued.
    public final void enqueue(Task2 task) {
        // The add happens outside the lock. Only the timer check and creation are synchronized, so
        // concurrent first calls still create just one Timer.
        queue.add(task);
        synchronized (this) {
            if (this.timer == null) {
                this.timer = new Timer();
                timer.schedule(new WidgetTimerTask(this, 0), 0L, 1000L);
            }
        }
    }

    public final boolean hasTask(String name) {
        Iterator iterator = queue.iterator();
        while (iterator.hasNext()) {
            Task2 task = (Task2) iterator.next();
            // A task is skipped unless both names are null, or both are non-null and equal, so
            // hasTask(null) matches a task whose name is null.
            if (((name != null || task.name != null) && (name == null || task.name == null || !task.name.equals(name)))) {
                continue;
            }
            return true;
        }
        return false;
    }
}
