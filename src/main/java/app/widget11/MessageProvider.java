/*
 * Serves many unrelated lazy values from one class, each chosen by the id fixed at construction.
 * Most ids return a constant log string. Ids 13, 14, 17 and 18 return render helpers from widget
 * classes, ids 19 and 20 read the app's ApplicationInfo, and id 24 converts 56 dp through
 * DimenUtils. Ids 26 to 28 and the default report cache locations; id 27 and the default first
 * create and scan a directory. Id 15 always throws.
 */
package app.widget11;

import io.belvinor.android.box.widget.renlevel.CommonRenleVelWidget;
import io.belvinor.android.box.widget.drink.CommonDrink2x2Widget;
import io.belvinor.android.box.widget.drink.CommonDrink4x2Widget;
import io.belvinor.android.box.widget.networkdata.CommonNetworkDataWidgetSmall;
import io.belvinor.android.box.widget.sharemusic.CommonShareMusic2x2Widget;
import io.belvinor.android.box.widget.sharemusic.CommonShareMusic4x2Widget;

import java.io.File;

import files.FileUtils;

import app.sentry.AppContextHolder;

import app.explore3.DateFormats;

import kotlin.jvm.functions.Function0;

import dimens.DimenUtils;

public final class MessageProvider implements Function0 {
    public final int id;

    public MessageProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Each id supplies one log message or lazily created value
        switch (this.id) {
            case 0:
                return "\u8033\u673a\u8fde\u63a5 \u65ad\u5f00\u8fde\u63a5";
            case 1:
                return "\u65ad\u5f00\u8fde\u63a5";
            case 2:
                return "\u63a5\u6536\u5e7f\u64ad\u7ed3\u675f";
            case 3:
                return "\u8033\u673a\u8fde\u63a5 \u5f39\u7a97\u4e0d\u5141\u8bb8\u663e\u793a";
            case 4:
                return "\u706d\u5c4f";
            case 5:
                return "\u4eae\u5c4f";
            case 6:
                return "\u4eae\u5c4f\u5df2\u89e3\u9501";
            case 7:
                return "\u8f6e\u8be2\u4e2d\uff0c\u672a\u89e3\u9501";
            case 8:
                return "\u5f00\u59cb\u8f6e\u8be2";
            case 9:
                return "\u6700\u5c0f\u8bf7\u6c42\u65f6\u95f430\u79d2";
            case 10:
                return "\u5f00\u59cb\u8bf7\u6c42\u6f02\u6d41\u74f6\u6570\u636e";
            case 11:
                return "\u8bf7\u6c42\u6f02\u6d41\u74f6\u6570\u636e\u6210\u529f";
            case 12:
                return "\u6279\u91cf\u66f4\u65b0\u6f02\u6d41\u74f6\u6570\u636e";
            case 13:
                // Ids 13 and 14 differ only in which drink widget class supplies the helper; ids
                // 17 and 18 do the same for the share-music widgets.
                return CommonDrink2x2Widget.createDrinkWidgetRenderHelper();
            case 14:
                return CommonDrink4x2Widget.createDrinkWidgetRenderHelper();
            case 15:
                // Id 15 never returns a value: any caller that invokes it gets an
                // IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSheetState not present");
            case 16:
                return "BaseWidgetProvider CommonNetworkDataWidgetBig updateForDisable";
            case 17:
                return CommonShareMusic2x2Widget.createRenderHelper();
            case 18:
                return CommonShareMusic4x2Widget.createRenderHelper();
            case 19:
                // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE, so this yields a boxed true
                // only for a debuggable build.
                return (AppContextHolder.instance.getContext().getApplicationInfo().flags & 2) != 0;
            case 20:
                // The target SDK is returned as a boxed Integer, read from the application info of
                // the context held by AppContextHolder.
                return AppContextHolder.instance.getContext().getApplicationInfo().targetSdkVersion;
            case 21:
                return "AudioTempleBlockWidgetPlayControl ";
            case 22:
                return "\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728";
            case 23:
                return "\u89c6\u9891\u4e0d\u5b58\u5728\u97f3\u8f68";
            case 24:
                return DimenUtils.dpToPx(AppContextHolder.instance.getContext(), 56.0f);
            case 25:
                return "---------getExternalFilesDir----------------------";
            case 26:
                // The cache size is fetched on each invoke, so the text shows its value at call
                // time.
                return "pictureCacheSize " + DateFormats.getPictureCacheSize();
            case 27:
                File file = FileUtils.resolveChild(DateFormats.getCacheDir(), "Gif");
                // The Gif directory is ensured before it is scanned, and the returned text names
                // only the path, not any result of the scan.
                FileUtils.ensureDirectory(file);
                DateFormats.scanDir(file);
                return "pictureCacheSize gif " + file;
            case 28:
                return "pictureCacheSize pictureStorageDir " + DateFormats.getPictureStorageDir();
            default:
                // The default covers id 29 and every unlisted id, negatives included, so any such
                // id creates and scans the AudioCache directory under the files directory.
                File file2 = FileUtils.resolveChild(DateFormats.getFilesDir(), "AudioCache");
                FileUtils.ensureDirectory(file2);
                DateFormats.scanDir(file2);
                return "pictureCacheSize audioCacheDir " + file2;
        }
    }
}
