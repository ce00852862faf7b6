package app.widget.remote;

import maps.MapFactory;

import tuples.Pair2;

// Maps of MBTI type to drawable resource ids, plus a map of type to color.
public abstract class MbtiIconSets {
    /**
     * Fields are typed Object, so callers must cast to a map. Each icon map has the same 16
     * uppercase keys; other spellings or types find no entry.
     */
    public static final Object iconsDefault = MapFactory.fromPairs(new Pair2("ISTJ", 2131232399), new Pair2("ISFJ", 2131232397), new Pair2("INFJ", 2131232393), new Pair2("INTJ", 2131232395), new Pair2("ISTP", 2131232400), new Pair2("ISFP", 2131232398), new Pair2("INFP", 2131232394), new Pair2("INTP", 2131232396), new Pair2("ESTP", 2131232392), new Pair2("ESFP", 2131232390), new Pair2("ENFP", 2131232386), new Pair2("ENTP", 2131232388), new Pair2("ESTJ", 2131232391), new Pair2("ESFJ", 2131232389), new Pair2("ENFJ", 2131232385), new Pair2("ENTJ", 2131232387));
    public static final Object iconsSelected = MapFactory.fromPairs(new Pair2("ISTJ", 2131232415), new Pair2("ISFJ", 2131232413), new Pair2("INFJ", 2131232409), new Pair2("INTJ", 2131232411), new Pair2("ISTP", 2131232416), new Pair2("ISFP", 2131232414), new Pair2("INFP", 2131232410), new Pair2("INTP", 2131232412), new Pair2("ESTP", 2131232408), new Pair2("ESFP", 2131232406), new Pair2("ENFP", 2131232402), new Pair2("ENTP", 2131232404), new Pair2("ESTJ", 2131232407), new Pair2("ESFJ", 2131232405), new Pair2("ENFJ", 2131232401), new Pair2("ENTJ", 2131232403));
    /**
     * Values are raw drawable resource ids and must match the resource table built with this code.
     */
    public static final Object iconsDark = MapFactory.fromPairs(new Pair2("ISTJ", 2131232433), new Pair2("ISFJ", 2131232431), new Pair2("INFJ", 2131232427), new Pair2("INTJ", 2131232429), new Pair2("ISTP", 2131232434), new Pair2("ISFP", 2131232432), new Pair2("INFP", 2131232428), new Pair2("INTP", 2131232430), new Pair2("ESTP", 2131232426), new Pair2("ESFP", 2131232424), new Pair2("ENFP", 2131232420), new Pair2("ENTP", 2131232422), new Pair2("ESTJ", 2131232425), new Pair2("ESFJ", 2131232423), new Pair2("ENFJ", 2131232419), new Pair2("ENTJ", 2131232421));
    public static final Object iconsLight = MapFactory.fromPairs(new Pair2("ISTJ", 2131232449), new Pair2("ISFJ", 2131232447), new Pair2("INFJ", 2131232443), new Pair2("INTJ", 2131232445), new Pair2("ISTP", 2131232450), new Pair2("ISFP", 2131232448), new Pair2("INFP", 2131232444), new Pair2("INTP", 2131232446), new Pair2("ESTP", 2131232442), new Pair2("ESFP", 2131232440), new Pair2("ENFP", 2131232436), new Pair2("ENTP", 2131232438), new Pair2("ESTJ", 2131232441), new Pair2("ESFJ", 2131232439), new Pair2("ENFJ", 2131232435), new Pair2("ENTJ", 2131232437));
    /**
     * Values are color ints, not resource ids. Some types share one value, such as ISFJ, INFP and
     * INTP, so a color does not identify a type.
     */
    public static final Object colors = MapFactory.fromPairs(new Pair2("ISTJ", -7709660), new Pair2("ISFJ", -6540276), new Pair2("INFJ", -14785741), new Pair2("INTJ", -11652080), new Pair2("ISTP", -11661296), new Pair2("ISFP", -11707268), new Pair2("INFP", -6540276), new Pair2("INTP", -6540276), new Pair2("ESTP", -11652080), new Pair2("ESFP", -11652080), new Pair2("ENFP", -8503770), new Pair2("ENTP", -36598), new Pair2("ESTJ", -16750687), new Pair2("ESFJ", -7454960), new Pair2("ENFJ", -16750687), new Pair2("ENTJ", -36598));
}
