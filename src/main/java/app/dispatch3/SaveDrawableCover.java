/*
 * Coroutine body that saves what an image view currently shows as the cover picture. It renders
 * the view's drawable into a bitmap through the service companion's drawableToBitmap, writes it as
 * a JPEG named after the current music title in the picture directory, stores saveBitmap's result
 * as the last title, and passes that to saveMusicInfo. invoke copies the lambda for the
 * continuation and runs it once, returning Unit.
 */
package app.dispatch3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.belvinor.android.box.service.NotificationMusicListenerService;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.dimen.DimenUtils;
import app.explore3.DateFormats;
import app.explore3.ImageHelper;
import files.FileUtils;

public final class SaveDrawableCover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView $imageView;
    public final NotificationMusicListenerService this$0;
    public final int mode;

    public SaveDrawableCover(ImageView imageView, NotificationMusicListenerService notificationMusicListenerService, int i, Continuation continuation) {
        super(2, continuation);
        this.$imageView = imageView;
        this.this$0 = notificationMusicListenerService;
        this.mode = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotificationMusicListenerService this$0 = this.this$0;
        int mode = this.mode;
        return new SaveDrawableCover(this.$imageView, this$0, mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a copy bound to the continuation and runs its body straight away, always
        // returning Unit.
        SaveDrawableCover saveDrawableCover = (SaveDrawableCover) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        saveDrawableCover.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the image view is read.
        ResultKt.throwOnFailure(obj);
        // The drawable is read when the body runs, not when the lambda is created, so whatever the
        // view shows at that moment is saved.
        Drawable drawable = this.$imageView.getDrawable();
        NotificationMusicListenerService notificationMusicListenerService = this.this$0;
        // Renders to a square whose sides are 120 dp converted to pixels by DimenUtils.dpToPx for
        // the service context.
        Bitmap drawableToBitmap = NotificationMusicListenerService.Companion.drawableToBitmap(drawable,
                DimenUtils.dpToPx(notificationMusicListenerService, 120), DimenUtils.dpToPx(notificationMusicListenerService, 120));
        File pictureDir = DateFormats.INSTANCE.pictureDir();
        // String.valueOf makes a null title "null", and separators become underscores, so "X/Y"
        // saves as PIC_X_Y.jpeg.
        String coverName = String.valueOf(notificationMusicListenerService.getMusicName()).replace(File.separatorChar, '_');
        File coverFile = FileUtils.resolve(pictureDir, "PIC_" + coverName + ".jpeg");
        // The saved result is stored first because saveMusicInfo reads it back through
        // getLastMusicTitle.
        notificationMusicListenerService.setLastMusicTitle(ImageHelper.saveBitmap(drawableToBitmap, coverFile, 100));
        NotificationMusicListenerService.Companion.saveMusicInfo(notificationMusicListenerService,
                notificationMusicListenerService.getLastMusicTitle());
        return Unit.INSTANCE;
    }
}
