/*
 * Plain stand-in for the uCrop library's UCrop (uCrop is not served here): a small working
 * replacement with the builder the app calls. start opens the stand-in UCropActivity, which crops
 * the centre of the source image to the asked aspect ratio, scales it down to the asked maximum
 * size, writes it to the destination Uri and finishes with RESULT_OK and the output Uri (or
 * RESULT_ERROR and the error) under REQUEST_CROP.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName";

    private final Intent cropIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        cropIntent.putExtra(EXTRA_INPUT_URI, source);
        cropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    @NonNull
    public static UCrop of(@NonNull Uri source, @NonNull Uri destination) {
        return new UCrop(source, destination);
    }

    @NonNull
    public UCrop withAspectRatio(float x, float y) {
        cropIntent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        cropIntent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    @NonNull
    public UCrop withMaxResultSize(int width, int height) {
        cropIntent.putExtra(EXTRA_MAX_SIZE_X, width);
        cropIntent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    @NonNull
    public UCrop withOptions(@NonNull Options options) {
        cropIntent.putExtra(EXTRA_COMPRESSION_FORMAT, options.compressionFormat.name());
        return this;
    }

    public void start(@NonNull Activity activity) {
        activity.startActivityForResult(intentFor(activity), REQUEST_CROP);
    }

    public void start(@NonNull Context context, @NonNull Fragment fragment) {
        fragment.startActivityForResult(intentFor(context), REQUEST_CROP);
    }

    private Intent intentFor(Context context) {
        return new Intent(cropIntent).setClass(context, UCropActivity.class);
    }

    @Nullable
    public static Uri getOutput(@NonNull Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    @Nullable
    public static Throwable getError(@NonNull Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * The crop screen's options. The stand-in shows no crop screen, so only the compression
     * format is used; the other settings are taken and have no effect.
     */
    public static final class Options {
        Bitmap.CompressFormat compressionFormat = Bitmap.CompressFormat.JPEG;

        public void setCompressionFormat(@NonNull Bitmap.CompressFormat format) {
            compressionFormat = format;
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void setCropFrameColor(int color) {
        }

        public void setCropFrameStrokeWidth(int width) {
        }

        public void setCropGridColor(int color) {
        }

        public void setDimmedLayerColor(int color) {
        }

        public void setRootViewBackgroundColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setActiveControlsWidgetColor(int color) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setToolbarTitle(@Nullable String text) {
        }
    }
}
