/*
 * Coroutine body that saves a bitmap as a JPEG cover in the picture directory and records the
 * result on the service. The file name comes from the service's current music name. The value
 * returned by ImageHelper.saveBitmap is stored through setLastMusicTitle, and that stored value is
 * then handed to the companion's saveMusicInfo. invoke creates a fresh instance for the given
 * continuation and runs the body at once.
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

public final class SaveBitmapCover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final NotificationMusicListenerService this$0;
    public final int mode;

    public SaveBitmapCover(Bitmap bitmap, NotificationMusicListenerService notificationMusicListenerService, int i, Continuation continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.this$0 = notificationMusicListenerService;
        this.mode = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotificationMusicListenerService this$0 = this.this$0;
        int mode = this.mode;
        return new SaveBitmapCover(this.$bitmap, this$0, mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and returns Unit, without waiting on any suspension.
        SaveBitmapCover saveBitmapCover = (SaveBitmapCover) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        saveBitmapCover.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any file is written.
        ResultKt.throwOnFailure(obj);
        File pictureDir = DateFormats.INSTANCE.pictureDir();
        NotificationMusicListenerService notificationMusicListenerService = this.this$0;
        // String.valueOf turns a null name into "null". Replacing the separator keeps a title such
        // as "A/B" from naming a subdirectory: it becomes PIC_A_B.jpeg.
        String coverName = String.valueOf(notificationMusicListenerService.getMusicName()).replace(File.separatorChar, '_');
        File coverFile = FileUtils.resolve(pictureDir, "PIC_" + coverName + ".jpeg");
        // Saves at quality 100. saveMusicInfo below reads the value back through the getter, so
        // this setter must run first.
        notificationMusicListenerService.setLastMusicTitle(ImageHelper.saveBitmap(this.$bitmap, coverFile, 100));
        NotificationMusicListenerService.Companion.saveMusicInfo(notificationMusicListenerService,
                notificationMusicListenerService.getLastMusicTitle());
        return Unit.INSTANCE;
    }
}
