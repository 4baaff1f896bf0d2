/*
 * Loads a 40×30 ARGB bitmap through ImageLoader as ImageType.STATIC, plainly and after preload,
 * and checks that the listener's drawable reports an intrinsic size of 40x30. The xxhdpi qualifier
 * makes the display 480 dpi, and the bitmap's density is set to 480 to match. A BitmapDrawable
 * scales its intrinsic size by display density over bitmap density, so a 160-density bitmap on
 * this display would report 120x90.
 */
package com.tortalor.android.imageloadercore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.tortalor.android.imageloadercore.type.ImageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A still picture loaded for a listener, with or without a preload, reaches the listener at its own size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "xxhdpi")
public class GlideBuilderTest {

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper each time. It returns null
     * if neither success nor failed was called.
     */
    private String load(boolean preload) throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // as a picture decoded on this display has
        picture.setDensity(480);
        LoaderBuilder builder = ImageLoader.getInstance().with(RuntimeEnvironment.getApplication())
                .load(picture).convert(ImageType.STATIC);
        // preload is called on the same builder before into, so the second test exercises the
        // preloaded path.
        if (preload) builder.preload();
        final String[] result = new String[1];
        builder.into(new LoaderBuilder.OnLoadListener() {
            @Override public void success(Drawable drawable) { result[0] = drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight(); }
            @Override public void failed() { result[0] = "failed"; }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    @Test
    public void aStillPictureReachesTheListener() throws Exception {
        assertEquals("40x30", load(false));
    }

    @Test
    public void aPreloadedPictureReachesTheListener() throws Exception {
        assertEquals("40x30", load(true));
    }
}
