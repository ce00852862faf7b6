package app.stream;

import kotlin.jvm.functions.Function1;
import app.listeners.ShareMusicItem;

/**
 * The kind code is stored, but every branch of invoke behaves the same way.
 */
public final class TypedConsumer implements Function1 {
    public final int kind;

    public TypedConsumer(int i) {
        this.kind = i;
    }

    public void consume(Object obj, ShareMusicItem shareMusicItem) {
        // Only the cast is done, so a non-EventTag argument throws ClassCastException and nothing
        // else happens.
        EventTag eventTag = (EventTag) obj;
    }

    @Override
    public void invoke(Object obj) {
        EventTag eventTag = (EventTag) obj;
        // Each branch just null-checks the tag through getClass and returns, so the kind value has
        // no visible effect here.
        switch (this.kind) {
            case 0:
                eventTag.getClass();
                return;
            case 1:
                eventTag.getClass();
                return;
            case 2:
                eventTag.getClass();
                return;
            case 3:
                eventTag.getClass();
                return;
            case 4:
                eventTag.getClass();
                return;
            case 5:
                eventTag.getClass();
                return;
            case 6:
                eventTag.getClass();
                return;
            case 7:
                eventTag.getClass();
                return;
            case 8:
                eventTag.getClass();
                return;
            case 9:
                eventTag.getClass();
                return;
            case 10:
                eventTag.getClass();
                return;
            case 11:
                eventTag.getClass();
                return;
            case 12:
                eventTag.getClass();
                return;
            case 13:
                eventTag.getClass();
                return;
            case 14:
                eventTag.getClass();
                return;
            case 15:
                eventTag.getClass();
                return;
            case 16:
                eventTag.getClass();
                return;
            case 17:
                eventTag.getClass();
                return;
            case 18:
                eventTag.getClass();
                return;
            case 19:
                eventTag.getClass();
                return;
            case 20:
                eventTag.getClass();
                return;
            case 21:
                eventTag.getClass();
                return;
            case 22:
                eventTag.getClass();
                return;
            case 23:
                eventTag.getClass();
                return;
            case 24:
                eventTag.getClass();
                return;
            case 25:
                eventTag.getClass();
                return;
            case 26:
                eventTag.getClass();
                return;
            case 27:
                eventTag.getClass();
                return;
            case 28:
                eventTag.getClass();
                return;
            default:
                eventTag.getClass();
                return;
        }
    }
}
