/*
 * Groups fixed integer lists, each built once per instance with listOf, which keeps the order
 * written. iconIds and gradientColors hold eleven entries each. paletteColors, uniformColors and
 * the seven lists from firstIconIds to seventhIconIds hold five entries each. Any caller that
 * indexes one list by a position taken from another list must allow for these different lengths.
 */
package app.theme.colors;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ThemeResourceTable {
    /**
     * The last entry falls numerically between the first two, so positions follow this written
     * order, not sorted order.
     */
    public final List iconIds = CollectionsKt.listOf(new Integer[]{2131231991, 2131231992, 2131231994, 2131231995,
            2131231996, 2131231997, 2131231998, 2131231999, 2131232000, 2131232001, 2131231993});
    public final List firstIconIds = CollectionsKt.listOf(new Integer[]{2131232006, 2131232007, 2131232008, 2131232009,
            2131232010});
    public final List paletteColors = CollectionsKt.listOf(new Integer[]{-2340813, -2127314, -8414448, -14509771, -15496760});
    public final List secondIconIds = CollectionsKt.listOf(new Integer[]{2131232012, 2131232013, 2131232014, 2131232015,
            2131232016});
    public final List thirdIconIds = CollectionsKt.listOf(new Integer[]{2131232018, 2131232019, 2131232020, 2131232021,
            2131232022});
    public final List fourthIconIds = CollectionsKt.listOf(new Integer[]{2131232024, 2131232025, 2131232026, 2131232027,
            2131232028});
    public final List fifthIconIds = CollectionsKt.listOf(new Integer[]{2131232030, 2131232031, 2131232032, 2131232033,
            2131232034});
    public final List sixthIconIds = CollectionsKt.listOf(new Integer[]{2131232036, 2131232037, 2131232038, 2131232039,
            2131232040});
    public final List seventhIconIds = CollectionsKt.listOf(new Integer[]{2131232042, 2131232043, 2131232044, 2131232045,
            2131232046});
    public final List uniformColors;
    public final List gradientColors;

    /**
     * uniformColors is built from one boxed Integer placed in all five slots, so the list holds
     * five equal values. gradientColors is assigned here rather than at its declaration, with the
     * same result.
     */
    public ThemeResourceTable() {
        // five entries of the same color
        Integer[] integers = new Integer[5];
        Integer integer = -365294;
        integers[0] = integer;
        integers[1] = integer;
        integers[2] = integer;
        integers[3] = integer;
        integers[4] = integer;
        uniformColors = CollectionsKt.listOf(integers);
        gradientColors = CollectionsKt.listOf(new Integer[]{-1354427, -1217722, -1014201, -876472, -672439, -469174,
                -2565551, -4203434, -6561954, -8920218, -11016595});
    }
}
