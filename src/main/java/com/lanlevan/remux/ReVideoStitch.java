/*
 * stitchImage decodes the photo, maps each panorama pixel back to one source pixel, writes a JPEG
 * and reports through done. Each of its four exits, whether success or failure, ends with one
 * state call when a listener is set.
 */
package com.lanlevan.remux;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stitches a two-fisheye photo into an equirectangular panorama (equidistant fisheye model, each
 * circle centred in its half of the photo). Runs on the calling thread; progress is in percent.
 */
public class ReVideoStitch {
    private IVideoStitchListener listener;

    public void setListener(IVideoStitchListener listener) {
        this.listener = listener;
    }

    public void stitchImage(StitchParam param) {
        if (param.deviceId != DeviceId.TWO_FISHEYE) {
            done(RetCode.RET_UNSUPPORTED);
            return;
        }
        Bitmap src = BitmapFactory.decodeFile(param.path);
        if (src == null) {
            done(RetCode.RET_OPEN_FAILED);
            return;
        }
        int sw = src.getWidth();
        int sh = src.getHeight();
        // Copies all source pixels so the bitmap can be freed before the loop.
        int[] in = new int[sw * sh];
        src.getPixels(in, 0, sw, 0, 0, sw, sh);
        src.recycle();
        int w = param.panoWidth;
        int h = param.panoHeight;
        int[] out = new int[w * h];
        // Each circle fits the square of its half. For a 4000x2000 photo, sw/2 is 2000, the min
        // with 2000 is 2000, so radius is 1000.
        double radius = Math.min(sw / 2, sh) / 2.0;
        // Half the lens field of view in radians; 180 gives pi/2.
        double halfFov = Math.toRadians(fieldOfView(param.calibration) / 2);
        for (int y = 0; y < h; y++) {
            // Uses pixel centres: row 0 lies just below the north pole and the last row just above
            // the south pole.
            double lat = Math.PI / 2 - (y + 0.5) * Math.PI / h;
            for (int x = 0; x < w; x++) {
                // Longitude runs from -pi at the left edge to pi at the right, so the panorama
                // centre looks along +z, the front lens.
                double lon = (x + 0.5) * 2 * Math.PI / w - Math.PI;
                double dx = Math.cos(lat) * Math.sin(lon);
                double dy = Math.sin(lat);
                double dz = Math.cos(lat) * Math.cos(lon);
                // Back directions are turned 180 degrees about the vertical axis so they can be
                // mapped as if seen by the front lens.
                boolean front = dz >= 0;
                if (!front) {
                    dx = -dx;
                    dz = -dz;
                }
                // Equidistant model: the distance from the circle centre grows linearly with the
                // angle off axis. With a 180 degree lens and radius 1000, a direction 90 degrees
                // off axis lands at r = 1000, the rim. min keeps acos from getting rounding error
                // above 1.
                double r = Math.acos(Math.min(1, dz)) / halfFov * radius;
                double phi = Math.atan2(dy, dx);
                // The front circle is centred at a quarter of the width and the back one at three
                // quarters; v is flipped because image rows grow downward.
                int u = (int) ((front ? sw / 4.0 : sw * 3 / 4.0) + r * Math.cos(phi));
                int v = (int) (sh / 2.0 - r * Math.sin(phi));
                // Points that fall outside the photo leave the pixel at 0, which shows as black in
                // the JPEG.
                if (u >= 0 && u < sw && v >= 0 && v < sh) {
                    out[y * w + x] = in[v * sw + u];
                }
            }
            // Reports about ten times. For h = 1000 it reports every 101 rows, giving 0, 10, 20
            // and so on; the +1 keeps the divisor at least 1 when h is below 10.
            if (listener != null && y % (h / 10 + 1) == 0) {
                listener.onVideoStitchProgressChanged(y * 100 / h);
            }
        }
        Bitmap pano = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
        try (OutputStream os = new FileOutputStream(param.savePath)) {
            pano.compress(Bitmap.CompressFormat.JPEG, 95, os);
        } catch (IOException e) {
            // The finally block still recycles the panorama before this return.
            done(RetCode.RET_SAVE_FAILED);
            return;
        } finally {
            pano.recycle();
        }
        if (listener != null) {
            listener.onVideoStitchProgressChanged(100);
        }
        done(RetCode.RET_SUCCESS);
    }

    private static double fieldOfView(String calibration) {
        if (calibration != null) {
            try {
                // Reads the number after the last underscore, or the whole text when there is
                // none, so "x_220" gives 220. Values outside 180 to just under 360, or text that
                // won't parse, fall back to 180.
                double fov = Double.parseDouble(calibration.substring(calibration.lastIndexOf('_') + 1).trim());
                if (fov >= 180 && fov < 360) {
                    return fov;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return 180;
    }

    private void done(RetCode retCode) {
        if (listener != null) {
            listener.onVideoStitchStateChanged(retCode);
        }
    }
}
