package ref;

import org.json.JSONObject;

/**
 * Stand-in for the Open Measurement SDK's walker state (the listener its async tasks read and write,
 * renamed into this package): the last state the tree walker published. CleanupTask clears it.
 */
public final class TaskStateHolder {
    public JSONObject cachedState;

    /** The queue its walker tasks run on, one at a time (DnsCacheCheck case 2 enqueues there). */
    public final TaskRef queue = new TaskRef();
}
