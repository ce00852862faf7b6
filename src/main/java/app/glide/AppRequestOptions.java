/*
 * A subclass of Glide's RequestOptions whose every override forwards to the parent and casts back,
 * so option chains built from it stay typed as AppRequestOptions. AppRequestManager relies on the
 * public no-argument constructor and on applyOptions to convert plain RequestOptions into this
 * type. The casts hold because the parent methods return this instance, or a clone of it once
 * autoClone is on, and clone keeps the runtime class.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    /**
     * Copies every field set in other onto this instance and returns it, leaving other unchanged.
     * It differs from apply only in declaring the parameter as RequestOptions.
     */
    public final AppRequestOptions applyOptions(@NonNull RequestOptions other) {
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Later calls win: a field set in other overwrites the same field here.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    @NonNull
    public final <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        // Adds or replaces a decoding option value; options form part of the cache key.
        return (AppRequestOptions) super.set(option, y);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions decode(@NonNull Class<?> cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions frame(@IntRange(from = 0) long j) {
        // Position in microseconds of the video frame to decode; it must be 0 or more.
        return (AppRequestOptions) super.frame(j);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions centerInside() {
        // Like fitCenter, but it never scales up, so an image already smaller than the target
        // stays at its own size.
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformationArr) {
        // Each transformation in the list runs in order on the output of the previous one.
        return (AppRequestOptions) super.transforms(transformationArr);
    }

    @Override
    @NonNull
    public final <T> AppRequestOptions optionalTransform(@NonNull Class<T> cls, @NonNull Transformation<T> transformation) {
        // Applied only when the resource is of class cls; other resources pass through unchanged.
        return (AppRequestOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    @NonNull
    public final <T> AppRequestOptions transform(@NonNull Class<T> cls, @NonNull Transformation<T> transformation) {
        return (AppRequestOptions) super.transform(cls, transformation);
    }

    @Override
    @NonNull
    public final AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Optional Bitmap transformation: resource types it cannot handle are loaded without it
        // instead of failing.
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformationArr) {
        return (AppRequestOptions) super.transform(transformationArr);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions lock() {
        // After lock, further changes to this instance throw, unless autoClone is on, in which
        // case the changes go to a copy.
        return (AppRequestOptions) super.lock();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions autoClone() {
        // Locks this instance and makes each later change return a modified clone, so this one can
        // serve as a shared default.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions dontTransform() {
        // Removes all transformations, including those set as required.
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of the hardware config.
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions useAnimationPool(boolean z) {
        return (AppRequestOptions) super.useAnimationPool(z);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions clone() {
        // The clone is unlocked and keeps the AppRequestOptions class, so it can be changed freely
        // even while this instance is locked.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions placeholder(@DrawableRes int i) {
        // Drawable resource shown while the load is in progress.
        return (AppRequestOptions) super.placeholder(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions fallback(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions fallback(@DrawableRes int i) {
        // Shown when the model is null; error covers non-null models that fail.
        return (AppRequestOptions) super.fallback(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions error(@DrawableRes int i) {
        return (AppRequestOptions) super.error(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions theme(@Nullable Resources.Theme theme) {
        // Theme used when resolving the resource ids given for placeholder, error or fallback.
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions skipMemoryCache(boolean z) {
        return (AppRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions override(int i, int i2) {
        // Loads at i by i2 pixels instead of the target's measured size.
        return (AppRequestOptions) super.override(i, i2);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions override(int i) {
        // override(300) means 300 by 300.
        return (AppRequestOptions) super.override(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions signature(@NonNull Key key) {
        // Extra key mixed into cache keys; changing it makes cached results for the same model
        // miss.
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions timeout(@IntRange(from = 0) int i) {
        // Timeout in milliseconds; it must be 0 or more.
        return (AppRequestOptions) super.timeout(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int i) {
        // Encoding quality between 0 and 100 for bitmaps written to the disk cache.
        return (AppRequestOptions) super.encodeQuality(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (AppRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions onlyRetrieveFromCache(boolean z) {
        // When true, a load with nothing cached fails instead of reaching the source.
        return (AppRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions sizeMultiplier(float f) {
        // Multiplier between 0 and 1 applied to the target size: 0.5 turns 400x300 into 200x150.
        return (AppRequestOptions) super.sizeMultiplier(f);
    }

    /**
     * Starts from Glide's default option values; AppRequestManager builds one here before merging
     * other options into it.
     */
    public AppRequestOptions() {
    }
}
