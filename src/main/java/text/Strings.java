package text;

/**
 * String building helper shared by toString methods: appends the value and the closing text to the
 * builder that already holds the opening text.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
