/*
 * Supplies a notification's numeric id, its text and a canCountPlus flag.
 */
package debug.ui;

public interface NotificationSource {
    boolean canCountPlus();

    long notificationId();

    String notificationStr();
}
