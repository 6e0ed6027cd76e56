package com.quanenor.ai.chat.util;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override only narrows the return type, so chained option calls keep AppRequestOptions
 * without casts at the call site. Every cast holds only while the inherited method returns an
 * object of this class.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.Uromancy_2 {

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions Ciphers() {
        return (AppRequestOptions) super.Ciphers();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Conductance() {
        return (AppRequestOptions) super.Conductance();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Pseudologist(@NonNull Iodoforms.Conductance_2 compressionFormat) {
        return (AppRequestOptions) super.Pseudologist(compressionFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Waterward() {
        return (AppRequestOptions) super.Waterward();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Unexigent() {
        return (AppRequestOptions) super.Unexigent();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Superdiplomacy() {
        return (AppRequestOptions) super.Superdiplomacy();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Septemdecenary() {
        return (AppRequestOptions) super.Septemdecenary();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Hematonic(int timeout) {
        return (AppRequestOptions) super.Hematonic(timeout);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Nonsentiency(int errorId) {
        return (AppRequestOptions) super.Nonsentiency(errorId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Nonconcludency(@NonNull DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.Nonconcludency(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Uromancy(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.Uromancy(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Ecderon(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.Ecderon(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Ductings(@NonNull com.bumptech.glide.load.engine.Uromancy_2 diskCacheStrategy) {
        return (AppRequestOptions) super.Ductings(diskCacheStrategy);
    }

    @NonNull
    @SafeVarargs
    @CheckResult
    @Override
    public final AppRequestOptions Officerhood(@NonNull Iodoforms.Ductings_2... transformations) {
        return (AppRequestOptions) super.Officerhood(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Markshot(@NonNull Iodoforms.Ductings_2<Bitmap> transformation) {
        return (AppRequestOptions) super.Markshot(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> AppRequestOptions Orlet(@NonNull Iodoforms.Paintbrush_2<T> option, @NonNull T value) {
        return (AppRequestOptions) super.Orlet(option, value);
    }

    /**
     * AppRequestManager uses this to copy foreign options into a fresh AppRequestOptions.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Pestilentialness(@NonNull com.bumptech.glide.request.Pestilentialness_2<?> other) {
        return (AppRequestOptions) super.Pestilentialness(other);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Wheellike(float sizeMultiplier) {
        return (AppRequestOptions) super.Wheellike(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Igarape(int width, int height) {
        return (AppRequestOptions) super.Igarape(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Moorcock(@NonNull Priority priority) {
        return (AppRequestOptions) super.Moorcock(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Farinaceously(boolean isCacheable) {
        return (AppRequestOptions) super.Farinaceously(isCacheable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Perfervid(boolean useAnimationPool) {
        return (AppRequestOptions) super.Perfervid(useAnimationPool);
    }

    /**
     * Returns this type; the cast relies on the inherited clone keeping the runtime class.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }
}
