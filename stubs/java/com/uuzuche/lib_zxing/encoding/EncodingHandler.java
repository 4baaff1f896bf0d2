// Replacement for lib_zxing (com.uuzuche, not served): the members this app calls, written from its callers; QR work is done by zxing core.
package com.uuzuche.lib_zxing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Collections;

public final class EncodingHandler {
    /** A square QR code of str, widthAndHeight pixels on a side. */
    public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
        return CodeUtils.toBitmap(new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8")));
    }
}
