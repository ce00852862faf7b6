package kotlin.text;

/**
 * R8 outline of a kotlin.text call (ChristmasSystem2x2InfoWidget): the first [count] characters of
 * the weekday label (3 for the short form in non-Chinese locales, 2 in Japanese), the whole label
 * when it is shorter, as StringsKt.take.
 */
public final class o0ooOOo_2 {
    private o0ooOOo_2() {
    }

    public static String OoooOoo(int count, String text) {
        return StringsKt.take(text, count);
    }
}
