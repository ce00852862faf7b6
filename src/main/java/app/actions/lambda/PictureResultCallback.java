/*
 * Handles a picture-selector result: the action code fixed at construction decides what happens to
 * the first picked item's real path. With code 0, it checks through DialogHelper.lookup whether a
 * file at that path is already recorded and toasts the boolean result. Any other code stores the
 * path under the charging-animation video preference. Cancelling does nothing in either mode.
 */
package app.actions.lambda;

import androidx.core.text.OooO00o_2;

import kotlin.collections.CollectionsKt;
import app.db.migration.WidgetRepository;
import app.explore3.AppPrefs;
import app.ui.helpers2.DialogHelper;
import app.viewability.ToastUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;

public final class PictureResultCallback implements OnResultCallbackListener {
    public final int action;

    public PictureResultCallback(int i) {
        action = i;
    }

    private void noOpFirst() {
    }

    private void noOpSecond() {
    }

    @Override
    public final void onCancel() {
        switch (action) {
            case 0 -> noOpFirst();
            default -> noOpSecond();
        }
    }

    @Override
    public final void onResult(ArrayList arrayList) {
        int i = action;

        switch (i) {
            case 0: {
                // A null or empty list gives no item here, and a missing path is replaced by an
                // empty string, so the later calls never receive null.
                LocalMedia localMedia = arrayList != null ? (LocalMedia) CollectionsKt.firstOrNull(arrayList) : null;
                String realPath = localMedia != null ? localMedia.getRealPath() : null;
                if (realPath == null) {
                    realPath = "";
                }
                Lazy repositoryInstance = WidgetRepository.instance;
                DialogHelper dialogHelper = DialogHelper.getInstance();
                File file = new File(realPath);
                String concat = OooO00o_2.OooO0oO("该文件已上传=", dialogHelper.lookup(file) != null);
                ToastUtils.show(concat);
                return;
            }
            default: {
                LocalMedia localMedia2 = arrayList != null ? (LocalMedia) CollectionsKt.firstOrNull(arrayList) : null;
                String realPath2 = localMedia2 != null ? localMedia2.getRealPath() : null;
                if (realPath2 == null) {
                    realPath2 = "";
                }
                // When nothing usable was picked, an empty string is stored here, overwriting any
                // earlier saved path.
                AppPrefs.putPref("key_charging_animation_video_path", realPath2);
                return;
            }
        }
    }
}
