/*
 * Holds the arguments of one event dispatch so the call can happen later, whenever this Runnable
 * is run. run passes the stored values unchanged to the owner's dispatchEvent, in the
 * constructor's order after owner.
 */
package app.measurement;

import android.os.Bundle;

public final class EventDispatchTask
    implements Runnable
{

    public final EventLogger owner;
    public final Bundle params;
    public final boolean persist;
    public final boolean isDefault;
    public final boolean hasRun;
    public final String origin;
    public final String name;
    public final long timestamp;

    public EventDispatchTask(EventLogger owner, String origin, String name, long timestamp, Bundle params, boolean persist, 
            boolean isDefault, boolean hasRun)
    {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.persist = persist;
        this.isDefault = isDefault;
        this.hasRun = hasRun;
    }

    @Override
    public final void run()
    {
        // params is stored as the same Bundle reference, so changes made to that Bundle before run
        // are seen here.
        owner.dispatchEvent(origin, name, timestamp, params, persist, isDefault, hasRun);
    }
}
