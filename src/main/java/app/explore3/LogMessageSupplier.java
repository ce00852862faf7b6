/*
 * Answers invoke according to kind. Most kinds return a fixed prefix joined with text for logging.
 * Kind 3 returns a Boolean, and kind 13 changes a setting and sends a report.
 */
package app.explore3;

import androidx.appcompat.view.menu.ComposeLayoutHelper;

import java.util.LinkedHashMap;

import app.rallanex.AppSettings;

import kotlin.jvm.functions.Function0;

import app.track.DimenUtils;

import kotlin.Unit;

public final class LogMessageSupplier implements Function0 {

    /**
     * Chosen at construction and read only by invoke. From 10 upward it does not match the helper
     * suffix numbers.
     */
    public final int kind;
    public final String text;

    public LogMessageSupplier(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * Like most helpers, this passes text on unchanged after its prefix and does no null or empty
     * check.
     */
    private final Object invoke$lambda$0() {
        return ComposeLayoutHelper.concat("AudioPlayControl ", this.text);
    }

    private final Object invoke$lambda$1() {
        return ComposeLayoutHelper.concat("getSystemService: ", this.text);
    }

    /**
     * Used for kind 11: looks up text in the shared package-info cache and appends the entry
     * found.
     */
    private final Object invoke$lambda$10() {
        LinkedHashMap linkedHashMap = PackageCache.packageInfoCache;
        String str = this.text;
        // An absent key gives null, which StringBuilder.append prints as "null". An example result
        // is the prefix followed by "a.b null".
        Object obj = linkedHashMap.get(str);
        StringBuilder sb = new StringBuilder("CondomLogger getPackageInfo ");
        sb.append(str);
        sb.append(" ");
        sb.append(obj);
        return sb.toString();
    }

    private final Object invoke$lambda$11() {
        return ComposeLayoutHelper.concat("CondomLogger getApplicationInfo ", this.text);
    }

    /**
     * Used for kind 13. text must be non-null, because length() is called on it directly.
     */
    private final Object invoke$lambda$12() {
        String str = this.text;
        if (str.length() > 0) {
            // Only non-empty text clears the setting. Empty text leaves it alone but still reaches
            // the report.
            AppSettings.INSTANCE.getPhoneCpuInfoOk().set(Boolean.FALSE);
        }
        // The report is sent whether or not the setting was cleared.
        DimenUtils.report(2, "error_match_cpu_new", new ComposeSwitches(str, 1));
        return Unit.INSTANCE;
    }

    private final Object invoke$lambda$13() {
        return ComposeLayoutHelper.concat("开始上传文件", this.text);
    }

    private final Object invoke$lambda$14() {
        return ComposeLayoutHelper.concat("使用已有文件", this.text);
    }

    private final Object invoke$lambda$15() {
        return ComposeLayoutHelper.concat(
                "音乐分享-> 封面:", this.text);
    }

    /**
     * Used for kind 10: same prefix as the kind 11 helper, but with no cache lookup.
     */
    private final Object invoke$lambda$16() {
        return ComposeLayoutHelper.concat("CondomLogger getPackageInfo ", this.text);
    }

    private final Object invoke$lambda$2() {
        return ComposeLayoutHelper.concat("checkSelfPermission: ", this.text);
    }

    private final Object invoke$lambda$3() {
        String str = this.text;
        // Null-safe: null and "" give false, and any other string gives true. This is the only
        // helper that returns a Boolean.
        return !(str == null || str.length() == 0);
    }

    private final Object invoke$lambda$4() {
        return ComposeLayoutHelper.concat(
                "saveImageToGallery ", this.text);
    }

    private final Object invoke$lambda$5() {
        return ComposeLayoutHelper.concat("图片类型 ", this.text);
    }

    private final Object invoke$lambda$6() {
        return ComposeLayoutHelper.concat("startAppForPackageName ", this.text);
    }

    private final Object invoke$lambda$7() {
        return ComposeLayoutHelper.concat("Clipboard content: ", this.text);
    }

    private final Object invoke$lambda$8() {
        return ComposeLayoutHelper.concat("startUri ", this.text);
    }

    /**
     * Produces the same text as the kind 12 helper.
     */
    private final Object invoke$lambda$9() {
        return ComposeLayoutHelper.concat("CondomLogger getApplicationInfo ", this.text);
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 9 map to helpers 0 to 9. Kind 10 maps to helper 16, and kinds 11 to 15 map to
        // helpers 10 to 14.
        switch (this.kind) {
            case 0:
                return invoke$lambda$0();
            case 1:
                return invoke$lambda$1();
            case 2:
                return invoke$lambda$2();
            case 3:
                return invoke$lambda$3();
            case 4:
                return invoke$lambda$4();
            case 5:
                return invoke$lambda$5();
            case 6:
                return invoke$lambda$6();
            case 7:
                return invoke$lambda$7();
            case 8:
                return invoke$lambda$8();
            case 9:
                return invoke$lambda$9();
            case 10:
                return invoke$lambda$16();
            case 11:
                return invoke$lambda$10();
            case 12:
                return invoke$lambda$11();
            case 13:
                return invoke$lambda$12();
            case 14:
                return invoke$lambda$13();
            case 15:
                return invoke$lambda$14();
            // Kind 16 and any value outside 0 to 15 reach helper 15.
            default:
                return invoke$lambda$15();
        }
    }
}
