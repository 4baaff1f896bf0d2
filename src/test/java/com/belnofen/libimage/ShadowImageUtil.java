package com.belnofen.libimage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the camera's native image merger: native-lib is not loaded on the JVM. The merge puts the two lenses'
 * pictures side by side (the lens maps' projection is native and not done here): 0, or -1 where a picture is missing.
 */
@Implements(ImageUtil.class)
public class ShadowImageUtil {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int nativeImageToJpeg(String jpegFile1, String jpegFile2, String mapsPath, String savePath) {
        try {
            BufferedImage first = ImageIO.read(new File(jpegFile1));
            BufferedImage second = ImageIO.read(new File(jpegFile2));
            BufferedImage merged = new BufferedImage(first.getWidth() + second.getWidth(),
                    Math.max(first.getHeight(), second.getHeight()), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = merged.createGraphics();
            g.drawImage(first, 0, 0, null);
            g.drawImage(second, first.getWidth(), 0, null);
            g.dispose();
            return ImageIO.write(merged, "jpg", new File(savePath)) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        }
    }
}
