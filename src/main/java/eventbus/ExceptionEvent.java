/*
 * An immutable record that pairs a Throwable with the event and the subscriber it came from. No
 * field is checked, so any of the three may be null.
 */
package eventbus;

public final class ExceptionEvent {
    public final Throwable throwable;
    public final Object causingEvent;
    public final Object causingSubscriber;

    public ExceptionEvent(Throwable throwable, Object causingEvent, Object causingSubscriber) {
        this.throwable = throwable;
        this.causingEvent = causingEvent;
        this.causingSubscriber = causingSubscriber;
    }
}
