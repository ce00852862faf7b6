/*
 * Builds a message string only when invoked. Action 0 hashes the file with DeviceUtils and reports
 * a simulated upload with the title. Any other code reports a music share, with the title as the
 * cover and the file's absolute path.
 */
package app.actions.lambda;

import androidx.compose.material3.OooO00o_2;

import app.explore3.DeviceUtils;
import kotlin.jvm.functions.Function0;

import java.io.File;

public final class ShareNotifier implements Function0 {
    public final int action;
    public final String title;
    public final File file;

    public ShareNotifier(int action, File file, String title) {
        this.action = action;
        this.title = title;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0 -> {
                // The file is read for hashing at invoke time, so the cost falls on whoever asks
                // for the message.
                String md5OfFile = DeviceUtils.md5OfFile(file);
                return OooO00o_2.OooOOOO("模拟上传成功path=", title, "->MD5Utils(", md5OfFile, ")");
            }
            default -> {
                String absolutePath = file.getAbsolutePath();
                return androidx.core.text.OooO00o_2.OooO0o("音乐分享-> 封面:", title, " local=", absolutePath);
            }
        }
    }
}
