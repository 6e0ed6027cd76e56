/*
 * Plain stand-in for the uCrop library's UCropActivity (uCrop is not served here). It shows no
 * crop screen: on creation it decodes the source image (turned upright by its EXIF orientation),
 * cuts the largest centred area of the asked aspect ratio, scales it down to fit the asked maximum
 * size (if one was given), writes it to the output Uri in the asked format (JPEG by default) and
 * finishes with RESULT_OK and the output Uri, or with UCrop.RESULT_ERROR and the error.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int QUALITY = 90;
    /** Longest side decoded when no maximum size is asked for. */
    private static final int MAX_DECODE_SIDE = 4096;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
            if (input == null || output == null) {
                throw new IllegalArgumentException("input and output Uri are both needed");
            }
            String format = in.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
            crop(input, output,
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f), in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0),
                    format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format));
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri input, Uri output, float ratioX, float ratioY, int maxWidth, int maxHeight,
                      Bitmap.CompressFormat format) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream s = open(input)) {
            BitmapFactory.decodeStream(s, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + input);
        }
        int degrees = 0;
        try (InputStream s = open(input)) {
            degrees = new ExifInterface(s).getRotationDegrees();
        } catch (IOException noExif) {
            // an image without readable EXIF stays as decoded
        }
        boolean turned = degrees == 90 || degrees == 270;
        int uprightW = turned ? bounds.outHeight : bounds.outWidth;
        int uprightH = turned ? bounds.outWidth : bounds.outHeight;
        int[] area = centredArea(uprightW, uprightH, ratioX, ratioY);

        // Decode at the smallest power-of-two reduction that still leaves the crop area at least
        // as large as the asked maximum size.
        int sample = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (area[2] / (sample * 2) >= maxWidth && area[3] / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        } else {
            while (Math.max(uprightW, uprightH) / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap source;
        try (InputStream s = open(input)) {
            source = BitmapFactory.decodeStream(s, null, decode);
        }
        if (source == null) {
            throw new IOException("cannot decode " + input);
        }
        if (degrees != 0) {
            Matrix turn = new Matrix();
            turn.postRotate(degrees);
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), turn, true);
        }
        area = centredArea(source.getWidth(), source.getHeight(), ratioX, ratioY);
        Bitmap cropped = Bitmap.createBitmap(source, area[0], area[1], area[2], area[3]);
        if (maxWidth > 0 && maxHeight > 0 && (cropped.getWidth() > maxWidth || cropped.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / cropped.getWidth(), (float) maxHeight / cropped.getHeight());
            int w = Math.max(1, Math.round(cropped.getWidth() * scale));
            int h = Math.max(1, Math.round(cropped.getHeight() * scale));
            cropped = Bitmap.createScaledBitmap(cropped, w, h, true);
        }
        try (OutputStream out = write(output)) {
            if (!cropped.compress(format, QUALITY, out)) {
                throw new IOException("cannot write " + output);
            }
        }
    }

    /** {left, top, width, height} of the largest centred area of ratio x:y; all of it without a ratio. */
    private static int[] centredArea(int width, int height, float ratioX, float ratioY) {
        if (ratioX <= 0f || ratioY <= 0f) {
            return new int[]{0, 0, width, height};
        }
        int w = width;
        int h = Math.round(width * ratioY / ratioX);
        if (h > height) {
            h = height;
            w = Math.round(height * ratioX / ratioY);
        }
        w = Math.max(1, Math.min(w, width));
        h = Math.max(1, Math.min(h, height));
        return new int[]{(width - w) / 2, (height - h) / 2, w, h};
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream s = getContentResolver().openInputStream(uri);
        if (s == null) {
            throw new IOException("cannot open " + uri);
        }
        return s;
    }

    private OutputStream write(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream s = getContentResolver().openOutputStream(uri);
        if (s == null) {
            throw new IOException("cannot write " + uri);
        }
        return s;
    }
}
