/*
 * Describes one handler method: its reflected Method, event type, thread mode, priority and sticky
 * flag. equals compares a signature string built on first use from the declaring class name,
 * method name and event type name. hashCode uses Method.hashCode instead.
 */
package eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class eventType;
    public final int priority;
    public final boolean sticky;
    public String methodString;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * The signature is built once while holding this instance's lock, for example
     * com.x.Foo#onEvent(com.x.Msg, and later calls keep the cached string.
     */
    public final synchronized void initMethodString() {
        if (methodString == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            // Both signatures must be built before they are compared. Each call locks only its own
            // instance, one after the other.
            initMethodString();
            SubscriberMethod subScriberMethod = (SubscriberMethod) other;
            subScriberMethod.initMethodString();
            return methodString.equals(subScriberMethod.methodString);
        } else {
            return false;
        }
    }


    @Override
    public final int hashCode() {
        return method.hashCode();
    }
}
