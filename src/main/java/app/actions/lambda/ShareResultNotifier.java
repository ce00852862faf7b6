/*
 * Turns a file into a message chosen by the action code. Code 0 shows a download-success toast and
 * returns Unit. Codes 1 to 5 return log texts about saving, picture cache clearing, file clearing
 * and lock retries. Any other code returns a music-share cached message with the absolute path.
 */
package app.actions.lambda;

import androidx.appcompat.view.menu.OooO00o_2;

import kotlin.jvm.functions.Function0;
import app.viewability.ToastUtils;
import kotlin.Unit;

import java.io.File;

public final class ShareResultNotifier implements Function0 {

    public final int action;
    public final File file;

    public ShareResultNotifier(File file, int action) {
        this.action = action;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                // This is the only branch with a visible side effect, and its caller receives Unit
                // instead of a string.
                ToastUtils.show("下载成功：" + file);
                return Unit.INSTANCE;
            case 1:
                return "saved to " + file;
            case 2:
                // Codes 2 and 3 resolve getAbsoluteFile before taking the path, while code 4 logs
                // only the file name.
                return OooO00o_2.OooOOOO("clearPictureCache ", file.getAbsoluteFile().getAbsolutePath());
            case 3:
                return OooO00o_2.OooOOOO("clearPictureCache pictureCacheDir ", file.getAbsoluteFile().getAbsolutePath());
            case 4:
                return OooO00o_2.OooOOOO("clear file ", file.getName());
            case 5:
                return "try lock or recreate => " + file;
            default:
                return OooO00o_2.OooOOOO("音乐分享->  已缓存=", file.getAbsolutePath());
        }
    }
}
