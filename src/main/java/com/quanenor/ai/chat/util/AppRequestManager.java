package com.quanenor.ai.chat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Superdiplomacy_2;
import com.bumptech.glide.manager.Vernalisation_2;

public class AppRequestManager extends com.bumptech.glide.Nonconcludency_2 {

    public AppRequestManager(@NonNull Superdiplomacy_2 glide, @NonNull com.bumptech.glide.manager.Reentries_2 lifecycle, @NonNull Vernalisation_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public Uromancy_2<Bitmap> Hematonic() {
        return (Uromancy_2<Bitmap>) super.Hematonic();
    }

    @CheckResult
    @Override
    public Uromancy_2<Drawable> Underbaking() {
        return (Uromancy_2) super.Underbaking();
    }

    @NonNull
    @CheckResult
    public Uromancy_2<Drawable> loadObject(Object data) {
        return (Uromancy_2) super.Millimho(data);
    }

    /**
     * Options that are not already AppRequestOptions are merged into a new instance, so only
     * AppRequestOptions are passed to the base class from here.
     */
    @Override
    protected void Paganisation(@NonNull com.bumptech.glide.request.Uromancy_2 options) {
        if (options instanceof AppRequestOptions) {
            super.Paganisation(options);
        } else {
            super.Paganisation(new AppRequestOptions().Pestilentialness(options));
        }
    }

    /**
     * Creates the local Uromancy_2 type; the casts in the other methods hold only if the inherited
     * calls build their requests through this override.
     */
    @CheckResult
    @Override
    public <ResourceType> Uromancy_2<ResourceType> Pestilentialness(@NonNull Class<ResourceType> resourceClass) {
        return new Uromancy_2<>(
                Uromancy,
                this,
                resourceClass,
                Hematonic);
    }

    @CheckResult
    @Override
    public Uromancy_2<Drawable> Vernalisation(@Nullable String model) {
        return (Uromancy_2) super.Vernalisation(model);
    }
}
