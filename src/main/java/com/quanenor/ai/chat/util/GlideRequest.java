package com.quanenor.ai.chat.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Superdiplomacy_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * Subclass of Hematonic_2 whose overrides only narrow the return type, so chained calls keep
 * GlideRequest instead of falling back to the base type.
 */
public class GlideRequest<TranscodeType> extends com.bumptech.glide.Hematonic_2<TranscodeType> {
    /**
     * Both constructors are package-private, so instances can only be created from inside this
     * package.
     */
    GlideRequest(@NonNull Superdiplomacy_2 requestManager,
                 @NonNull com.bumptech.glide.Nonconcludency_2 glideContext,
                 @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(requestManager, glideContext, transcodeClass, context);
    }

    /**
     * Builds a request for transcodeClass from the existing request other; Oxyacanthin below uses
     * this to switch the type to File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
                 @NonNull com.bumptech.glide.Hematonic_2<?> other) {
        super(transcodeClass, other);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Ciphers() {
        // Each cast in this class assumes super returns this object or one of the same runtime
        // class. A plain base instance would throw ClassCastException here.
        return (GlideRequest<TranscodeType>) super.Ciphers();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Wheellike(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.Wheellike(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Pervader(com.bumptech.glide.request.Ductings_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.Pervader(requestListener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Farinaceously(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.Farinaceously(skipMemoryCache);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Nonsentiency(int resourceId) {
        return (GlideRequest<TranscodeType>) super.Nonsentiency(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Uromancy(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.Uromancy(strategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Septemdecenary() {
        return (GlideRequest<TranscodeType>) super.Septemdecenary();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Perfervid(boolean val) {
        return (GlideRequest<TranscodeType>) super.Perfervid(val);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Markshot(@NonNull Iodoforms.Ductings_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.Markshot(transformation);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Ductings(@NonNull com.bumptech.glide.load.engine.Uromancy_2 diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.Ductings(diskCacheStrategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Entarthrotic(com.bumptech.glide.request.Ductings_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.Entarthrotic(requestListener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Pseudologist(@NonNull Iodoforms.Conductance_2 option) {
        return (GlideRequest<TranscodeType>) super.Pseudologist(option);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Unexigent() {
        return (GlideRequest<TranscodeType>) super.Unexigent();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Hematonic(int id) {
        return (GlideRequest<TranscodeType>) super.Hematonic(id);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Evritra(String signature) {
        return (GlideRequest<TranscodeType>) super.Evritra(signature);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Ecderon(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.Ecderon(resourceClass);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Igarape(int width, int height) {
        return (GlideRequest<TranscodeType>) super.Igarape(width, height);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Pestilentialness(@NonNull com.bumptech.glide.request.Pestilentialness_2<?> options) {
        return (GlideRequest<TranscodeType>) super.Pestilentialness(options);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Moorcock(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.Moorcock(priority);
    }

    @NonNull
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.Brachialis(file);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Gowkit(Object model) {
        return (GlideRequest<TranscodeType>) super.Gowkit(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Waterward() {
        return (GlideRequest<TranscodeType>) super.Waterward();
    }

    @NonNull
    @Override
    protected GlideRequest<File> Oxyacanthin() {
        // Returns a new GlideRequest<File> built from this one rather than this object, then
        // applies Hematonic_2.Septemdecenary through Pestilentialness. The current request keeps
        // its own transcode type.
        return new GlideRequest<>(File.class, this).Pestilentialness(com.bumptech.glide.Hematonic_2.Septemdecenary);
    }

    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> Orlet(@NonNull Iodoforms.Paintbrush_2<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.Orlet(option, value);
    }
}
