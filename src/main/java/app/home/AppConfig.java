/*
 * Returns one value per case number: fixed message strings, new page objects, a new
 * MutableLiveData, the result of firing an optional callback, or a message built with the current
 * user-agent prefix. The case number is set once in the constructor, so an instance always
 * produces the same kind of value, though the page cases build a fresh object on every call.
 * Callers receive Object and must cast it to the type their case produces.
 */
package app.home;

import androidx.appcompat.view.menu.ComposeLayoutHelper;
import androidx.lifecycle.MutableLiveData;

import io.belvinor.android.box.main.SplashActivity;

import app.settings.WorkCountdownFragment;

import io.belvinor.android.box.ui.HitokotoDetailFragment;

import app.birth.BirthDetailFragment;

import movie.calendar.widget.MovieCalendarWebFragment;

import app.car.CarControlFragment;

import app.teldemex.TeldeMexFragment;

import app.language.ui.LocaleUtils;

import app.widget.edit.WatermarkPhotoDetailFragment;

import app.bluetooth.ui2.BluetoothFragment;

import app.zentenix.SettingsFragment;

import app.charging.WidgetEditFragment;

import englishsentence.EnglishSentenceDetailHandler;

import sysinfo.widget.SystemInfoFragment;

import countdown.ui.CountDownDayDetailPage;

import app.genshin.detail.GenshinDetailFragment;

import app.pager.SentenceFragment;

import app.network.HttpClientProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Supplies log messages, page instances and callbacks, selected by switchId.
public final class AppConfig implements Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28, negatives included, reaches default
     * and returns its string.
     */
    public final int switchId;

    public AppConfig(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke() {
        // Cases 3 to 16 and case 18 create a new object on every call, so two invocations of the
        // same instance never return the same object.
        switch (switchId) {
            case 0:
                return "\u53d1\u73b0\u5f53\u524dtab\u961f\u5217\u548c\u6700\u65b0\u7684tab\u961f\u5217\u4e0d\u4e00\u81f4\uff0c\u91cd\u65b0\u6e32\u67d3";
            case 1:
                return "\u91cd\u7f6e\u9009\u4e2d\u9875\u9762\u4e3a0";
            case 2:
                {
                    return "AppFlyersHelper->startMain";
                }
            case 3:
                return new BirthDetailFragment();
            case 4:
                return new MovieCalendarWebFragment();
            case 5:
                return new CarControlFragment();
            case 6:
                // The locale is checked at call time, so a locale change between calls can change
                // which fragment type is returned.
                return LocaleUtils.INSTANCE.isChineseLocale() ? new TeldeMexFragment() : new WorkCountdownFragment();
            case 7:
                return new WatermarkPhotoDetailFragment();
            case 8:
                return new BluetoothFragment();
            case 9:
                return new SettingsFragment();
            case 10:
                return new WidgetEditFragment();
            case 11:
                return new EnglishSentenceDetailHandler();
            case 12:
                return new SystemInfoFragment();
            case 13:
                return new HitokotoDetailFragment();
            case 14:
                return new CountDownDayDetailPage();
            case 15:
                return new GenshinDetailFragment();
            case 16:
                return new SentenceFragment();
            case 17:
                return "use cached asset";
            case 18:
                return new MutableLiveData<>();
            case 19:
                {
                    // The callback is read again on every call; when none is set, nothing runs and
                    // Unit is still returned.
                    Function0 callback = HttpClientProvider.INSTANCE.getExpiredCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                // The prefix is read from HttpClientProvider at each invocation, so the message
                // reflects its value at that moment rather than at construction.
                return ComposeLayoutHelper.concat("initWebViewUa ", HttpClientProvider.INSTANCE.getUserAgentPrefix());
            case 21:
                return "DynamicProbeService#onCreate";
            case 22:
                return "\u663e\u793a\u7f8e\u56e2";
            case 23:
                return "\u663e\u793a\u6ef4\u6ef4";
            case 24:
                return "\u81ea\u52a8\u7c98\u8d34";
            case 25:
                return "\u6267\u884c\u81ea\u52a8\u7c98\u8d34";
            case 26:
                return "\u4e0d\u6267\u884c\u81ea\u52a8\u7c98\u8d34";
            case 27:
                return "DynamicProbeService#onDestroy";
            case 28:
                return "\u9690\u85cf\u5f39\u7a97";
            default:
                return "\u663e\u793a\u997f\u4e86\u4e48";
        }
    }
}
