/*
 * Keeps process-wide state in public static fields that callers read and assign directly; the
 * abstract class has no instances. Every field except the quote list starts null until some code
 * sets it, so readers must handle null. The static initializer builds that list from twelve
 * classical poem quotes, each with its title, author, line and era filled in.
 */
package app.rallanex;

import io.belvinor.android.box.data.ConfigBasicInfo;
import io.belvinor.android.box.data.FawvwLoginData;
import io.belvinor.android.box.data.HealthCodeResult;
import io.belvinor.android.box.data.HitokotoData;
import io.belvinor.android.box.data.NormelioLoginResponse;
import io.belvinor.android.box.data.SearchResult;
import io.belvinor.android.box.util.constants.Location;

import java.util.List;
import java.util.Map;

import app.norsavio.BluetoothBatteryState;

import kotlin.collections.CollectionsKt;

public abstract class AppState {
    public static String lastKeyword;
    public static NormelioLoginResponse normelioLogin;
    public static Brand userState;
    public static ConfigBasicInfo basicConfig;
    public static Map extras;
    public static String sessionToken;
    public static String deviceId;
    public static String locale;
    public static String lastQuery;
    public static FawvwLoginData fawvwLogin;
    public static SearchResult searchResult;
    /**
     * WidgetUpdateAction assigns this after a scan type is chosen, at the same moment it saves the
     * same result as JSON in preferences.
     */
    public static HealthCodeResult healthCode;
    public static Boolean flagB;
    public static Boolean flagA;
    public static Boolean flagC;
    public static Location location;
    public static BluetoothBatteryState listener;
    public static ShortcutPlatform city;
    /**
     * Final and assigned only in the static block, so the reference is fixed once the class loads.
     */
    public static final List hitokotoList;

    static {
        // Built-in fallback quotes; the unused fields get the constructor's defaults.
        HitokotoData hitokotoData = new HitokotoData("静夜思", "李白", "", "", new String[0], new String[0], "", "床前明月光，疑是地上霜。", "唐代", "");
        // Positions 6 to 12 share one title and differ only in the quoted line, so the title alone
        // does not identify an entry.
        HitokotoData hitokotoData2 = new HitokotoData("独坐敬亭山", "李白", "", "", new String[0], new String[0], "", "众鸟高飞尽，孤云独去闲。", "唐代", "");
        HitokotoData hitokotoData3 = new HitokotoData("夜宿山寺", "李白", "", "", new String[0], new String[0], "", "危楼高百尺，手可摘星辰。", "唐代", "");
        HitokotoData hitokotoData4 = new HitokotoData("玉阶怨", "李白", "", "", new String[0], new String[0], "", "玉阶生白露，夜久侵罗袜。", "唐代", "");
        HitokotoData hitokotoData5 = new HitokotoData("黄鹤楼送孟浩然之广陵", "李白", "", "", new String[0], new String[0], "", "故人西辞黄鹤楼，烟花三月下扬州", "唐代", "");
        HitokotoData hitokotoData6 = new HitokotoData("将进酒", "李白", "", "", new String[0], new String[0], "", "黄河之水天上来，奔流到海不复回。", "唐代", "");
        HitokotoData hitokotoData7 = new HitokotoData("将进酒", "李白", "", "", new String[0], new String[0], "", "高堂明镜悲白发，朝如青丝暮成雪。", "唐代", "");
        HitokotoData hitokotoData8 = new HitokotoData("将进酒", "李白", "", "", new String[0], new String[0], "", "人生得意须尽欢，莫使金樽空对月。", "唐代", "");
        HitokotoData hitokotoData9 = new HitokotoData("将进酒", "李白", "", "", new String[0], new String[0], "", "天生我材必有用，千金散尽还复来。", "唐代", "");
        HitokotoData hitokotoData10 = new HitokotoData("将进酒", "李白", "", "", new String[0], new String[0], "", "烹羊宰牛且为乐，会须一饮三百杯。", "唐代", "");
        HitokotoData hitokotoData11 = new HitokotoData("将进酒", "李白", "", "", new String[0], new String[0], "", "与君歌一曲，请君为我倾耳听。", "唐代", "");
        // listOf keeps array order, so the first poem sits at index 0; the twelfth entry is built
        // inline here.
        hitokotoList = CollectionsKt.listOf(new HitokotoData[]{hitokotoData, hitokotoData2, hitokotoData3, hitokotoData4, hitokotoData5, hitokotoData6, hitokotoData7, hitokotoData8, hitokotoData9, hitokotoData10, hitokotoData11, new HitokotoData("将进酒", "李白", "", "", new String[0], new String[0], "", "古来圣贤皆寂寞，惟有饮者留其名。", "唐代", "")});
    }
}
