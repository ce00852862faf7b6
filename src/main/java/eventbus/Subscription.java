/*
 * Links a subscriber object to one of its handler methods. The volatile active flag starts true
 * and lets other threads see when it is cleared. Two subscriptions are equal only when they hold
 * the same subscriber instance and equal handler methods.
 */
package eventbus;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription subs = (Subscription) other;
            // The subscriber is compared by reference, so two equal but separate subscriber
            // objects count as different subscriptions.
            return subscriber == subs.subscriber
                    && subscriberMethod.equals(subs.subscriberMethod);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // This reads methodString directly, so the handler's initMethodString must already have
        // run, for example through an earlier equals call.
        return subscriber.hashCode() + subscriberMethod.methodString.hashCode();
    }
}
