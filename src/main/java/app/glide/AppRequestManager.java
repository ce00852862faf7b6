/*
 * Gives every request started here the AppRequestBuilder type by overriding as(). That method is
 * the factory that Glide's asBitmap, asDrawable, asFile, asGif, load and download paths build on,
 * so each cast to AppRequestBuilder in this class holds. Options handed to setRequestOptions are
 * turned into AppRequestOptions before being stored. The listener and default-option methods
 * return this manager, cast to its own type.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public final class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * The single point where builders are created. Returning the app subclass here is what keeps
     * every as, load and download cast below from failing; the raw type makes the generic return
     * unchecked.
     */
    @Override
    public final <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> cls) {
        return new AppRequestBuilder(this.glide, this, cls, this.context);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder asBitmapRequest() {
        // Same as asBitmap(): a bitmap-typed builder with Glide's bitmap decode options already
        // applied.
        return (AppRequestBuilder) super.asBitmap();
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder asDrawableRequest() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public final AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public final AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public final AppRequestBuilder asFile() {
        return (AppRequestBuilder) super.asFile();
    }

    @Override
    public final AppRequestBuilder asGif() {
        return (AppRequestBuilder) super.asGif();
    }

    @Override
    public final AppRequestBuilder download(Object obj) {
        // download(obj) is downloadOnly().load(obj), a File-typed request for the model's source
        // data.
        return (AppRequestBuilder) super.download(obj);
    }

    public final AppRequestBuilder downloadOnlyRequest() {
        return (AppRequestBuilder) super.downloadOnly();
    }

    @Override
    public final AppRequestBuilder downloadOnly() {
        return (AppRequestBuilder) super.downloadOnly();
    }

    @Override
    public final AppRequestBuilder load(Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    public final AppRequestBuilder load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    public final AppRequestBuilder load(String str) {
        // load calls here go through asDrawable(), so the builder produces Drawables; call
        // asBitmap() first for a Bitmap result.
        return (AppRequestBuilder) super.load(str);
    }

    public final AppRequestBuilder loadAny(Object obj) {
        // Always picks the Object overload, whatever obj's runtime type is.
        return (AppRequestBuilder) super.load(obj);
    }

    public final AppRequestBuilder loadString(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    @Override
    public final AppRequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public final AppRequestBuilder load(File file) {
        return (AppRequestBuilder) super.load(file);
    }

    @Override
    public final AppRequestBuilder load(Integer num) {
        return (AppRequestBuilder) super.load(num);
    }

    @Override
    public final AppRequestBuilder load(URL url) {
        return (AppRequestBuilder) super.load(url);
    }

    @Override
    public final AppRequestBuilder load(byte[] bArr) {
        return (AppRequestBuilder) super.load(bArr);
    }

    @Override
    public final AppRequestBuilder load(Object obj) {
        return (AppRequestBuilder) super.load(obj);
    }

    // Plain RequestOptions are wrapped so the stored options keep the app's options type.
    @Override
    public final void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already AppRequestOptions pass through. Anything else is copied onto a
        // fresh AppRequestOptions through applyOptions, which leaves the caller's instance
        // unchanged.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

    @Override
    public final RequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The parent returns this manager, so the cast only narrows the declared type.
        return (AppRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public final synchronized RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Merges into the current defaults rather than replacing them, unlike
        // setDefaultRequestOptions below.
        return (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public final synchronized RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
    }
}
