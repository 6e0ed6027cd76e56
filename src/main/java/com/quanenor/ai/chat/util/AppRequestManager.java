/*
 * Extends Glide's RequestManager so that request builders come back typed as GlideRequest and
 * stored options as AppRequestOptions. as builds new GlideRequest instances, while asBitmap,
 * asDrawable, load and loadObject only call the inherited method and cast its result.
 * setRequestOptions converts plain options before handing them on.
 */
package com.quanenor.ai.chat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class AppRequestManager extends com.bumptech.glide.RequestManager {

    public AppRequestManager(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    /**
     * Accepts a model of any type and goes through the inherited load(Object), giving a Drawable
     * request.
     */
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadObject(Object data) {
        return (GlideRequest) super.load(data);
    }

    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // A plain RequestOptions is copied into a fresh AppRequestOptions through apply, so the
        // options the manager keeps are of the local type whichever kind the caller passed.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }

    /**
     * Creates the local GlideRequest type; the casts in the other methods hold only if the inherited
     * calls build their requests through this override.
     */
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(
                glide,
                this,
                resourceClass,
                context);
    }

    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String model) {
        return (GlideRequest) super.load(model);
    }
}
