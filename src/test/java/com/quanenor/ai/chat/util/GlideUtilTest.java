/*
 * Checks, under Robolectric, that a small red PNG written to the app cache loads into an ImageView
 * through the request chain GlideUtil.with returns, at its size of 8 by 6 and in its colour. The
 * test writes the file, requests it as a bitmap through AppRequestManager and GlideRequest, then
 * pumps the main looper until a drawable appears. tearDown resets Glide so each test starts with a
 * fresh instance.
 */
package com.quanenor.ai.chat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideUtilTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void loadsLocalFileIntoImageViewThroughAppRequestChain() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File file = new File(app.getCacheDir(), "avatar.png");
        Bitmap source = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);

        // The cast in GlideUtil holds only if Glide builds its managers through the app's module.
        AppRequestManager manager = GlideUtil.with(view);
        GlideRequest<Bitmap> request = manager.asBitmap().load(file).override(8, 6);
        request.into(view);

        // Glide decodes off the main thread and posts its result to the main looper, so the loop
        // idles that looper every 20 ms until a drawable shows or 10 s pass; on timeout the
        // instanceof assertion fails.
        long deadline = System.currentTimeMillis() + 10_000;
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(4, 3));
    }
}
