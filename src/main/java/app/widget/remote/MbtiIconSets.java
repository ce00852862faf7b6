/*
 * Holds five fixed lookup tables keyed by sixteen upper-case four-letter MBTI codes: four give
 * drawable resource ids for different icon looks, and one gives a color int. The fields are typed
 * Object, so callers must cast them to Map before a lookup. A code absent from a map, such as
 * lower-case input, yields null from Map.get. All five maps share the same sixteen keys.
 */
package app.widget.remote;

import kotlin.collections.MapsKt;

import kotlin.Pair;

// Maps of MBTI type to drawable resource ids, plus a map of type to color.
public abstract class MbtiIconSets {
    /**
     * Ids here run from 2131232385 to 2131232400, one per code in alphabetical order, with ENFJ
     * lowest and ISTP highest.
     */
    public static final Object iconsDefault = MapsKt.mapOf(new Pair("ISTJ", 2131232399), new Pair("ISFJ", 2131232397), new Pair("INFJ", 2131232393), new Pair("INTJ", 2131232395), new Pair("ISTP", 2131232400), new Pair("ISFP", 2131232398), new Pair("INFP", 2131232394), new Pair("INTP", 2131232396), new Pair("ESTP", 2131232392), new Pair("ESFP", 2131232390), new Pair("ENFP", 2131232386), new Pair("ENTP", 2131232388), new Pair("ESTJ", 2131232391), new Pair("ESFJ", 2131232389), new Pair("ENFJ", 2131232385), new Pair("ENTJ", 2131232387));
    /**
     * Each id is the default set's id for the same code plus 16, so ISTJ 2131232399 becomes
     * 2131232415.
     */
    public static final Object iconsSelected = MapsKt.mapOf(new Pair("ISTJ", 2131232415), new Pair("ISFJ", 2131232413), new Pair("INFJ", 2131232409), new Pair("INTJ", 2131232411), new Pair("ISTP", 2131232416), new Pair("ISFP", 2131232414), new Pair("INFP", 2131232410), new Pair("INTP", 2131232412), new Pair("ESTP", 2131232408), new Pair("ESFP", 2131232406), new Pair("ENFP", 2131232402), new Pair("ENTP", 2131232404), new Pair("ESTJ", 2131232407), new Pair("ESFJ", 2131232405), new Pair("ENFJ", 2131232401), new Pair("ENTJ", 2131232403));
    /**
     * Each id is the default id plus 34, so ISTJ becomes 2131232433.
     */
    public static final Object iconsDark = MapsKt.mapOf(new Pair("ISTJ", 2131232433), new Pair("ISFJ", 2131232431), new Pair("INFJ", 2131232427), new Pair("INTJ", 2131232429), new Pair("ISTP", 2131232434), new Pair("ISFP", 2131232432), new Pair("INFP", 2131232428), new Pair("INTP", 2131232430), new Pair("ESTP", 2131232426), new Pair("ESFP", 2131232424), new Pair("ENFP", 2131232420), new Pair("ENTP", 2131232422), new Pair("ESTJ", 2131232425), new Pair("ESFJ", 2131232423), new Pair("ENFJ", 2131232419), new Pair("ENTJ", 2131232421));
    /**
     * Each id is the dark set's id plus 16, so ISTJ becomes 2131232449.
     */
    public static final Object iconsLight = MapsKt.mapOf(new Pair("ISTJ", 2131232449), new Pair("ISFJ", 2131232447), new Pair("INFJ", 2131232443), new Pair("INTJ", 2131232445), new Pair("ISTP", 2131232450), new Pair("ISFP", 2131232448), new Pair("INFP", 2131232444), new Pair("INTP", 2131232446), new Pair("ESTP", 2131232442), new Pair("ESFP", 2131232440), new Pair("ENFP", 2131232436), new Pair("ENTP", 2131232438), new Pair("ESTJ", 2131232441), new Pair("ESFJ", 2131232439), new Pair("ENFJ", 2131232435), new Pair("ENTJ", 2131232437));
    /**
     * Colors repeat across codes: ISFJ, INFP and INTP share one value, INTJ, ESTP and ESFP share
     * another, and ENTP with ENTJ and ESTJ with ENFJ form two pairs.
     */
    public static final Object colors = MapsKt.mapOf(new Pair("ISTJ", -7709660), new Pair("ISFJ", -6540276), new Pair("INFJ", -14785741), new Pair("INTJ", -11652080), new Pair("ISTP", -11661296), new Pair("ISFP", -11707268), new Pair("INFP", -6540276), new Pair("INTP", -6540276), new Pair("ESTP", -11652080), new Pair("ESFP", -11652080), new Pair("ENFP", -8503770), new Pair("ENTP", -36598), new Pair("ESTJ", -16750687), new Pair("ESFJ", -7454960), new Pair("ENFJ", -16750687), new Pair("ENTJ", -36598));
}
