/*
 * Wraps a Runnable or Callable as a FutureTask that can be ordered against other tasks and that
 * logs its own failures. Each task takes a sequence number from the shared WorkerThreads.nextId
 * counter when built; compareTo orders by the priority flag and then by that number, and
 * WorkerThread polls these tasks from its queue and runs them.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public final String label;
    public final WorkerThreads owner;
    public final long sequence;
    public final boolean highPriority;


    public PrioritizedTask(WorkerThreads owner, Runnable task, boolean mainThread, String label) {
        // In the Runnable form the future's result is null, and label is the message logged if the
        // task throws.
        super(task, (Object) null);
        // getAndIncrement gives each task a distinct, rising number, e.g. tasks built as 5 then 6
        // compare as 5 before 6 at the same priority.
        sequence = WorkerThreads.nextId.getAndIncrement();
        this.owner = owner;
        this.label = label;
        this.highPriority = mainThread;
        // Reaching Long.MAX_VALUE is only logged; construction still completes.
        if (sequence == Long.MAX_VALUE) {
            PrefixedLogger logger = ((MeasurementContext) owner.context).logger;
            MeasurementContext.checkLogger(logger);
            logger.errorSink.log("Tasks index overflow");
        }
    }

    public PrioritizedTask(WorkerThreads owner, Callable task, boolean mainThread) {
        super(task);
        this.sequence = WorkerThreads.nextId.getAndIncrement();
        this.label = "Task exception on worker thread";
        this.owner = owner;
        this.highPriority = mainThread;
        if (sequence == Long.MAX_VALUE) {
            PrefixedLogger logger = ((MeasurementContext) owner.context).logger;
            MeasurementContext.checkLogger(logger);
            logger.errorSink.log("Tasks index overflow");
        }
    }

    // High-priority tasks come first; otherwise tasks run in submission order.
    @Override
    public final int compareTo(Object o) {
        PrioritizedTask other = (PrioritizedTask) o;
        if (other.highPriority != this.highPriority) {
            return this.highPriority ? -1 : 1;
        }
        long otherIndex = other.sequence;
        long thisIndex = this.sequence;
        if (thisIndex < otherIndex) {
            return -1;
        } else if (thisIndex > otherIndex) {
            return 1;
        } else {
            // Distinct counter values make a tie unexpected, so it is logged with the index and
            // treated as equal.
            PrefixedLogger logger = ((MeasurementContext) owner.context).logger;
            MeasurementContext.checkLogger(logger);
            logger.errorSinkRedacted.logDetail(thisIndex, "Two tasks share the same index. index");
            return 0;
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        PrefixedLogger logger = ((MeasurementContext) owner.context).logger;
        MeasurementContext.checkLogger(logger);
        // Logging before delegating records the failure even if no one reads the future; super
        // then completes it exceptionally for get.
        logger.errorSink.logDetail(throwable, label);
        super.setException(throwable);
    }
}
