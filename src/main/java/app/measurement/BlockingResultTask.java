/*
 * Reads one app-scoped config value, picked by kind, and hands it to a thread waiting on the
 * shared AtomicReference. Each branch locks that reference, takes the app id from the owner's
 * MeasurementContext, looks the flag up in its config and stores the value. The notify call sits
 * in a finally block, so a waiter that holds the same monitor and waits on it is woken even when
 * the lookup throws. In that case the reference keeps its earlier value.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

// Each kind reads one config value for the app into the result and wakes the waiting thread.
public final class BlockingResultTask
    implements Runnable
{
    /**
     * Picks the flag and its type: 0 boolean, 1 string, 2 long, 3 double, and any other value,
     * negatives included, int.
     */
    public final int kind;
    public final EventLogger owner;
    /**
     * Also serves as the monitor, so the waiter must synchronize on this same object for notify to
     * reach it.
     */
    public final AtomicReference result;

    public BlockingResultTask(EventLogger owner, AtomicReference result, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    /**
     * Handles kind 3 outside run but locks and notifies the same way as the other branches.
     */
    private final void setResult()
    {
        synchronized(result)
        {
            try
            {
                AtomicReference reference = result;
                MeasurementContext context = (MeasurementContext)owner.context;
                reference.set(context.config.getDouble(context.appInfo().getAppId(), ConfigFlags.DOUBLE_FLAG));
            }
            finally
            {
                result.notify();
            }
        }
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
        case 0: // '\0'
            synchronized(result)
            {
                try
                {
                    AtomicReference reference = result;
                    MeasurementContext context = (MeasurementContext)owner.context;
                    reference.set(context.config.getBoolean(context.appInfo().getAppId(), ConfigFlags.BOOLEAN_FLAG));
                }
                finally
                {
                    result.notify();
                }
            }
            return;

        case 1: // '\001'
            synchronized(result)
            {
                try
                {
                    AtomicReference reference = result;
                    MeasurementContext context = (MeasurementContext)owner.context;
                    ConfigStore config = context.config;
                    String appId = context.appInfo().getAppId();
                    ConfigFlag flag = ConfigFlags.STRING_FLAG;
                    String value;
                    // Kind 1 reads through the resolver itself; with a null app id the resolver is
                    // not called and null goes straight to the flag's convert.
                    if (appId == null)
                    {
                        value = (String)flag.convert(null);
                    } else
                    {
                        value = (String)flag.convert(config.resolver.resolve(appId, flag.key));
                    }
                    reference.set(value);
                }
                finally
                {
                    result.notify();
                }
            }
            return;

        case 2: // '\002'
            synchronized(result)
            {
                try
                {
                    AtomicReference reference = result;
                    MeasurementContext context = (MeasurementContext)owner.context;
                    reference.set(context.config.getLong(context.appInfo().getAppId(), ConfigFlags.LONG_FLAG));
                }
                finally
                {
                    result.notify();
                }
            }
            return;

        case 3: // '\003'
            setResult();
            return;

        // Also reached for kinds such as 4 or -1.
        default:
            synchronized(result)
            {
                try
                {
                    AtomicReference reference = result;
                    MeasurementContext context = (MeasurementContext)owner.context;
                    reference.set(context.config.getInt(context.appInfo().getAppId(), ConfigFlags.INT_FLAG));
                }
                finally
                {
                    result.notify();
                }
            }
            return;
        }
    }
}
