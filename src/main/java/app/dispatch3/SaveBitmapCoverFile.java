/*
 * Coroutine body that writes a bitmap to the picture directory as PIC_<music name>.jpeg. It stores
 * saveBitmap's return value on the service as the last title, then passes that value to the static
 * saveMusicInfo. The steps match the companion-based cover saver; only the saveMusicInfo entry
 * point differs.
 */
package app.dispatch3;

import android.graphics.Bitmap;

import io.belvinor.android.box.service.NotificationMusicListenerService;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.explore3.DateFormats;
import app.explore3.ImageHelper;
import files.FileUtils;

public final class SaveBitmapCoverFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final NotificationMusicListenerService this$0;
    public final int mode;

    public SaveBitmapCoverFile(Bitmap bitmap, NotificationMusicListenerService notificationMusicListenerService, int i, Continuation continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.this$0 = notificationMusicListenerService;
        this.mode = i;
    }

    @Override
    public final Continuation create(Object noIo, Continuation continuation) {
        NotificationMusicListenerService this$0 = this.this$0;
        int mode = this.mode;
        return new SaveBitmapCoverFile(this.$bitmap, this$0, mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is bound to the passed continuation, and its body runs immediately; Unit
        // is returned in every case.
        SaveBitmapCoverFile saveBitmapCoverFile = (SaveBitmapCoverFile) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        saveBitmapCoverFile.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops with the stored exception if the resume value is a failure, so nothing is saved.
        ResultKt.throwOnFailure(result);
        File pictureDir = DateFormats.INSTANCE.pictureDir();
        NotificationMusicListenerService notificationMusicListenerService = this.this$0;
        // Path separators in the music name are replaced with underscores so the cover stays
        // directly in the picture directory. A null name yields PIC_null.jpeg.
        String coverName = String.valueOf(notificationMusicListenerService.getMusicName()).replace(File.separatorChar, '_');
        File coverFile = FileUtils.resolve(pictureDir, "PIC_" + coverName + ".jpeg");
        // The setter must run before the next line, because saveMusicInfo receives the value read
        // back from getLastMusicTitle.
        notificationMusicListenerService.setLastMusicTitle(ImageHelper.saveBitmap(this.$bitmap, coverFile, 100));
        NotificationMusicListenerService.saveMusicInfo(notificationMusicListenerService, notificationMusicListenerService.getLastMusicTitle());
        return Unit.INSTANCE;
    }
}
