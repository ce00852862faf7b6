/*
 * Wraps Glide's RequestBuilder so that every chained call returns AppRequestBuilder instead of the
 * base type, which lets callers mix the app's extra helpers with standard options in one chain.
 * Each method forwards to the matching super method and casts the result. The casts hold because
 * the parent methods hand back this builder or a clone of it, and cloning keeps the runtime class.
 * The apply-prefixed and load-prefixed helpers add nothing beyond fixed arguments, such as a half
 * size multiplier or a set error resource.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

import app.explore3.GlideRequestListener;

public final class AppRequestBuilder extends RequestBuilder {
    /**
     * Used for new requests: AppRequestManager.as passes its Glide instance, itself and its
     * context, with cls as the resource type the request produces.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Carries the state of an existing builder over into one that produces cls;
     * getDownloadOnlyRequest uses this to turn the current request into a File request.
     */
    public AppRequestBuilder(Class cls, RequestBuilder requestBuilder) {
        super(cls, requestBuilder);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyBitmapTransform(@NonNull BitmapTransformation bitmapTransformation) {
        // transform, unlike optionalTransform, marks the transformation as required, so a load
        // whose resource type has no matching transformation fails instead of passing through
        // untransformed.
        return (AppRequestBuilder) super.transform(bitmapTransformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder getDownloadOnlyRequest() {
        // Builds a File-typed copy of this request through the copy constructor, then overlays
        // Glide's download-only options. apply runs last, so those options win over any
        // conflicting copied setting. This builder itself is left unchanged.
        return (AppRequestBuilder) new AppRequestBuilder(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder load(Bitmap bitmap) {
        // Glide's Bitmap overload also sets the disk cache strategy to none for this request.
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder loadBitmap(Bitmap bitmap) {
        // Resolves to the same Bitmap overload as load(Bitmap), so the disk cache change applies
        // here too.
        return (AppRequestBuilder) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder loadObject(Object obj) {
        // The argument's static type is Object, so the load(Object) overload is always chosen. A
        // Bitmap or byte array passed here does not get the type-specific handling of load(Bitmap)
        // or load(byte[]).
        return (AppRequestBuilder) super.load(obj);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder loadString(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder load(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder load(File file) {
        return (AppRequestBuilder) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder load(Integer num) {
        // Glide treats the Integer as an Android resource id and resolves it against the request's
        // context.
        return (AppRequestBuilder) super.load(num);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder load(URL url) {
        return (AppRequestBuilder) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder load(byte[] bArr) {
        // Glide's byte array overload also turns off disk caching and memory caching for this
        // request, unless either was already set earlier in the chain.
        return (AppRequestBuilder) super.load(bArr);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder load(Object obj) {
        return (AppRequestBuilder) super.load(obj);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder clone() {
        // The copy keeps the AppRequestBuilder class, so one configured builder can be cloned and
        // reused for several loads without the calls on one copy changing the other.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder signature(@NonNull Key key) {
        // The key becomes part of the cache key, so a different key makes earlier cached results
        // for the same model miss.
        return (AppRequestBuilder) super.signature(key);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyPlaceholderRes(int i) {
        return (AppRequestBuilder) super.placeholder(i);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyErrorPlaceholder() {
        // Passes a fixed drawable resource id to error(int), which is shown when the load fails;
        // callers who need another image use error(int) directly.
        return (AppRequestBuilder) super.error(2131231334);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyHalfSizeMultiplier() {
        // Scales the target size before loading: a 400x300 target loads at 200x150.
        return (AppRequestBuilder) super.sizeMultiplier(0.5F);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyOverrideSize(int i, int i2) {
        // Loads at i by i2 pixels instead of the target's measured size.
        return (AppRequestBuilder) super.override(i, i2);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applySkipMemoryCache(boolean z) {
        // true bypasses the memory cache for this request only; the disk cache is controlled
        // separately by applyDiskCacheStrategy.
        return (AppRequestBuilder) super.skipMemoryCache(z);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyCenterCrop() {
        // Same effect as centerCrop() further down; applyCircleCrop below likewise matches
        // circleCrop().
        return (AppRequestBuilder) super.centerCrop();
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyCircleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyWebpTransform(@NonNull WebpDrawableTransformation webpDrawableTransformation) {
        // Registered as optional and only for WebpDrawable, so the transformation runs only when
        // the decoded resource is a WebpDrawable; other resource types pass through unchanged.
        return (AppRequestBuilder) super.optionalTransform(WebpDrawable.class, webpDrawableTransformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder thumbnail(@Nullable RequestBuilder requestBuilder) {
        // The thumbnail request runs alongside this one, and its result is shown until the full
        // request completes.
        return (AppRequestBuilder) super.thumbnail(requestBuilder);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder thumbnail(@Nullable RequestBuilder[] requestBuilderArr) {
        return (AppRequestBuilder) super.thumbnail(requestBuilderArr);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder error(@Nullable RequestBuilder requestBuilder) {
        // Started only if this request fails, and its result is shown in place of the failed load.
        return (AppRequestBuilder) super.error(requestBuilder);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder applyTransforms(@NonNull Transformation<Bitmap>... transformationArr) {
        // With more than one transformation, the parent combines them and runs them in the given
        // order, each on the previous one's output: centerCrop then circleCrop crops first and
        // then rounds.
        return (AppRequestBuilder) super.transform(transformationArr);
    }

    public final AppRequestBuilder applyListener(GlideRequestListener glideRequestListener) {
        // listener() drops any listeners added before and keeps only this one, whereas
        // addRequestListener appends. Calling this after addRequestListener therefore discards the
        // earlier listener.
        return (AppRequestBuilder) super.listener(glideRequestListener);
    }

    @Override
    @NonNull
    public final AppRequestBuilder addListener(@Nullable RequestListener requestListener) {
        return (AppRequestBuilder) super.addListener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder listener(@Nullable RequestListener requestListener) {
        return (AppRequestBuilder) super.listener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        // Controls the animation from placeholder to loaded resource; dontAnimate removes it
        // again.
        return (AppRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder apply(@NonNull BaseRequestOptions baseRequestOptions) {
        // Fields set in the given options overwrite the same fields here, while fields it leaves
        // unset keep their current values.
        return (AppRequestBuilder) super.apply(baseRequestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder thumbnail(float f) {
        // Loads the same model at a fraction of the target size as a quick preview: 0.25 with a
        // 400x400 target gives a 100x100 thumbnail. The parent rejects values outside 0 to 1.
        return (AppRequestBuilder) super.thumbnail(f);
    }

    public final AppRequestBuilder addRequestListener(RequestListener requestListener) {
        // Same as addListener: it appends, so several listeners can be notified for one load.
        return (AppRequestBuilder) super.addListener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder decode(@NonNull Class cls) {
        // Sets the class the resource is decoded to before it is transcoded.
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder disallowHardwareConfig() {
        return (AppRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder dontAnimate() {
        // Removes any transition set by transition(), so the resource appears without animation.
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder dontTransform() {
        // Clears the transformations added earlier in the chain, including required ones.
        return (AppRequestBuilder) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        // CappedDownsampleStrategy is one strategy that can be passed here.
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (AppRequestBuilder) super.encodeFormat(compressFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder encodeQuality(int i) {
        // Quality from 0 to 100, used when transformed bitmaps are encoded to the disk cache.
        return (AppRequestBuilder) super.encodeQuality(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder error(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder fallback(@Nullable Drawable drawable) {
        // Shown when the model is null; error is used instead when a non-null model fails to load.
        return (AppRequestBuilder) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder format(@NonNull DecodeFormat decodeFormat) {
        return (AppRequestBuilder) super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder frame(long j) {
        // Frame time in microseconds, used when the model is a video.
        return (AppRequestBuilder) super.frame(j);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder onlyRetrieveFromCache(boolean z) {
        // true makes the load fail, instead of fetching from the source, when nothing is cached.
        return (AppRequestBuilder) super.onlyRetrieveFromCache(z);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder optionalTransform(@NonNull Transformation transformation) {
        // Optional, so resource types the transformation does not cover are loaded without it
        // rather than failing.
        return (AppRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder override(int i, int i2) {
        return (AppRequestBuilder) super.override(i, i2);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder placeholder(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder priority(@NonNull Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder set(@NonNull Option option, @NonNull Object obj) {
        return (AppRequestBuilder) super.set(option, obj);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder sizeMultiplier(float f) {
        return (AppRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder skipMemoryCache(boolean z) {
        return (AppRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder theme(@Nullable Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder timeout(int i) {
        // Timeout in milliseconds for fetches that honour it, such as HTTP URL loads.
        return (AppRequestBuilder) super.timeout(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder transform(@NonNull Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder transforms(@NonNull Transformation... transformationArr) {
        return (AppRequestBuilder) super.transforms(transformationArr);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder useAnimationPool(boolean z) {
        return (AppRequestBuilder) super.useAnimationPool(z);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder useUnlimitedSourceGeneratorsPool(boolean z) {
        return (AppRequestBuilder) super.useUnlimitedSourceGeneratorsPool(z);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder error(int i) {
        // Resource-id form; applyErrorPlaceholder calls this with a fixed id.
        return (AppRequestBuilder) super.error(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder fallback(int i) {
        return (AppRequestBuilder) super.fallback(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder optionalTransform(@NonNull Class cls, @NonNull Transformation transformation) {
        return (AppRequestBuilder) super.optionalTransform(cls, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder override(int i) {
        // Square shortcut: override(300) is the same as override(300, 300).
        return (AppRequestBuilder) super.override(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder placeholder(int i) {
        return (AppRequestBuilder) super.placeholder(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder transform(@NonNull Transformation... transformationArr) {
        return (AppRequestBuilder) super.transform(transformationArr);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestBuilder transform(@NonNull Class cls, @NonNull Transformation transformation) {
        // Required transformation that applies only to resources of class cls.
        return (AppRequestBuilder) super.transform(cls, transformation);
    }
}
