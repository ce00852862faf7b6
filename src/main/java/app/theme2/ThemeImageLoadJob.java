package app.theme2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import androidx.compose.runtime.MutableState;

import java.io.File;

import o0o0O0o.o0O0000O_2;

import o0o0O0o0.oo0o0Oo_2;

import o0o0OO0.o00O0O0O_2;

import o0o0OOo0.o0O0OO0_2;

/**
 * Like LoadThemeImageJob, but the file path comes from a user-chosen state instead of the theme
 * item.
 */
public final class ThemeImageLoadJob extends o0O0000O_2 implements o0o0O.OooOo_2 {
    public final Context $context;
    public final MutableState $path;
    public final MutableState $result;
    public final ThemeInstallIconItem $theme;

    public ThemeImageLoadJob(MutableState path, ThemeInstallIconItem theme, Context context, MutableState result, o0o0O0OO.o0O0000O_2 continuation) {
        super(2, continuation);
        this.$path = path;
        this.$theme = theme;
        this.$context = context;
        this.$result = result;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(Object obj, o0o0O0OO.o0O0000O_2 completion) {
        return new ThemeImageLoadJob(this.$path, this.$theme, this.$context, this.$result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThemeImageLoadJob job = (ThemeImageLoadJob) create((o0O0OO0_2) obj, (o0o0O0OO.o0O0000O_2) obj2);
        o0o0O00o.o00000O_2 unit = o0o0O00o.o00000O_2.OooO00o;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OooOOo.OooOOO_2 build;
        oo0o0Oo_2 suspended = oo0o0Oo_2.COROUTINE_SUSPENDED;
        o00O0O0O_2.Oooo00o(obj);
        MutableState path = this.$path;
        // The path is read as it stands when the job starts; later changes need a new launch.
        String str = (String) path.getValue();
        Context context = this.$context;
        // without a chosen path the image comes from the embedded Base64 data
        if (str.length() == 0) {
            // Flag 0 is Base64.DEFAULT; bad Base64 throws, and unreadable image bytes give a null
            // bitmap.
            byte[] decode = Base64.decode(this.$theme.base64Image, 0);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), decodeByteArray);
            OooOOo.OooOOO0_2 imageRequestBuilder = new OooOOo.OooOOO0_2(context);
            imageRequestBuilder.OooO0OO = bitmapDrawable;
            build = imageRequestBuilder.OooO00o();
        } else {
            OooOOo.OooOOO0_2 imageRequestBuilder2 = new OooOOo.OooOOO0_2(context);
            // Reads the state again rather than reusing str, so a change between the two reads
            // would be used here.
            imageRequestBuilder2.OooO0OO = new File((String) path.getValue());
            build = imageRequestBuilder2.OooO00o();
        }
        // Overwrites any earlier request so the shown image follows the most recent selection.
        this.$result.setValue(build);
        return o0o0O00o.o00000O_2.OooO00o;
    }
}
