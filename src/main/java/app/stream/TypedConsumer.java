/*
 * Function1 that stores a kind code yet behaves the same for every code: invoke casts its argument
 * to EventTag, throws if it is null, and returns Unit. The switch lists codes 0 to 28 plus a
 * default, all with identical bodies, so no kind value, whether negative or above 28, changes the
 * result. consume performs only the cast.
 */
package app.stream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.listeners.ShareMusicItem;

public final class TypedConsumer implements Function1 {
    /**
     * Set once by the constructor and read only by invoke's switch.
     */
    public final int kind;

    public TypedConsumer(int i) {
        this.kind = i;
    }

    /**
     * Casting null to EventTag succeeds, so this throws ClassCastException for a non-EventTag
     * argument and never throws NullPointerException.
     */
    public void consume(Object obj, ShareMusicItem shareMusicItem) {
        EventTag eventTag = (EventTag) obj;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast happens before the switch, so a wrong argument type fails the same way for
        // every kind.
        EventTag eventTag = (EventTag) obj;
        switch (this.kind) {
            case 0:
                // getClass is the null check here. A null argument passes the cast above and
                // throws NullPointerException, as in every other branch.
                eventTag.getClass();
                return Unit.INSTANCE;
            case 1:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 2:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 3:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 4:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 5:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 6:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 7:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 8:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 9:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 10:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 11:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 12:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 13:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 14:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 15:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 16:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 17:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 18:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 19:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 20:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 21:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 22:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 23:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 24:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 25:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 26:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 27:
                eventTag.getClass();
                return Unit.INSTANCE;
            case 28:
                eventTag.getClass();
                return Unit.INSTANCE;
            // Unlisted codes land here and behave exactly like the listed ones.
            default:
                eventTag.getClass();
                return Unit.INSTANCE;
        }
    }
}
