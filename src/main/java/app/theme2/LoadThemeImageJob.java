/*
 * Builds a Coil image request for a theme's preview and stores it in a Compose state. The theme's
 * image file path decides the source. An empty path means the embedded Base64 string is decoded
 * into a bitmap and wrapped in a drawable. Any other path makes the request point at that file.
 * The body never suspends, so the request is set as soon as the job runs.
 */
package app.theme2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import androidx.compose.runtime.MutableState;

import java.io.File;

import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class LoadThemeImageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final MutableState $result;
    public final ThemeInstallIconItem $theme;

    public LoadThemeImageJob(ThemeInstallIconItem theme, Context context, MutableState result, Continuation continuation) {
        super(2, continuation);
        this.$theme = theme;
        this.$context = context;
        this.$result = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadThemeImageJob(this.$theme, this.$context, this.$result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadThemeImageJob job = (LoadThemeImageJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImageRequest build;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ThemeInstallIconItem theme = this.$theme;
        Context context = this.$context;
        // without a file path the image comes from the embedded Base64 data
        if (theme.getImageFilePath().length() == 0) {
            // Flag 0 is Base64.DEFAULT. The decoded bytes become a full Bitmap, wrapped with the
            // context's resources, so the request carries a ready drawable instead of a location.
            byte[] decode = Base64.decode(theme.getBase64Image(), 0);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), decodeByteArray);
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
            imageRequestBuilder.data(bitmapDrawable);
            build = imageRequestBuilder.build();
        } else {
            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(context);
            // In this branch Coil reads the file itself when the request is executed; this job
            // reads nothing from disk.
            imageRequestBuilder2.data(new File(theme.getImageFilePath()));
            build = imageRequestBuilder2.build();
        }
        // Writing the state makes composables that read it recompose with the new request.
        this.$result.setValue(build);
        return Unit.INSTANCE;
    }
}
