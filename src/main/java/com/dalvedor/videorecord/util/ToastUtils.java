/*
 * Shows a short toast built on the application context rather than on the context passed in.
 */
package com.dalvedor.videorecord.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showWarns(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
