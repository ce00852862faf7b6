/*
 * Builds a Coil image request for a theme image and stores it in a Compose state, taking the
 * source from a separate path state rather than from the theme. An empty path string means the
 * theme's Base64 image is decoded into a bitmap drawable. Any other string is used as a file path.
 * The path is read when the job runs, so a path chosen after the job was created is the one that
 * counts.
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

public final class ThemeImageLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final MutableState $path;
    public final MutableState $result;
    public final ThemeInstallIconItem $theme;

    public ThemeImageLoadJob(MutableState path, ThemeInstallIconItem theme, Context context, MutableState result, Continuation continuation) {
        super(2, continuation);
        this.$path = path;
        this.$theme = theme;
        this.$context = context;
        this.$result = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ThemeImageLoadJob(this.$path, this.$theme, this.$context, this.$result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThemeImageLoadJob job = (ThemeImageLoadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImageRequest build;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState path = this.$path;
        // The path state must hold a non-null String, because length() is called on it next.
        String str = (String) path.getValue();
        Context context = this.$context;
        // without a chosen path the image comes from the embedded Base64 data
        if (str.length() == 0) {
            // Flag 0 is Base64.DEFAULT. The whole bitmap is decoded here, on whatever thread runs
            // the job, and handed to Coil as a drawable.
            byte[] decode = Base64.decode(this.$theme.getBase64Image(), 0);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), decodeByteArray);
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
            imageRequestBuilder.data(bitmapDrawable);
            build = imageRequestBuilder.build();
        } else {
            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(context);
            // The state is read a second time here. For example, if it holds the path of an image
            // file, the request's data becomes a File for that path, and Coil loads it later.
            imageRequestBuilder2.data(new File((String) path.getValue()));
            build = imageRequestBuilder2.build();
        }
        this.$result.setValue(build);
        return Unit.INSTANCE;
    }
}
